/*
 * Drives the rate dialog through App and MainActivity, and checks what each of its choices starts
 * and stores. It also checks the click wiring of the camera, storage and purchase dialogs. Launch
 * state lives in the default shared preferences under LAUNCH_COUNT, IS_RATEUS and INSTALL_TIME.
 * App.onCreate reloads the settings and raises the count, and MainActivity then decides whether to
 * show the dialog.
 */
package com.qr.scanner.reader.custom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    /** Starts the app anew with the stored launch count and rate flag, then the scanner. */
    private static Dialog launch(int launchesBefore, boolean asked, long installedAgo) {
        // commit writes synchronously, so the onCreate below reads these values. The install time
        // is set installedAgo milliseconds in the past.
        prefs().edit().putInt("LAUNCH_COUNT", launchesBefore).putBoolean("IS_RATEUS", asked)
                .putLong("INSTALL_TIME", System.currentTimeMillis() - installedAgo).commit();
        // Calling onCreate on the existing App stands for a new launch: the settings are reloaded
        // and the count goes up by one.
        App.getInstance().onCreate();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be an old one or a different dialog. Only a showing dialog that
        // has a later button counts as the rate dialog.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.later) == null) {
            return null;
        }
        // Dismissed so that a later launch in the same test does not find it still showing.
        dialog.dismiss();
        return dialog;
    }

    @Test
    public void rateDialogShowsOnceOnTheThirdLaunch() {
        // Trace of the cases. Counts 0 and 1 become 1 and 2, with no dialog. Count 2 gives no
        // dialog when the app was installed only an hour ago or was already asked. Count 3 becomes
        // 4, with no dialog. Only count 2, not yet asked and installed two days ago, becomes the
        // third launch and shows the dialog, which also sets IS_RATEUS.
        long twoDays = 2 * 86400000L;
        assertNull(launch(0, false, twoDays));
        assertEquals(1, prefs().getInt("LAUNCH_COUNT", 0));
        assertNull(launch(1, false, twoDays));
        assertNull(launch(2, false, 3600000L));
        assertNull(launch(2, true, twoDays));
        assertNull(launch(3, false, twoDays));

        assertTrue(launch(2, false, twoDays) != null);
        assertEquals(3, prefs().getInt("LAUNCH_COUNT", 0));
        assertTrue(prefs().getBoolean("IS_RATEUS", false));
    }

    private static Intent tap(int id) {
        // The dialog is shown over a bare Activity, whose shadow records any intent the tap
        // starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click, so the dismissal has happened
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void highStarsOpenTheStorePage() {
        // Four stars give a view intent for the app's store page by package name. The app is also
        // marked as rated, and the amount is logged through Analytics, whose line ends with
        // param=value.
        Intent store = tap(R.id.ivStar4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + App.getAppContext().getPackageName(), store.getDataString());
        assertTrue(prefs().getBoolean("IS_RATEUS", false));
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("rate_amount=4"));
    }

    @Test
    public void lowStarsOpenTheFeedbackMail() {
        // Three stars give a chooser wrapping a SENDTO mail intent instead. The app is still
        // marked as rated and the amount is logged.
        Intent chooser = tap(R.id.ivStar3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(prefs().getBoolean("IS_RATEUS", false));
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("rate_amount=3"));
    }

    @Test
    public void laterOnlyDismisses() {
        // Later starts nothing and leaves the rated flag unset.
        assertNull(tap(R.id.later));
        assertFalse(prefs().getBoolean("IS_RATEUS", false));
    }

    @Test
    public void baseDialogsShowTheirLayoutAndReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder heard = new StringBuilder();
        // Each show opens a new dialog. click taps the button and checks that the dialog closed,
        // and the listener appends a word. The final string proves that each button reached its
        // own callback, in order.
        RequestDialogCamera.show(activity, () -> heard.append("camera "));
        click(R.id.btnOk);
        RequestDialogStorage.show(activity, () -> heard.append("storage "));
        click(R.id.btnOk);
        OpenPurchaseDialog.PurchaseListener purchase = new OpenPurchaseDialog.PurchaseListener() {
            public void onConfirm() { heard.append("buy "); }
            public void onCancel() { heard.append("cancel"); }
        };
        OpenPurchaseDialog.show(activity, purchase);
        click(R.id.tvBuy);
        OpenPurchaseDialog.show(activity, purchase);
        click(R.id.tvCancel);
        assertEquals("camera storage buy cancel", heard.toString());
    }

    /**
     * Works on the most recent dialog, so it must come right after the show call it belongs to.
     */
    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
