/*
 * Shows a single yearly subscription offer and runs its purchase. onCreate binds the views, builds
 * a PurchaseManager over an in-app client and a subscriptions client, starts it and asks for the
 * details of the "subscribe_offer" product. The manager answers through the
 * PurchaseManagerListener callbacks. When the details arrive, the prices and the linked terms text
 * are filled in and selectedDetails is set, which lets the buy button act. A successful purchase
 * updates the app settings, optionally sets a result code for the caller and closes the screen.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseManager;

import io.github.armcha.autolink.AutoLinkItem;
import io.github.armcha.autolink.AutoLinkTextView;
import io.github.armcha.autolink.MODE_URL;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import lib.billing.sdk.client.ActivityBillingClient;
import lib.billing.sdk.client.AppBillingClient;
import lib.billing.sdk.client.BillingCallbacks;
import lib.billing.sdk.inapp.InAppSDK;
import lib.billing.sdk.subscriptions.SubscriptionsSDK;

public class OfferActivity extends AppCompatActivity implements PurchaseManager.PurchaseManagerListener {

    @BindView(R.id.buttonBuy)
    protected Button buttonBuy;
    @BindView(R.id.tvPrice)
    protected TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    protected TextView tvOldPrice;
    @BindView(R.id.tvPricePerWeek)
    protected TextView tvPricePerWeek;
    @BindView(R.id.tvBottomInfo)
    protected AutoLinkTextView tvBottomInfo;

    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;

    @BindView(R.id.ivCheck1)
    protected ImageView ivCheck1;
    @BindView(R.id.ivCheck2)
    protected ImageView ivCheck2;
    @BindView(R.id.ivCheck3)
    protected ImageView ivCheck3;
    @BindView(R.id.ivCheck4)
    protected ImageView ivCheck4;

    /**
     * Created in onCreate and stopped in onDestroy; every billing call in this activity goes
     * through it.
     */
    private PurchaseManager presenter;
    /**
     * Stays null until onSubscriptionDetails finds the offer product, so buy taps before then do
     * nothing.
     */
    private SkuDetails selectedDetails;
    /**
     * Result code to hand back on success, read from the launching intent; -1 means the caller
     * supplied none and no result is set.
     */
    private int purchaseSuccessCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);

        ivCheck1.setColorFilter(Color.WHITE);
        ivCheck2.setColorFilter(Color.WHITE);
        ivCheck3.setColorFilter(Color.WHITE);
        ivCheck4.setColorFilter(Color.WHITE);

        purchaseSuccessCode = getIntent().getIntExtra("PURCHASE_SUCCESS_CODE", -1);

        // The in-app client is built on the application context and the subscriptions client on
        // this activity; start() runs before the details query that follows.
        presenter = new PurchaseManager(this, new InAppSDK(
                new AppBillingClient(getApplicationContext(), new BillingCallbacks<>())),
                new SubscriptionsSDK(getApplicationContext(),
                        new ActivityBillingClient(this, new BillingCallbacks<>())));
        presenter.start();

        requestSkuDetails();
    }

    /**
     * Click handler for a link in the bottom text: it opens the link's original URL with an
     * ACTION_VIEW intent, and its Kotlin Unit return type lets it be passed as the library's click
     * lambda.
     */
    private Unit openLink(AutoLinkItem autoLinkItem) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(autoLinkItem.getOriginalText())));
        return null;
    }

    /**
     * Maps a link's URL to the text shown in its place, comparing without case: the terms and
     * privacy URLs get their titles, and any other URL, such as the help link placed in the offer
     * text, is shown as the cancel string.
     */
    private String getLinkTitle(String url) {
        if (url.equalsIgnoreCase("http://offer-app.example/terms.php"))
            return getString(R.string.terms_of_conditions);
        else if (url.equalsIgnoreCase("http://offer-app.example/PrivacyPolicy.php"))
            return getString(R.string.privacy_policy);
        else
            return getString(R.string.cancel);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * The URL mode, the title processor, the spans and the link color are all set before setText,
     * which is the call that receives the text to scan for links; the click handler is attached
     * last.
     */
    private void setupBottomInfo(AutoLinkTextView target, String fullDescription) {
        MODE_URL mode = MODE_URL.INSTANCE;

        target.addAutoLinkMode(mode);

        target.attachUrlProcessor(string -> {
            return getLinkTitle(string);
        });

        // Links are underlined but not bold. They take the
        // text's own color from the next call.
        target.addSpan(mode, new StyleSpan(Typeface.NORMAL), new UnderlineSpan());

        target.setUrlModeColor(target.getCurrentTextColor());
        target.setText(fullDescription);

        target.onAutoLinkClick(autoLinkItem -> openLink(autoLinkItem));
    }

    /**
     * Queries only the offer product; the reply arrives through onSubscriptionDetails.
     */
    private void requestSkuDetails() {
        List<String> list = new ArrayList<>();
        list.add("subscribe_offer");

        presenter.querySubscriptionDetails(list);
    }

    @Override
    public void onPurchaseSuccess(String sku) {
        // The offer flag is set only when sku occurs within "subscribe_offer". Settings are
        // saved in every case.
        if ("subscribe_offer".contains(sku)) {

            App.getSettings().setOfferSuccessBuy(true);
            App.getSettings().saveSettings();
        }

        App.getSettings().saveSettings();

        // -1 is the no-result marker from the intent, so the caller sees a result code only if it
        // supplied one.
        if (purchaseSuccessCode != -1) {
            setResult(purchaseSuccessCode);
        }

        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // Every manager error is shown as an internet error in a snackbar that stays until
        // dismissed; its back action leaves the screen through goBack.
        final Snackbar snackbar = Snackbar.make(flRoot, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.setAction(R.string.back, view -> goBack(view));
        snackbar.show();
    }

    @Override
    public void onPurchaseCanceled() {

    }

    @Override
    public void onPurchaseFailed(String message) {

    }


    @Override
    public void onInAppDetails(List<SkuDetails> skuDetails) {

    }

    @Override
    public void onSubscriptionDetails(List<SkuDetails> skuDetails) {
        // The progress overlay is hidden on any reply, even one without the offer product; in that
        // case the prices keep their layout text and buy taps do nothing.
        flProgressBar.setVisibility(View.GONE);

        for (SkuDetails details : skuDetails) {
            if (details.getSku().equalsIgnoreCase("subscribe_offer")) {
                selectedDetails = details;
                // Converts micros to currency units: a priceAmountMicros of 19990000 becomes
                // 19.99.
                float price = ((float) details.getPriceAmountMicros()) / (float) Math.pow(10, 6);

                tvPrice.setText(String.format("%.2f", price) + " " + selectedDetails.getPriceCurrencyCode().toLowerCase() + "/" + App.getAppContext().getResources().getString(R.string.year));
                // The weekly figure is the yearly price over 52 weeks: 19.99 gives 0.3844, shown
                // as 0.38.
                tvPricePerWeek.setText(String.format("%.2f", price / 52) + " " + selectedDetails.getPriceCurrencyCode().toLowerCase() + "/" + App.getAppContext().getResources().getString(R.string.week));
                // The struck-through old price treats the current price as 80% of it: 19.99 * 100
                // / 80 = 24.9875, shown as 24.99.
                String oldPriceStr = String.format("%.2f", 100 * price / 80) + " " + selectedDetails.getPriceCurrencyCode().toLowerCase() + "/" + App.getAppContext().getResources().getString(R.string.year);
                tvOldPrice.setText(oldPriceStr);
                // OR-ing the flag keeps the view's existing paint flags and adds the
                // strikethrough.
                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The format string receives the yearly price with its currency and the
                // subscriptions help URL; setupBottomInfo then turns that URL into a titled link.
                String bottomInfo = getString(R.string.free_days_trial_then_year_automatically_cancel_anytime_year_offer,
                        String.format("%.2f", price) + " " + selectedDetails.getPriceCurrencyCode().toLowerCase(),
                        "https://support.google.com/googlenews/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en");

                setupBottomInfo(tvBottomInfo, bottomInfo);
            }
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the manager after the default handling.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The manager is stopped before the activity's own teardown.
        presenter.stop();
        super.onDestroy();
    }

    @OnClick
    protected void onCloseClicked() {
        onBackPressed();
    }

    @OnClick
    protected void onBuyClicked() {
        // Guards against taps that come before the offer details have loaded.
        if (selectedDetails != null)
            presenter.launchPurchase(selectedDetails, this);
    }
}
