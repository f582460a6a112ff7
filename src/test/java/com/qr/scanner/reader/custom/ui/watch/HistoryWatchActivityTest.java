/*
 * Checks that a stored scan appears in the watch history list, and that tapping it opens the watch
 * result screen with that text and closes the list.
 */
package com.qr.scanner.reader.custom.ui.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.db.QrCodeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryWatchActivityTest {

    @Test
    public void tappingARowOpensTheWatchResultScreen() {
        // Inserted before the activity is built, so the list loads it and hides the empty label.
        App.getInstance().getDatabase().getQrCodeDao().insert(new QrCodeEntity("watch scan", System.currentTimeMillis()));

        HistoryWatchActivity activity = Robolectric.buildActivity(HistoryWatchActivity.class).setup().get();
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());
        activity.rvItems.getChildAt(0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultWatchScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("watch scan", intent.getStringExtra("RESULT_SCAN"));
        // The history screen finishes after handing the scan on.
        assertTrue(activity.isFinishing());
    }
}
