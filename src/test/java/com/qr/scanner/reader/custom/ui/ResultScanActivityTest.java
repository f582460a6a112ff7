/*
 * Robolectric tests of the scan result screen, which receives the scanned text in its RESULT_SCAN
 * extra. Plain text and links stay on screen with copy, share, browser and navigation actions.
 * Mail, SMS, social, event, contact and Wi-Fi payloads are handed to another app or applied, and
 * the screen finishes. Phone and map payloads first ask in a dialog. Helpers click a view and
 * return the next started intent, or store the rate type and scan count, then reload settings for
 * the rate-us panel tests.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.ui.purchases_screens.PromoActivityDark;
import com.qr.scanner.reader.custom.utils.ContentFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultScanActivityTest {

    /**
     * Each call builds a new activity through create, start and resume, and each opening adds one
     * to the stored scan count, as the first test checks.
     */
    private static ResultScanActivity open(String text) {
        return Robolectric.buildActivity(ResultScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultScanActivity.class).putExtra("RESULT_SCAN", text)).setup().get();
    }

    private static Intent click(ResultScanActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing, which the copy actions rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void storeRateState(int type, int scans) {
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit()
                .putInt("RATE_US_TYPE", type).putInt("SUCCESSFULLY_SCAN", scans).commit();
        // Reloading makes the in-memory settings match the values just committed.
        App.getSettings().loadSettings();
    }

    @Test
    public void plainTextIsShownCopiedAndCounted() {
        ResultScanActivity activity = open("hello");
        assertFalse(activity.isFinishing());
        assertEquals("hello", activity.tvTextResult.getText().toString());
        assertEquals("Copy", activity.buttonOpenInBrowser.getText().toString());
        // Robolectric gives each test fresh preferences, so one opening leaves the scan count at
        // 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SUCCESSFULLY_SCAN", 0));

        // For text that is not a link, the main button copies instead of opening anything, so no
        // activity starts.
        assertNull(click(activity, R.id.buttonOpenInBrowser));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Copied to clipboard", snack.getText().toString());
    }

    @Test
    public void linkOpensInBrowser() {
        ResultScanActivity activity = open("https://example.com/a");
        assertEquals("Open in browser", activity.buttonOpenInBrowser.getText().toString());
        Intent view = click(activity, R.id.buttonOpenInBrowser);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());
    }

    @Test
    public void actionRowsStartTheirScreens() {
        ResultScanActivity activity = open("hello");
        Intent share = click(activity, R.id.flShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The plain share names no package so the chooser can list any app, unlike the watch share
        // below, which targets the Bluetooth package.
        assertNull(sent.getPackage());

        Intent watch = click(activity, R.id.flSendToWatch).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, watch.getAction());
        assertEquals("com.android.bluetooth", watch.getPackage());
        assertEquals("hello", watch.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(ThemesActivity.class.getName(), click(activity, R.id.flThemes).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), click(activity, R.id.flHistory).getComponent().getClassName());
        assertEquals(SettingsActivityNew.class.getName(), click(activity, R.id.buttonSettings).getComponent().getClassName());
        assertEquals(PromoActivityDark.class.getName(), click(activity, R.id.flDisabledAds).getComponent().getClassName());
        assertNull(click(activity, R.id.flCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static Intent handedOn(String text) {
        ResultScanActivity activity = open(text);
        // Payloads handed to another app finish the result screen during setup, so the helper only
        // reads the intent it started.
        assertTrue(text, activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mailPayloadsOpenTheMailApp() {
        Intent mailto = handedOn("mailto:a@b.example?subject=Hi&body=Yo");
        assertEquals(Intent.ACTION_SENDTO, mailto.getAction());
        assertEquals("mailto:a@b.example?subject=Hi&body=Yo", mailto.getDataString());

        // MATMSG fields are rewritten as a mailto address with subject and body query parameters;
        // with no SUB field the subject parameter is left out.
        assertEquals("mailto:a@b.example?subject=Hi&body=Yo", handedOn("MATMSG:TO:a@b.example;SUB:Hi;BODY:Yo;;").getDataString());
        assertEquals("mailto:a@b.example?body=Yo", handedOn("MATMSG:TO:a@b.example;BODY:Yo;;").getDataString());
    }

    @Test
    public void smsPayloadOpensSmsWithBody() {
        Intent sms = handedOn("smsto:+123456:see you");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number stays in the URI and the message goes in the sms_body extra, split at the
        // colon after the number.
        assertEquals("smsto:+123456", sms.getDataString());
        assertEquals("see you", sms.getStringExtra("sms_body"));
    }

    @Test
    public void socialPayloadsOpenAppOrWebProfile() {
        // Instagram is always addressed to its app package; Twitter and Facebook open their web
        // profiles until their apps are installed below, then switch to the apps' own URI schemes.
        Intent insta = handedOn("instagram:someone");
        assertEquals("http://instagram.com/_u/someone", insta.getDataString());
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("https://twitter.com/someone", handedOn("twitter:someone").getDataString());
        assertEquals("https://www.facebook.com/someone", handedOn("facebook:someone").getDataString());

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        assertEquals("twitter://user?user_id=someone", handedOn("twitter:someone").getDataString());
        assertEquals("fb://profile/someone", handedOn("facebook:someone").getDataString());
    }

    @Test
    public void uninstalledInstagramFallsBackToWebProfile() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves. Only the web profile intent gets a resolver here, so the app-targeted
        // intent fails and the screen must fall back to one without a package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/someone"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, info);
        Intent profile = handedOn("instagram:someone");
        assertEquals("http://instagram.com/someone", profile.getDataString());
        assertNull(profile.getPackage());
    }

    @Test
    public void eventPayloadInsertsCalendarEvent() throws Exception {
        Intent event = handedOn("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20240105T180000Z\nDTEND:20240105T220000Z\n"
                + "LOCATION:Hall\nDESCRIPTION:Bring\\ncake\nEND:VEVENT");
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        // Expected times are parsed with ContentFormats.isoDateFormat rather than written as
        // literal milliseconds, so the assertion follows that formatter's time zone handling.
        assertEquals(ContentFormats.isoDateFormat.parse("20240105T180000Z").getTime(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(ContentFormats.isoDateFormat.parse("20240105T220000Z").getTime(), event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Party", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Hall", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The payload holds a backslash followed by n, which the parser turns into a real line
        // break.
        assertEquals("Bring\ncake", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }

    @Test
    public void contactPayloadInsertsContact() {
        Intent card = handedOn("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:+4412345\nEMAIL:ann@x.example\nEND:VCARD");
        assertEquals(Intent.ACTION_INSERT, card.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, card.getType());
        assertEquals("Ann Lee", card.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+4412345", card.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@x.example", card.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void wifiPayloadAddsTheNetwork() {
        // In the payload a backslash escapes the semicolon, the colon and a second backslash. The
        // network name and key asserted below are the unescaped values wrapped in double quotes,
        // as WifiConfiguration expects.
        ResultScanActivity activity = open("WIFI:S:Home\\;Net;T:WPA;P:se\\:cret\\\\12;;");
        assertTrue(activity.isFinishing());
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> networks = wifi.getConfiguredNetworks();
        assertEquals(1, networks.size());
        assertEquals("\"Home;Net\"", networks.get(0).SSID);
        assertEquals("\"se:cret\\12\"", networks.get(0).preSharedKey);
        // T:WPA is expected to select pre-shared-key management.
        assertTrue(networks.get(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
    }

    /**
     * These payloads also finish the screen but first show an alert; pressing its positive button
     * starts a view intent for the original URI.
     */
    private static Intent dialogOpens(String text, String message) {
        ResultScanActivity activity = open(text);
        assertTrue(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void phoneAndPlaceShowTheDialogThatOpensTheUri() {
        Intent dial = dialogOpens("tel:+4412345", "Phone number: +4412345");
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+4412345", dial.getDataString());
        // The coordinates are split at the first comma, so the longitude line keeps the query text
        // and the location is what follows q=; without a query the location line ends empty.
        Intent map = dialogOpens("geo:48.85,2.35?q=Paris", "Latitude: 48.85\nLongitude: 2.35?q=Paris\nLocation: Paris");
        assertEquals("geo:48.85,2.35?q=Paris", map.getDataString());
        assertEquals("geo:48.85,2.35", dialogOpens("geo:48.85,2.35", "Latitude: 48.85\nLongitude: 2.35\nLocation: ").getDataString());
    }

    @Test
    public void unparsablePayloadsStayAsText() {
        // An event without start and end dates and a mailto without an address cannot be parsed,
        // so they stay on screen as plain text.
        for (String text : new String[]{"BEGIN:VEVENT\nSUMMARY:No dates\nEND:VEVENT", "mailto:?"}) {
            ResultScanActivity activity = open(text);
            assertFalse(text, activity.isFinishing());
            assertEquals(text, activity.tvTextResult.getText().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void missingResultShowsAnEmptyScreen() {
        // With no RESULT_SCAN extra at all, the screen still opens and behaves as for plain text.
        ResultScanActivity activity = Robolectric.buildActivity(ResultScanActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("Copy", activity.buttonOpenInBrowser.getText().toString());
        assertNull(click(activity, R.id.buttonOpenInBrowser));
    }

    @Test
    public void rateUsPanelFollowsUserTypeAndScanCount() {
        // Type 1 hides the panel at a stored count of 1 and shows it at 2; type 2 hides it even at
        // 5.
        storeRateState(1, 1);
        assertEquals(View.GONE, open("a").llRateUs.getVisibility());
        storeRateState(1, 2);
        assertEquals(View.VISIBLE, open("a").llRateUs.getVisibility());
        storeRateState(2, 5);
        assertEquals(View.GONE, open("a").llRateUs.getVisibility());
        boolean shown = false;
        boolean hidden = false;
        // Type 0 shows the panel at random, so up to forty openings are tried until both outcomes
        // have been seen.
        storeRateState(0, 0);
        for (int i = 0; i < 40 && !(shown && hidden); i++) {
            boolean visible = open("a").llRateUs.getVisibility() == View.VISIBLE;
            shown |= visible;
            hidden |= !visible;
        }
        assertTrue(shown && hidden);
    }

    @Test
    public void starsMarkRatedAndOpenStoreOrFeedback() {
        storeRateState(1, 5);
        ResultScanActivity activity = open("a");
        Intent store = click(activity, R.id.ivStar4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(View.GONE, activity.llRateUs.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_RATEUS", false));
        assertEquals(View.GONE, open("a").llRateUs.getVisibility());

        // The same activity is reused after rating: the star stays clickable while its panel is
        // hidden, and three stars open a chooser with a feedback mail instead of the store.
        Intent feedback = click(activity, R.id.ivStar3);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("QR Scanner feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
