/*
 * Shows what a scan produced. Structured payloads are handed straight to another app or a dialog,
 * and the screen then closes; anything else is shown as text with copy, share, open and rate
 * actions. onCreate reads the scanned string from the launching intent, counts the scan, preloads
 * an interstitial ad and passes the string to handleScanResult. A true result means an intent or
 * dialog has already taken over, so the activity finishes. Otherwise resultText holds the text
 * that open, onCopy, share and onSendToSW act on, and the settings decide whether the rate-us
 * panel appears.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.loader.AppodealInterstitialLoader;

import common.misc.util.ResultUtils;

import com.google.android.material.snackbar.Snackbar;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.analytics.Analytics;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.utils.ContentFormats;

import java.util.Date;

/**
 * Relies on inherited helpers for theme coloring: applyAppBackground, applyAppSecondaryBackground
 * and applyAppTextColor are not declared here.
 */
public class ResultScanActivity extends GradientActivity {

    /**
     * ButterKnife.bind in onCreate fills this and every other bound view field. None of them can
     * be used before setContentView and bind have run.
     */
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    @BindView(R.id.tvTextResult)
    protected TextView tvTextResult;


    @BindView(R.id.buttonOpenInBrowser)
    protected Button buttonOpenInBrowser;

    @BindView(R.id.flDisabledAds)
    protected FrameLayout flDisabledAds;
    @BindView(R.id.flSendToWatch)
    protected FrameLayout flSendToWatch;
    @BindView(R.id.flHistory)
    protected FrameLayout flHistory;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.flThemes)
    protected FrameLayout flThemes;
    @BindView(R.id.flShare)
    protected FrameLayout flShare;
    @BindView(R.id.flCopy)
    protected FrameLayout flCopy;

    @BindView(R.id.ivDisabledAds)
    protected ImageView ivDisabledAds;
    @BindView(R.id.ivSendToWatch)
    protected ImageView ivSendToWatch;
    @BindView(R.id.ivHistory)
    protected ImageView ivHistory;
    @BindView(R.id.ivThemes)
    protected ImageView ivThemes;
    @BindView(R.id.ivShare)
    protected ImageView ivShare;
    @BindView(R.id.ivCopy)
    protected ImageView ivCopy;

    @BindView(R.id.ibBack)
    protected ImageButton ibBack;
    @BindView(R.id.buttonSettings)
    protected ImageButton buttonSettings;

    @BindView(R.id.llBack)
    protected LinearLayout llBack;
    @BindView(R.id.llRateUs)
    protected LinearLayout llRateUs;

    /**
     * Set only on the path where handleScanResult returns false, and never null there. Every copy,
     * share and open action reads it, so it stays null if one of them runs while the handled path
     * is finishing.
     */
    String resultText;


    // rate us
    @BindView(R.id.ivStar1)
    protected ImageView ivStar1;
    @BindView(R.id.ivStar2)
    protected ImageView ivStar2;
    @BindView(R.id.ivStar3)
    protected ImageView ivStar3;
    @BindView(R.id.ivStar4)
    protected ImageView ivStar4;
    @BindView(R.id.ivStar5)
    protected ImageView ivStar5;

    @Override
    protected void onResume() {
        // Colors are reapplied on each resume rather than once in onCreate, so a theme picked in
        // the themes screen shows when the user comes back here.
        super.onResume();
        applyAppBackground(llBack, ivCopy, ivDisabledAds, ivHistory, ivSendToWatch, ivShare, ivThemes);
        applyAppBackground(llBack, ivCopy, ivDisabledAds, ivHistory, ivSendToWatch, ivShare, ivThemes);


        applyAppSecondaryBackground(flRoot);
        applyAppTextColor(tvTextResult, tvTitle);
        // The back arrow is tinted with the first color in the white palette entry chosen by the
        // current text theme index from the settings.
        ibBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));


    }

    @OnClick
    protected void onSendToSW() {
        // Shares resultText as plain text to the Bluetooth package only. Any exception, such as no
        // matching activity, is swallowed and the user sees nothing.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, resultText);
            // Restricting the package means only that app's targets are offered, not every app
            // that accepts text.
            sendIntent.setPackage("com.android.bluetooth");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.chooser)));
        } catch (Exception ignored) {
        }

    }

    @OnClick
    protected void onThemes() {
        startActivity(new Intent(this, ThemesActivity.class));
    }


    @OnClick
    protected void onDisabledAds() {
        // Opens the premium promotion; buying premium later hides the disabled-ads tile, as
        // checked in onCreate.
        PurchaseHelper.openPromo(this);
    }

    @OnClick
    protected void onBackClicked() {
        // An IllegalStateException from onBackPressed is swallowed, which leaves the screen open
        // instead of crashing.
        try {
            onBackPressed();
        } catch (IllegalStateException ignored) {
        }
    }

    @OnClick
    protected void onSettings() {
        startActivity(new Intent(this, SettingsActivityNew.class));
    }

    @OnClick
    protected void onHistory() {
        // The history screen starts first, and the ad is then shown over the flow for users who
        // are not premium.
        startActivity(new Intent(this, HistoryActivity.class));

        // Math.random returns a value in [0, 1), so the test passes about 30% of the time. The
        // interstitial was preloaded in onCreate, and the personalization flag comes from the
        // settings.
        if (!PurchaseHelper.isPremium() && Math.random() > 0.7) {
            AppodealInterstitialLoader.showInterstitial(this, false, App.getSettings().isPersonalizeAd(), null);
        }

    }

    @OnClick
    protected void open() {
        if (resultText.startsWith("http://") || resultText.startsWith("https://")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resultText)));
            } catch (Exception ignored) {
            }
        } else {
            copyToClipboard();
        }
    }

    @OnClick
    protected void onCopy() {
        copyToClipboard();
    }


    @OnClick
    protected void share() {
        // Unlike onSendToSW, no package is set here, so the chooser lists every app that accepts
        // plain text. Failures are swallowed.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, resultText);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.chooser)));
        } catch (Exception ignored) {
        }
    }

    private void copyToClipboard() {
        // The confirmation snackbar is anchored to flRoot and is shown before the clip is written,
        // so it appears even if the clipboard call fails afterwards.
        Snackbar.make(flRoot, getString(R.string.copied), Snackbar.LENGTH_SHORT)
                .show();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description attached to the clip. The copied content is resultText.
        ClipData clip = ClipData.newPlainText("text label", resultText);
        clipboard.setPrimaryClip(clip);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind, and bind must run
        // before any bound view is touched below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_scan);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives null. handleScanResult treats null like empty and returns false,
        // so the text path below runs.
        String resultScan = intent.getStringExtra("RESULT_SCAN");

        // The scan is counted and saved before any routing, so it counts whether or not the
        // payload is handled. The rate-us check further down sees the new value.
        App.getSettings().setSuccessfullyScanCount(App.getSettings().getSuccessfullyScanCount() + 1);
        App.getSettings().saveSettings();

        // Preloading here lets onHistory show an interstitial without waiting for one to load.
        AppodealInterstitialLoader.preloadInterstitial(this, false, App.getSettings().isPersonalizeAd());


        // On true, another app or a result dialog has already been launched, so this screen closes
        // and the text views below are never filled.
        if (handleScanResult(resultScan)) {
            finish();
        } else {
            // Started without the extra, the screen shows and copies an empty text.
            resultText = resultScan != null ? resultScan : "";


            // With a null extra the view keeps its layout text, while resultText is already the
            // empty string.
            if (resultScan != null) {
                tvTextResult.setText(resultScan);
            }


            // The label test is a plain substring check, so "http" anywhere in the text, not only
            // at the start, gives the browser label.
            if (resultText.contains("http") || resultText.contains("www.")) {
                buttonOpenInBrowser.setText(R.string.open_in_browser);
            } else {
                buttonOpenInBrowser.setText(R.string.copy);
            }

            // Premium users have no ads to disable, so the tile is removed from layout with GONE
            // rather than just hidden.
            if (PurchaseHelper.isPremium()) {
                flDisabledAds.setVisibility(View.GONE);
            }


            // Feedback

            llRateUs.setVisibility(View.GONE);
            // Rate-us type 0 means a coin flip on every unhandled scan until the user has rated.
            // Math.random() > 0.5 passes about half the time, and each display is logged with
            // user_type 0.
            if (App.getSettings().getRateUsType() == 0) {
                if (!App.getSettings().isRateUs()) {
                    if (Math.random() > 0.5) {
                        llRateUs.setVisibility(View.VISIBLE);
                        Analytics.logEvent("rate_us_show", "user_type", "0");
                    }
                }
            } else if (!App.getSettings().isRateUs() && App.getSettings().getRateUsType() == 1) {
                // Type 1 shows the panel on every unhandled scan from the third counted scan
                // onward, until rated. For example, the third scan raises the count from 2 to 3 in
                // onCreate and passes this test.
                if (App.getSettings().getSuccessfullyScanCount() >= 3) {
                    llRateUs.setVisibility(View.VISIBLE);
                    Analytics.logEvent("rate_us_show", "user_type", "1");

                }
            }


        }


    }

    /**
     * Handles a tap on any of the five stars. The tapped view's id gives a rating from 1 to 5, and
     * the rating decides where the user is sent next.
     */
    @OnClick
    public void onBtnApplyClicked(View view) {
        // Stays -1 if the view id matches no star. A rating of -1 then takes the email branch and
        // is logged as -1.
        int rateAmount = -1;

        switch (view.getId()) {

            case R.id.ivStar1:
                rateAmount = 1;
                break;

            case R.id.ivStar2:
                rateAmount = 2;
                break;

            case R.id.ivStar3:
                rateAmount = 3;
                break;

            case R.id.ivStar4:
                rateAmount = 4;
                break;

            case R.id.ivStar5:
                rateAmount = 5;
                break;

        }


        // Rating is marked done and saved before any intent starts, so the panel is not offered
        // again even if the store or email app fails to open.
        App.getSettings().setRateUs(true);
        App.getSettings().saveSettings();
        llRateUs.setVisibility(View.GONE);

        try {
            // Ratings of 4 or 5 open this app's store page, built from the package name. Ratings
            // of 3 or less, or -1, open an email chooser with the subject and report text instead.
            if (rateAmount >= 4) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + App.getAppContext().getPackageName()));
                startActivity(intent);

            } else {
                // SENDTO with a mailto URI limits the chooser to email apps. The recipient is also
                // set as EXTRA_EMAIL.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subj));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.report));
                startActivity(Intent.createChooser(emailIntent, "Send Email via"));
            }

        } catch (Exception ignored) {

        }


        // The event name ends with the rate-us type, for example rate_us_click_1 with rate_amount
        // 4, so the two show modes can be told apart.
        Analytics.logEvent("rate_us_click_" + App.getSettings().getRateUsType(), "rate_amount", "" + rateAmount);

    }


    // handle result.
    private boolean handleScanResult(String scanResult) {
        // Returns true only when it has started an intent or shown a result dialog, and the caller
        // then finishes the activity. Checks run in order and the first match wins. The calendar
        // and contact cases use contains rather than a prefix test, so they are tried last. Email,
        // SMS, phone, social and geo prefixes are compared in lower case, while the MATMSG and
        // Wi-Fi prefixes must match exactly.
        if (TextUtils.isEmpty(scanResult)) {
            return false;
        }

        // A parse or launch failure inside this branch returns false, so the raw text is shown
        // instead.
        if (scanResult.toLowerCase().startsWith(ContentFormats.Email.MAILTO_PREFIX)) {
            try {
                StringBuilder resultContent = new StringBuilder();
                // The scan result is split on the first literal question mark. The address is
                // everything before it, and cc, bcc, subject and body are read from the part after
                // it.
                String scanResultContent = scanResult.replace(ContentFormats.Email.MAILTO_PREFIX, "");
                String[] partResult = scanResultContent.split("\\?");

                // split drops trailing empty strings, so content made only of question marks gives
                // an empty array. The branch is then skipped, and the method reaches the final
                // return false.
                if (partResult.length > 0) {

                    String emailID = partResult[0];

                    if (!emailID.isEmpty()) {
                        resultContent.append(getString(R.string.strTo) + ": " + emailID + ContentFormats.newline);
                    }

                    if (partResult.length > 1) {
                        if (!ResultUtils.isNullOrEmpty(partResult[1])) {
                            // a dummy host lets Uri parse the query part
                            Uri uri = Uri.parse("http://query.example?" + partResult[1]);
                            // Each field is appended only when present and non-empty. A missing
                            // key returns null from getQueryParameter and is skipped.
                            if (uri.getQueryParameterNames().size() > 0) {

                                if (!ResultUtils.isNullOrEmpty(uri.getQueryParameter(ContentFormats.Email.EMAIL_CC))) {
                                    resultContent.append(ContentFormats.newline + getString(R.string.strCC) + ": " + uri.getQueryParameter(ContentFormats.Email.EMAIL_CC));
                                }
                                if (!ResultUtils.isNullOrEmpty(uri.getQueryParameter(ContentFormats.Email.EMAIL_BCC))) {
                                    resultContent.append(ContentFormats.newline + getString(R.string.strBCC) + ": " + uri.getQueryParameter(ContentFormats.Email.EMAIL_BCC));
                                }
                                if (!ResultUtils.isNullOrEmpty(uri.getQueryParameter(ContentFormats.Email.EMAIL_SUBJECT_KEY))) {
                                    resultContent.append(ContentFormats.newline + getString(R.string.strSubject) + ": " + uri.getQueryParameter(ContentFormats.Email.EMAIL_SUBJECT_KEY));
                                }
                                if (!ResultUtils.isNullOrEmpty(uri.getQueryParameter(ContentFormats.Email.EMAIL_BODY_KEY))) {
                                    resultContent.append(ContentFormats.newline + getString(R.string.strBody) + ": " + uri.getQueryParameter(ContentFormats.Email.EMAIL_BODY_KEY));
                                }
                            }


                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The intent carries the original scanned URI unchanged; the parsed fields
                    // above do not alter what the mail app receives.
                    intent.setData(Uri.parse(scanResult));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        } else if (scanResult.startsWith(ContentFormats.Email.MATMSG_PREFIX)) {
            // Rebuilds a mailto URI from the semicolon-terminated TO, SUB and BODY fields. For
            // example, to a, subject s and body b give the mailto prefix, then a?subject=s&body=b.
            try {
                StringBuilder resultContent = new StringBuilder();
                StringBuilder mailTo = new StringBuilder();

                String toMail = ResultUtils.extractField(scanResult, ContentFormats.Email.MATMSG_TO, ContentFormats.semicolon);
                String subject = ResultUtils.extractField(scanResult, ContentFormats.Email.MATMSG_SUBJECT, ContentFormats.semicolon);
                String body = ResultUtils.extractField(scanResult, ContentFormats.Email.MATMSG_BODY, ContentFormats.semicolon);


                if (!ResultUtils.isNullOrEmpty(toMail)) {
                    // Without a recipient the prefix is never added, so the URI starts at
                    // ?subject= or ?body=. A string with no fields at all gives an empty URI.
                    mailTo.append(ContentFormats.Email.MAILTO_PREFIX + toMail);
                    resultContent.append(getString(R.string.strTo) + ": " + toMail + ContentFormats.newline);
                }
                if (!ResultUtils.isNullOrEmpty(subject)) {
                    mailTo.append("?subject=" + subject);
                    resultContent.append(getString(R.string.strSubject) + ": " + subject + ContentFormats.newline);

                }
                if (!ResultUtils.isNullOrEmpty(body)) {
                    // the body starts the query when no subject was added
                    mailTo.append((ResultUtils.isNullOrEmpty(subject) ? "?body=" : "&body=") + body);
                    resultContent.append(getString(R.string.strBody) + ": " + body + ContentFormats.newline);
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailTo.toString()));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }

        } else if (scanResult.toLowerCase().startsWith(ContentFormats.Sms.SMS_PREFIX)) {
            // Any exception, such as no app for SMS, returns false and the raw text is shown.
            try {
                String address;
                String body = "";
                // The second colon-separated segment is the number and the rest, colons included, is
                // the message. A payload with only the prefix launches nothing and falls through to
                // false.
                String[] partsResult = scanResult.split(ContentFormats.colon, 3);
                StringBuilder promptText = new StringBuilder();

                if (partsResult.length > 1) {
                    address = partsResult[1];
                    promptText.append(getString(R.string.strPhoneNumber) + ": " + address + ContentFormats.newline);
                } else {
                    address = "";
                }
                if (partsResult.length > 2) {
                    body = partsResult[2];
                    promptText.append(getString(R.string.strMessage) + ": " + body);
                }

                if (partsResult.length > 1) {
                    // Only the number goes into the URI. The message travels separately as the
                    // sms_body extra and is empty when the third segment is absent.
                    Uri smsToUri = Uri.parse(String.format(ContentFormats.Sms.SMS_PREFIX + "%s", address));
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", body);
                    startActivity(intent);
                    return true;

                }
            } catch (Exception e) {
                return false;

            }

        } else if (scanResult.toLowerCase().startsWith(ContentFormats.Tel.TEL_PREFIX)) {
            // Shows a dialog rather than dialing. The text shown has the tel prefix removed, while
            // the full scanned string is also passed to the dialog helper. No exception is caught
            // here.
            ResultUtils.showResultDialog(this, scanResult, getString(R.string.strPhoneNumber) + ": " + scanResult.replace(ContentFormats.Tel.TEL_PREFIX, ""), R.mipmap.ic_launcher, getString(R.string.strPhoneNumber));
            return true;
        } else if (scanResult.toLowerCase().startsWith(ContentFormats.Instagram.INSTAGRAM_PREFIX)) {
            // split treats the prefix as a regular expression, and the last segment is used as the
            // username. For example, the prefix followed by a name splits into an empty string and
            // the name.
            String[] parts = scanResult.split(ContentFormats.Instagram.INSTAGRAM_PREFIX);
            String username = parts[parts.length - 1];
            Uri uri = Uri.parse("http://instagram.com/_u/" + username);
            Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Targeting the app package makes startActivity throw ActivityNotFoundException when
            // the app is missing. The catch then opens the same profile as a web URL, and that
            // fallback launch is not guarded.
            instagramIntent.setPackage("com.instagram.android");

            try {
                startActivity(instagramIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + username)));
            }
            return true;

        } else if (scanResult.toLowerCase().startsWith(ContentFormats.Twitter.TWITTER_PREFIX)) {
            Intent intent;
            // The username is taken from the last split segment, as in the Instagram branch.
            String[] parts = scanResult.split(ContentFormats.Twitter.TWITTER_PREFIX);
            String username = parts[parts.length - 1];

            try {
                // getPackageInfo throws when the app is not installed, which switches to the web
                // profile URL. When the app is found, the username is passed as the user_id value.
                getPackageManager().getPackageInfo("com.twitter.android", 0);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + username));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (Exception e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + username));
            }
            startActivity(intent);
            return true;

        } else if (scanResult.toLowerCase().startsWith(ContentFormats.Facebook.FACEBOOK_PREFIX)) {
            // The last segment becomes the profile, and createFacebookIntent picks the app or web
            // form.
            String[] parts = scanResult.split(ContentFormats.Facebook.FACEBOOK_PREFIX);
            String profile = parts[parts.length - 1];
            Intent facebookIntent = createFacebookIntent(profile);
            startActivity(facebookIntent);
            return true;
        } else if (scanResult.toLowerCase().startsWith(ContentFormats.Geo.GEO_PREFIX)) {
            // The prefix is removed with a case-sensitive replace, even though the match test
            // above was done in lower case.
            String eventBody = scanResult.replace(ContentFormats.Geo.GEO_PREFIX, "");
            StringBuilder geoPromptText = new StringBuilder();

            // Comma split: the first segment is latitude. The second is shown as longitude, and
            // the place name is taken from after "q=". E.g. "48.85,2.35?q=Paris" gives latitude
            // 48.85, longitude segment "2.35?q=Paris", location Paris. A missing segment or place
            // name shows empty.
            String[] splitGeoResult = eventBody.split(",");
            String longitude = splitGeoResult.length > 1 ? splitGeoResult[1] : "";
            String[] placeName = longitude.split("q=");

            geoPromptText
                    .append(getString(R.string.strLocationLAT) + ": " + splitGeoResult[0] + ContentFormats.newline)
                    .append(getString(R.string.strLocationLng) + ": " + longitude + ContentFormats.newline)
                    .append(getString(R.string.strLocation) + ": " + (placeName.length > 1 ? placeName[1] : ""));
            ResultUtils.showResultDialog(this, scanResult, geoPromptText.toString(), R.mipmap.ic_launcher, getString(R.string.strLocation));
            return true;
        } else if (scanResult.startsWith(ContentFormats.Wifi.WIFI_PREFIX)) {
            // Fields are read up to the next semicolon. The connection itself is delegated to
            // ResultUtils.connectToWifi, and the method returns true without checking whether
            // connecting succeeded.
            String ssid = ResultUtils.extractField(scanResult, ContentFormats.Wifi.WIFI_SSID, ContentFormats.semicolon);
            String password = ResultUtils.extractField(scanResult, ContentFormats.Wifi.WIFI_PASSWORD, ContentFormats.semicolon);
            String type = ResultUtils.extractField(scanResult, ContentFormats.Wifi.WIFI_TYPE, ContentFormats.semicolon);
            StringBuilder wifiPrompt = new StringBuilder();

            wifiPrompt
                    .append("SSID : " + ssid + ContentFormats.newline)
                    .append("Pass : " + password + ContentFormats.newline)
                    .append("Type : " + type);
            ResultUtils.connectToWifi(this, type, ssid, password, false);
            return true;
        } else if (scanResult.contains(ContentFormats.VEvent.VEVENT_BEGIN)) {
            // Any exception in this branch returns false, and the raw event text is then shown.
            try {
                StringBuilder veventPrompt = new StringBuilder();
                String summary = ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_SUMMARY, ContentFormats.newline);
                // Fields are read up to the end of their line, and the start and end values are
                // parsed with the shared ISO format.
                Date dtStart = ResultUtils.parseDate(ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_START, ContentFormats.newline), ContentFormats.isoDateFormat);

                Date dtEnd = ResultUtils.parseDate(ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_END_TIME, ContentFormats.newline), ContentFormats.isoDateFormat);

                String location = ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_LOCATION, ContentFormats.newline);
                String desc = ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_DESCRIPTION, ContentFormats.newline);
                // a line break in the description is written as the escape \n
                if (desc != null) desc = desc.replace("\\n", ContentFormats.newline);


                veventPrompt
                        .append("Title : " + summary + ContentFormats.newline)
                        .append("Start DateTime : " + ResultUtils.formatDate(ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_START, ContentFormats.newline), ContentFormats.isoDateFormat) + ContentFormats.newline)
                        .append("End DateTime : " + ResultUtils.formatDate(ResultUtils.extractField(scanResult, ContentFormats.VEvent.VEVENT_END_TIME, ContentFormats.newline), ContentFormats.isoDateFormat) + ContentFormats.newline)
                        .append("Location : " + location + ContentFormats.newline)
                        .append("Description : " + desc + ContentFormats.newline);

                Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
                // If either date is null, getTime throws here, the catch returns false and no
                // calendar screen opens.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dtStart.getTime());
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dtEnd.getTime());
                intent.putExtra(CalendarContract.Events.TITLE, summary);
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
                intent.putExtra(CalendarContract.Events.DESCRIPTION, desc);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }

        } else if (scanResult.contains(ContentFormats.VCard.VCARD_BEGIN)) {
            try {
                // The BEGIN and VERSION markers are removed first, so field extraction runs only
                // on the remaining lines.
                scanResult = scanResult.replace(ContentFormats.VCard.VCARD_BEGIN, "");
                scanResult = scanResult.replace(ContentFormats.VCard.VCARD_VERSION, "");
                StringBuilder vcardPrompt = new StringBuilder();
                String name = ResultUtils.extractField(scanResult, ContentFormats.VCard.VCARD_NAME, ContentFormats.newline);
                String tel = ResultUtils.extractField(scanResult, ContentFormats.VCard.VCARD_TEL, ContentFormats.newline);
                String email = ResultUtils.extractField(scanResult, ContentFormats.VCard.VCARD_EMAIL, ContentFormats.newline);
                String address = ResultUtils.extractField(scanResult, ContentFormats.VCard.VCARD_ADDRESS, ContentFormats.newline);

                if (!ResultUtils.isNullOrEmpty(name)) {
                    vcardPrompt.append("Name : " + name + ContentFormats.newline);
                }
                if (!ResultUtils.isNullOrEmpty(tel)) {
                    vcardPrompt.append("Phone : " + tel + ContentFormats.newline);
                }
                if (!ResultUtils.isNullOrEmpty(email)) {
                    vcardPrompt.append("Email : " + email + ContentFormats.newline);
                }
                if (!ResultUtils.isNullOrEmpty(address)) {
                    vcardPrompt.append("Address : " + address + ContentFormats.newline);

                }

                // Missing fields are passed as empty strings rather than left out, so the contacts
                // editor always gets all four extras.
                Intent vcardIntent = new Intent(Intent.ACTION_INSERT);
                vcardIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                vcardIntent
                        .putExtra(ContactsContract.Intents.Insert.NAME, ResultUtils.isNullOrEmpty(name) ? "" : name)
                        .putExtra(ContactsContract.Intents.Insert.PHONE, ResultUtils.isNullOrEmpty(tel) ? "" : tel)
                        .putExtra(ContactsContract.Intents.Insert.EMAIL, ResultUtils.isNullOrEmpty(email) ? "" : email)
                        .putExtra(ContactsContract.Intents.Insert.POSTAL, ResultUtils.isNullOrEmpty(address) ? "" : address);
                startActivity(vcardIntent);
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        // Reached when nothing matched, or when the mailto or SMS branch launched nothing. The
        // caller then shows the raw text.
        return false;
    }


    /**
     * Builds a view intent for the profile. The app URI is used when getPackageInfo finds the app,
     * and any exception from that lookup, such as the package being absent, selects the web
     * address instead.
     */
    private Intent createFacebookIntent(String url) {
        String uri;
        try {
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            uri = "fb://profile/" + url;
        } catch (Exception e) {
            uri = "https://www.facebook.com/" + url;
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

}
