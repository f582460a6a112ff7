/*
 * Checks the history list screen against rows inserted directly through the DAO: newest first,
 * long texts shortened, the chosen text theme colour applied, and both the forward button and a
 * tap on a row opening ResultScanActivity with the full text. The empty-list check relies on no
 * rows carrying over from the other test.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.db.QrCodeDao;
import com.qr.scanner.reader.custom.db.QrCodeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void listsNewestFirstAndOpensTheResultScreen() {
        String longText = "https://example.com/a/very/long/path/to/somewhere";
        QrCodeDao dao = App.getInstance().getDatabase().getQrCodeDao();
        long now = System.currentTimeMillis();
        // The two timestamps differ by 60 000 ms, so newest-first order is unambiguous.
        dao.insert(new QrCodeEntity("older scan", now - 60_000L));
        dao.insert(new QrCodeEntity(longText, now));
        // Theme index 3 is expected to colour both the row text and the title #ddeb3e.
        App.getSettings().setText1Theme(3);

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());
        assertEquals(2, activity.rvItems.getChildCount());
        View first = activity.rvItems.getChildAt(0);
        TextView shown = first.findViewById(R.id.tv_result);
        assertEquals(longText.substring(0, 34) + "...", shown.getText().toString());
        // The short text is under the limit and stays whole.
        assertEquals("older scan", ((TextView) activity.rvItems.getChildAt(1).findViewById(R.id.tv_result)).getText().toString());
        assertEquals(Color.parseColor("#ddeb3e"), shown.getCurrentTextColor());
        assertEquals(Color.parseColor("#ddeb3e"), activity.tvTitle.getCurrentTextColor());

        // The forward button passes the full, untruncated text as RESULT_SCAN, not the shortened
        // label.
        first.findViewById(R.id.ibForward).performClick();
        Intent forward = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultScanActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals(longText, forward.getStringExtra("RESULT_SCAN"));

        first.performClick();
        Intent tapped = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultScanActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(longText, tapped.getStringExtra("RESULT_SCAN"));
        // After the row tap the history screen is finishing as well as launching the result
        // screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyLabelWithNoRows() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.tvEmpty.getVisibility());
        assertEquals(0, activity.rvItems.getChildCount());
    }
}
