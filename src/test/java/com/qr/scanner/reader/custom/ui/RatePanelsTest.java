/*
 * Robolectric tests of the rate-us panel on the generate, text, customize and QR generator
 * screens. The panel appears by chance on the first three, and on the generator after a save for
 * one rate type. A star tap hides it, stores the rated flag and starts either the store listing or
 * a feedback mail. Helpers open each screen with a sample code extra and retry until the random
 * panel shows. They also set the rate type in the default preferences, then reload the app
 * settings that read it.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatePanelsTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.qr.scanner.reader.custom";

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("CODE_TO_QR", "hello");
    }

    private static int panel(Activity activity) {
        return activity.findViewById(R.id.llRateUs).getVisibility();
    }

    /** Opens the screen until its panel shows (each opening shows it on a one-in-five chance). */
    private static Activity withPanel(Class<? extends Activity> type) {
        // At a one-in-five chance, sixty openings all without the panel happen with probability
        // 0.8^60, about 1.5 in a million.
        for (int i = 0; i < 60; i++) {
            Activity activity = Robolectric.buildActivity(type, intent(type)).setup().get();
            if (panel(activity) == View.VISIBLE) {
                return activity;
            }
        }
        throw new AssertionError("panel never shown on " + type.getSimpleName());
    }

    private static Intent tapStar(Activity activity, int star) {
        activity.findViewById(star).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel(activity));
        // The rated flag in the default preferences is what keeps the panel from coming back.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_RATEUS", false));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void rateType(int type) {
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit().putInt("RATE_US_TYPE", type).commit();
        // Reloading makes the in-memory settings pick up the value just committed.
        App.getSettings().loadSettings();
    }

    private static Activity savedQr() {
        // The storage permission is granted so the save behind the generate button goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(GereratorQRActivity.class, intent(GereratorQRActivity.class)).setup().get();
        activity.findViewById(R.id.llGenerate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void chancePanelsRateAndNeverReturn() {
        assertEquals(STORE, tapStar(withPanel(GenerateActivityNew.class), R.id.ivStar5).getDataString());
        for (Class<? extends Activity> type : new Class[]{GenerateActivityNew.class, GenerateTextActivity.class, CustomizeActivity.class}) {
            // After the rating, twenty-four openings across the three screens all stay hidden; by
            // chance alone that would happen about 0.8^24 ≈ 0.5% of the time.
            for (int i = 0; i < 8; i++) {
                assertEquals(type.getSimpleName(), View.GONE, panel(Robolectric.buildActivity(type, intent(type)).setup().get()));
            }
        }
    }

    @Test
    public void lowStarsOnTextAndCustomizePanelsOpenFeedbackMail() {
        Intent mail = tapStar(withPanel(GenerateTextActivity.class), R.id.ivStar1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Clearing the rated flag lets the next screen's panel appear again.
        App.getSettings().setRateUs(false);
        // On these screens one to three stars lead to a feedback mail wrapped in a chooser, and
        // four stars to the store.
        mail = tapStar(withPanel(CustomizeActivity.class), R.id.ivStar3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        App.getSettings().setRateUs(false);
        assertEquals(STORE, tapStar(withPanel(CustomizeActivity.class), R.id.ivStar4).getDataString());
    }

    @Test
    public void generatorPanelShowsForTypeFourAfterSave() {
        rateType(3);
        assertEquals(View.GONE, panel(savedQr()));
        rateType(4);
        Activity activity = savedQr();
        assertEquals(View.VISIBLE, panel(activity));
        // Discards whatever the save started so the next read returns the intent from the star
        // tap.
        shadowOf(activity).getNextStartedActivity();
        Intent mail = tapStar(activity, R.id.ivStar2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Once rated, a further save no longer shows the panel.
        assertEquals(View.GONE, panel(savedQr()));
    }
}
