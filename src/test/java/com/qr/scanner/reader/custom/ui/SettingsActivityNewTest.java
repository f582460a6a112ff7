/*
 * Checks under Robolectric that the settings switches start from the stored values and save each
 * toggle at once. It also checks that the feedback row either shows a toast or opens a mail
 * chooser, and that saved values are read back by a second App built on the same base context.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.qr.scanner.reader.custom.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityNewTest {

    /**
     * Clicks the view, then runs every task queued on the main looper, so work that the click
     * handlers post is done before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesShowAndSaveTheSettingsAndBackCloses() {
        // Set before the activity is built, so the beep switch must take its first state from this
        // value.
        App.getSettings().setBeep(false);
        SettingsActivityNew activity = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        assertFalse(activity.swBeep.isChecked());
        assertTrue(activity.swPersonalizeAd.isChecked());

        // No back press comes between the clicks and the checks, so the settings must be saved on
        // each toggle, not when the screen closes.
        click(activity.swBeep);
        click(activity.swPersonalizeAd);
        assertTrue(App.getSettings().isBeep());
        assertFalse(App.getSettings().isPersonalizeAd());

        click(activity.ibBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackOpensTheMailChooserOrSaysThereIsNoMailApp() {
        SettingsActivityNew activity = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        // No activity handles mailto yet, so this first click has to fall back to the toast.
        click(activity.tvFeedback);
        assertEquals("Can't find email client on your device", ShadowToast.getTextOfLatestToast());

        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // Registers an activity with a SENDTO/mailto filter, so the second click finds a mail
        // handler and starts a chooser instead of showing the toast.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        click(activity.tvFeedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mailIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mailIntent.getDataString());
    }

    @Test
    public void savedSettingsAreReadBackAfterARestartOfApp() {
        SettingsActivityNew activity = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        click(activity.swBeep);
        click(activity.swPersonalizeAd);

        // A new App on the same files, as a new process would create it.
        App restarted = new App();
        // attachBaseContext is protected on ContextWrapper, which is why it is called by
        // reflection; the running App's base context makes the new instance read the same stored
        // files.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, App.getInstance().getBaseContext()));
        restarted.onCreate();
        // One click from the starting state gave false for both values, so these reads have to
        // come from what the first App saved.
        assertFalse(App.getSettings().isBeep());
        assertFalse(App.getSettings().isPersonalizeAd());
    }
}
