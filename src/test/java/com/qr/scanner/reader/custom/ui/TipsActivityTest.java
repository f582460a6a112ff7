/*
 * Checks that the tips screen colours its texts from the two stored text themes and closes on
 * back.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.qr.scanner.reader.custom.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {

    @Test
    public void opensInTheThemeColoursAndBackClosesIt() {
        // Themes 4 and 3 are expected to give the colours #ffb647 for the title and #181d43 for
        // the QR title.
        App.getSettings().setText1Theme(4);
        App.getSettings().setText2Theme(3);
        TipsActivity activity = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertEquals(Color.parseColor("#ffb647"), activity.tvTitle.getCurrentTextColor());
        assertEquals(Color.parseColor("#181d43"), activity.tvQrTitle7.getCurrentTextColor());

        activity.ibBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
