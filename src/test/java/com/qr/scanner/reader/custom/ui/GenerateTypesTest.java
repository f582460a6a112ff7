/*
 * Tests for the generate grid and for each type screen that turns user input into a QR payload.
 * The grid test binds every FeatureAdapter row and checks its name, icon and target screen. Each
 * type test sets field text directly and taps the generate button. The helper generate then
 * returns CODE_TO_QR from the intent sent to GereratorQRActivity, or null if nothing started.
 * Several payloads go through ZXing's ResultParser to show that special characters survive a
 * standard scanner. Other tests cover date formatting in UTC, empty input toasts, and rebuilding a
 * payload on a second tap.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapters.FeatureAdapter;
import com.qr.scanner.reader.custom.utils.ContentFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The generate grid and the twelve type screens: what the user types becomes CODE_TO_QR. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTypesTest {

    /**
     * An explicit intent gives the screen a non-null getIntent(), and setup() brings it up to
     * resume.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Sets the text with no keyboard or focus, so only what the screen reads at tap time matters.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the button and returns CODE_TO_QR of the generator screen it starts, or null if none. */
    private static String generate(Activity a, int buttonId) {
        // The idle lets any posted work from the click run before the started intent is checked.
        a.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // Any started screen other than the generator fails here, so a null return always means
        // nothing started.
        assertEquals(GereratorQRActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("CODE_TO_QR");
    }

    /** The payload as a standard scanner (zxing's result parsers) reads it. */
    private static ParsedResult read(String payload) {
        // A Result with no raw bytes or points is enough here, because parseResult picks its
        // parser from the payload text alone.
        return ResultParser.parseResult(new Result(payload, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void gridShowsTwelveTypesAndEachOpensItsScreen() throws Exception {
        GenerateActivityNew grid = start(GenerateActivityNew.class);
        RecyclerView rv = grid.findViewById(R.id.rvItems);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The names and screens arrays are parallel and in grid order, so index i pairs a row's
        // label with the screen it opens.
        String[] names = {"Text", "Email", "SMS", "URL", "Contacts", "Phone", "Location", "Event", "Wi-Fi",
                "Facebook", "Instagram", "Twitter"};
        Class<?>[] screens = {GenerateTextActivity.class, EmailActivity.class, SmsActivity.class, UrlActivity.class,
                ContactsActivity.class, PhoneActivity.class, LocationActivity.class, EventActivity.class,
                WiFiActivity.class, FacebookActivity.class, InstagramActivity.class, TwitterActivity.class};
        assertEquals(12, adapter.getItemCount());
        for (int i = 0; i < 12; i++) {
            // Every row is created with view type 0, and a fresh holder is bound for each
            // position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(names[i], ((TextView) holder.itemView.findViewById(R.id.txtName)).getText().toString());
            ImageView icon = holder.itemView.findViewById(R.id.imgView);
            // The icon may arrive after binding, so the loop idles and sleeps up to 300 times,
            // about three seconds, before requiring a drawable.
            for (int n = 0; n < 300 && icon.getDrawable() == null; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(names[i], icon.getDrawable());
            holder.itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void emptyFeatureListShowsAPlaceholderRowThatIgnoresATap() {
        GenerateActivityNew grid = start(GenerateActivityNew.class);
        List<Object> tapped = new ArrayList<>();
        // The adapter gets an empty list and a listener that records every item it is handed.
        RecyclerView.Adapter adapter = new FeatureAdapter(grid, new ArrayList<>(), tapped::add);
        // An empty list still reports one row, the placeholder, which must not call the listener
        // when tapped.
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid.findViewById(R.id.rvItems), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertTrue(tapped.isEmpty());
    }

    @Test
    public void textAndUrlGoAsTyped() {
        GenerateTextActivity text = start(GenerateTextActivity.class);
        // Surrounding spaces are kept, so the text is not trimmed before it becomes the payload.
        type(text, R.id.etText, " Hello QR ");
        assertEquals(" Hello QR ", generate(text, R.id.llGenerate));
        // Generating does not add a native ad view to flNative.
        assertEquals(0, ((ViewGroup) text.findViewById(R.id.flNative)).getChildCount());
        UrlActivity url = start(UrlActivity.class);
        type(url, R.id.etUrl, "example.com/a?b=1");
        assertEquals("example.com/a?b=1", generate(url, R.id.buttonGenerate));
    }

    @Test
    public void emailBuildsMailto() {
        EmailActivity a = start(EmailActivity.class);
        type(a, R.id.etTo, "a@b.c");
        type(a, R.id.etSubject, "Hi");
        type(a, R.id.etMessage, "Yo");
        // The expected output keeps the literal "?&" after the address.
        assertEquals("mailto:a@b.c?&subject=Hi&body=Yo", generate(a, R.id.buttonGenerate));
        // Characters that have meaning in a URI query must come back unchanged through ZXing's
        // mailto parser.
        type(a, R.id.etSubject, "Q&A? #1");
        type(a, R.id.etMessage, "1+1=2\nok");
        EmailAddressParsedResult mail = (EmailAddressParsedResult) read(generate(a, R.id.buttonGenerate));
        assertEquals("a@b.c", mail.getTos()[0]);
        assertEquals("Q&A? #1", mail.getSubject());
        assertEquals("1+1=2\nok", mail.getBody());
    }

    @Test
    public void smsAndPhoneBuildTheirUris() {
        SmsActivity sms = start(SmsActivity.class);
        type(sms, R.id.etPhone, "+4912345");
        type(sms, R.id.etMessage, "See you");
        // The form is smsto:number:message, with the number and the text joined by a colon.
        assertEquals("smsto:+4912345:See you", generate(sms, R.id.buttonGenerate));
        PhoneActivity phone = start(PhoneActivity.class);
        type(phone, R.id.etPhone, "+4912345");
        assertEquals("tel:+4912345", generate(phone, R.id.buttonGenerate));
    }

    @Test
    public void contactsBuildVCard() {
        ContactsActivity a = start(ContactsActivity.class);
        type(a, R.id.etFullName, "Ann Lee");
        type(a, R.id.etPhone, "+1555");
        type(a, R.id.etEmail, "ann@x.org");
        type(a, R.id.etAdress, "1 Main St");
        // The fields come out in the order N, TEL, EMAIL, ADR, one per line, between BEGIN and
        // END.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:+1555\nEMAIL:ann@x.org\nADR:1 Main St\nEND:VCARD",
                generate(a, R.id.buttonGenerate));
    }

    @Test
    public void socialIdsGetTheirPrefixes() {
        FacebookActivity fb = start(FacebookActivity.class);
        type(fb, R.id.etId, "ann.lee");
        assertEquals("facebook:ann.lee", generate(fb, R.id.buttonGenerate));
        InstagramActivity ig = start(InstagramActivity.class);
        type(ig, R.id.etId, "ann_ig");
        assertEquals("instagram:ann_ig", generate(ig, R.id.buttonGenerate));
        TwitterActivity tw = start(TwitterActivity.class);
        type(tw, R.id.etId, "annlee");
        assertEquals("twitter:annlee", generate(tw, R.id.buttonGenerate));
    }

    @Test
    public void wifiTakesTheChosenType() {
        WiFiActivity a = start(WiFiActivity.class);
        type(a, R.id.etSSID, "net");
        type(a, R.id.etPassword, "pw");
        // tvType2 selects WEP, tvType3 selects nopass and tvType1 selects WPA. With nopass the
        // password is still written.
        a.findViewById(R.id.tvType2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WIFI:S:net;T:WEP;P:pw;H:false;", generate(a, R.id.buttonGenerate));
        a.findViewById(R.id.tvType3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WIFI:S:net;T:nopass;P:pw;H:false;", generate(a, R.id.buttonGenerate));
        a.findViewById(R.id.tvType1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Semicolons, colons, commas and backslashes in the SSID and password must still reach
        // ZXing's Wi-Fi parser intact.
        type(a, R.id.etSSID, "my;net:1");
        type(a, R.id.etPassword, "p,w\\x");
        WifiParsedResult wifi = (WifiParsedResult) read(generate(a, R.id.buttonGenerate));
        assertEquals("my;net:1", wifi.getSsid());
        assertEquals("p,w\\x", wifi.getPassword());
        assertEquals("WPA", wifi.getNetworkEncryption());
    }

    @Test
    public void locationFromTypingOrMapTap() {
        // Granting the location permissions before start means the screen's permission check finds
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationActivity a = start(LocationActivity.class);
        type(a, R.id.etLatitude, "52.5");
        type(a, R.id.etLongitude, "13.4");
        type(a, R.id.etLocation, "Berlin");
        // The form is geo:latitude,longitude?q=label, built from the three fields as typed.
        assertEquals("geo:52.5,13.4?q=Berlin", generate(a, R.id.buttonGenerate));

        MapView map = a.findViewById(R.id.mapView);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() * 0.75f, y = map.getHeight() * 0.25f;
        // A down and an up at the same point make a tap at three quarters of the width and one
        // quarter of the height. That tap replaces the coordinates with 45.0 and 90.0.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // An empty label falls back to the word Location in q=.
        type(a, R.id.etLocation, "");
        assertEquals("geo:45.0,90.0?q=Location", generate(a, R.id.buttonGenerate));
    }

    /** Picks a date in the date-time dialog from the label's current text, or clears the label. */
    private static void pick(EventActivity a, int labelId, int button) {
        a.findViewById(labelId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date-time dialog is a DialogFragment found by its tag, and its AlertDialog buttons
        // are pressed directly.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT");
        ((AlertDialog) f.getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventTakesThePickedTimes() throws Exception {
        EventActivity a = start(EventActivity.class);
        type(a, R.id.etTitle, "Party");
        type(a, R.id.etLocation, "Home");
        type(a, R.id.etDescription, "Bring\ncake");
        // Setting the label before opening the dialog makes the dialog start from that time, and
        // the positive button keeps it.
        type(a, R.id.tvBeginTime, "5 Mar 2024 10:30");
        pick(a, R.id.tvBeginTime, AlertDialog.BUTTON_POSITIVE);
        type(a, R.id.tvEndTime, "5 Mar 2024 23:15");
        pick(a, R.id.tvEndTime, AlertDialog.BUTTON_POSITIVE);
        assertEquals("5 Mar 2024 10:30", ((TextView) a.findViewById(R.id.tvBeginTime)).getText().toString());
        // The expected times come from the app's own two formats, so the test holds in any default
        // time zone.
        String begin = ContentFormats.isoDateFormat.format(ContentFormats.displayDateFormat.parse("5 Mar 2024 10:30"));
        String end = ContentFormats.isoDateFormat.format(ContentFormats.displayDateFormat.parse("5 Mar 2024 23:15"));
        String event = generate(a, R.id.buttonGenerate);
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:" + begin + "\nDTEND:" + end
                + "\nLOCATION:Home\nDESCRIPTION:Bring\\ncake\nEND:VEVENT", event);
        assertEquals("Bring\ncake", ((CalendarParsedResult) read(event)).getDescription());

        // The neutral button clears the label, which leaves DTEND present but empty.
        pick(a, R.id.tvEndTime, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("", ((TextView) a.findViewById(R.id.tvEndTime)).getText().toString());
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:" + begin + "\nDTEND:\nLOCATION:Home\nDESCRIPTION:Bring\\ncake\nEND:VEVENT",
                generate(a, R.id.buttonGenerate));
    }

    /** The 'Z' of isoDateFormat means UTC: an app started in another zone still writes UTC. */
    @Test
    public void eventTimesAreWrittenInUtcWhateverTheDeviceZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed before ContentFormats is loaded a second time, so its static
        // formats are built while Tokyo is the default.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try (InputStream in = ContentFormats.class.getResourceAsStream("ContentFormats.class")) {
            byte[] b = in.readAllBytes();
            // A fresh loader with no parent defines ContentFormats from its own bytes, so its
            // static fields are created again instead of reused.
            Class<?> started = new ClassLoader(null) {
                Class<?> load() {
                    return defineClass(null, b, 0, b.length);
                }
            }.load();
            // Epoch 0 is 09:00 in Tokyo. The expected 000000Z shows the format writes UTC no
            // matter which zone the class was loaded in.
            assertEquals("19700101T000000Z", ((SimpleDateFormat) started.getField("isoDateFormat").get(null)).format(new Date(0)));
        } finally {
            // Restores the saved zone even if the check fails, so later tests are not run in Tokyo
            // time.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void emptyInputShowsToastWhereTheCodeHasOne() {
        // Each row gives the screen class, field id, button id, input and expected toast. For
        // text, blank spaces count as empty.
        Object[][] cases = {
                {GenerateTextActivity.class, R.id.etText, R.id.llGenerate, "   ", "Write text to make QR code"},
                {UrlActivity.class, R.id.etUrl, R.id.buttonGenerate, "", "Please enter your URL"},
                {FacebookActivity.class, R.id.etId, R.id.buttonGenerate, "", "Please enter your Facebook ID"},
                {InstagramActivity.class, R.id.etId, R.id.buttonGenerate, "", "Please enter your Instagram ID"},
                {TwitterActivity.class, R.id.etId, R.id.buttonGenerate, "", "Please enter your Twitter ID"}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity a = start((Class<Activity>) c[0]);
            type(a, (Integer) c[1], (String) c[3]);
            // Empty input starts no generator screen; the toast is the only effect.
            assertNull(generate(a, (Integer) c[2]));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps Generate with the first values, then again with the second; returns the second payload. */
    private static String retap(Class<? extends Activity> type, int[] ids, String[] first, String[] second) {
        // Both taps use one activity, so any value left over from the first tap would show up in
        // the second payload.
        Activity a = start(type);
        for (String[] values : new String[][]{first, second}) {
            for (int i = 0; i < ids.length; i++) {
                type(a, ids[i], values[i]);
            }
            // values == first compares references, so only the first pass taps generate before the
            // last call.
            if (values == first) {
                generate(a, R.id.buttonGenerate);
            }
        }
        return generate(a, R.id.buttonGenerate);
    }

    @Test
    public void repeatedTapsRebuildThePayloadAndEmptyFieldsGiveDefaults() {
        // With every field blank, the mailto form shrinks to "mailto:?" with no subject or body
        // keys.
        assertEquals("mailto:?", retap(EmailActivity.class, new int[]{R.id.etTo, R.id.etSubject, R.id.etMessage},
                new String[]{"a@b.c", "Hi", "Yo"}, new String[]{"", "", ""}));
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:\nTEL:\nEMAIL:\nADR:\nEND:VCARD", retap(ContactsActivity.class,
                new int[]{R.id.etFullName, R.id.etPhone, R.id.etEmail, R.id.etAdress},
                new String[]{"A", "1", "a@b.c", "St"}, new String[]{"", "", "", ""}));
        // A blank SSID drops the S: field entirely, while the type stays at its WPA default.
        assertEquals("WIFI:;T:WPA;P:;H:false;", retap(WiFiActivity.class, new int[]{R.id.etSSID, R.id.etPassword},
                new String[]{"net", "pw"}, new String[]{"", ""}));
        // Blank coordinates become 0,0 and the label falls back to Location.
        assertEquals("geo:0,0?q=Location", retap(LocationActivity.class,
                new int[]{R.id.etLatitude, R.id.etLongitude, R.id.etLocation},
                new String[]{"1", "2", "X"}, new String[]{"", "", ""}));
        assertEquals("BEGIN:VEVENT\nSUMMARY:\nDTSTART:\nDTEND:\nLOCATION:\nDESCRIPTION:\nEND:VEVENT", retap(EventActivity.class,
                new int[]{R.id.etTitle, R.id.etLocation, R.id.etDescription},
                new String[]{"T", "L", "D"}, new String[]{"", "", ""}));
        // The phone number is read again on every tap, so the second tap gives the newer number.
        assertEquals("tel:2", retap(PhoneActivity.class, new int[]{R.id.etPhone}, new String[]{"1"}, new String[]{"2"}));
    }
}
