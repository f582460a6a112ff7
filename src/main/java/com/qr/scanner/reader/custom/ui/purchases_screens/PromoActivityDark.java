/*
 * Runs a paywall screen offering a monthly subscription, a yearly subscription and a one-time
 * forewer_pro purchase. onCreate binds the views, builds an in-app client and a subscription
 * client, wraps them in a PurchaseManager and starts it. It then requests product details. The
 * manager reports back through the listener methods, which store each SkuDetails and fill in the
 * price labels. Buy taps launch a purchase only once the matching details have arrived. A
 * successful purchase sets a flag in App settings, logs an event and closes the screen. Every exit
 * goes through onBackPressed, which can open an offer screen instead.
 */
package com.qr.scanner.reader.custom.ui.purchases_screens;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.analytics.Analytics;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.billing.PurchaseManager;

import kotlin.Unit;

import io.github.armcha.autolink.AutoLinkItem;
import io.github.armcha.autolink.AutoLinkTextView;
import io.github.armcha.autolink.MODE_URL;

import java.util.ArrayList;
import java.util.List;

import lib.billing.sdk.client.ActivityBillingClient;
import lib.billing.sdk.client.AppBillingClient;
import lib.billing.sdk.client.BillingCallbacks;
import lib.billing.sdk.inapp.InAppSDK;
import lib.billing.sdk.subscriptions.SubscriptionsSDK;

public class PromoActivityDark extends AppCompatActivity implements PurchaseManager.PurchaseManagerListener {

    //** Fields *********************************************************************************
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.tvPriceBasic)
    protected TextView tvPriceBasic;
    @BindView(R.id.tvPriceBasicWeek)
    protected TextView tvPriceBasicWeek;
    @BindView(R.id.cvBasic)
    protected CardView cvBasic;
    @BindView(R.id.tvPriceSuper)
    protected TextView tvPriceSuper;
    @BindView(R.id.tvPriceSuperWeek)
    protected TextView tvPriceSuperWeek;
    @BindView(R.id.tvBottomText)
    protected AutoLinkTextView tvBottomText;
    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;

    /**
     * Created in onCreate and stopped in onDestroy. All billing calls go through it.
     */
    private PurchaseManager presenter;
    /**
     * These three stay null until a details callback delivers the matching product, and the buy
     * handlers check for that.
     */
    private SkuDetails yearSkuDetails;
    private SkuDetails monthSkuDetails;
    private SkuDetails foreverSkuDetails;
    @BindView(R.id.tvPriceStart)
    protected TextView tvPriceStart;
    @BindView(R.id.tvPriceStartPerWeek)
    protected TextView tvPriceStartPerWeek;
    @BindView(R.id.tvGetPro)
    protected TextView tvGetPro;
    /**
     * Nothing in this class assigns it, so it stays -1 and onPurchaseSuccess skips setResult.
     */
    private int resultCode = -1;

    @Override
    public void onPurchaseFailed(String error) {
    }

    /**
     * Opens the link's original URL, not its replaced display text. It returns null as the Kotlin
     * Unit result the autolink callback expects. startActivity throws ActivityNotFoundException
     * when no app can view the URL.
     */
    private Unit openLink(AutoLinkItem link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getOriginalText())));
        return null;
    }

    /**
     * Takes a View so it fits the snackbar action as a method reference.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Finds URLs in fullText and shows them under display names. The two legal URLs become their
     * page titles, and every other URL, including the support link passed in, shows as "Cancel".
     * Links are drawn in normal weight, underlined and white, and a tap opens the real address.
     */
    private void setupBottomText(AutoLinkTextView tv, String fullText) {
        tv.addAutoLinkMode(MODE_URL.INSTANCE);
        tv.attachUrlProcessor(url -> {
            if (url.equalsIgnoreCase("http://legal.example/terms.php")) {
                return "Terms and Conditions";
            }
            if (url.equalsIgnoreCase("http://legal.example/PrivacyPolicy.php")) {
                return "Privacy Policy";
            }
            return "Cancel";
        });
        tv.addSpan(MODE_URL.INSTANCE, new StyleSpan(Typeface.NORMAL), new UnderlineSpan());
        tv.setUrlModeColor(Color.parseColor("#ffffff"));
        tv.setText(fullText);
        tv.onAutoLinkClick(link -> openLink(link));
    }

    /**
     * Subscriptions and the one-time product are queried separately. These ids must match the
     * strings compared in the detail callbacks and in onPurchaseSuccess.
     */
    private void requestSkus() {
        List<String> skuList = new ArrayList<>();
        List<String> purchaseList = new ArrayList<>();
        skuList.add("subscribe_month");
        skuList.add("subscribe_year");
        purchaseList.add("forewer_pro");

        presenter.querySubscriptionDetails(skuList);
        presenter.queryInAppDetails(purchaseList);
    }

    @Override
    public void onError(Throwable throwable) {
        // LENGTH_INDEFINITE keeps the bar on screen until its Back action runs goBack, which goes
        // through onBackPressed.
        Snackbar snackbar = Snackbar.make(flRoot, getString(R.string.error_internet), BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.setAction(R.string.back, this::goBack);
        snackbar.show();
    }

    @Override
    public void onPurchaseSuccess(String sku) {
        // Checks whether the product id contains sku, so an exact id matches. Branches are tried
        // in the order month, year, forever.
        if ("subscribe_month".contains(sku)) {
            App.getSettings().setStartBuy(true);
            Analytics.logEvent("purchase_month_success_buy_1");
        } else if ("subscribe_year".contains(sku)) {
            App.getSettings().setBasicBuy(true);
            Analytics.logEvent("purchase_year_success_buy_1");
        } else if ("forewer_pro".contains(sku)) {
            App.getSettings().setForeverBuy(true);
            Analytics.logEvent("purchase_unlimited_success_buy_1");
        }
        // Settings are saved once after whichever flag was set. An unmatched sku still saves and
        // finishes.
        App.getSettings().saveSettings();

        if (resultCode != -1) {
            setResult(resultCode);
        }

        finish();
    }

    @Override
    public void onPurchaseCanceled() {
    }

    @Override
    public void onInAppDetails(List<SkuDetails> skuDetails) {
        // Either details callback hides the progress overlay, even when its list is empty.
        flProgressBar.setVisibility(View.GONE);

        for (SkuDetails sku : skuDetails) {
            // Only forewer_pro is read from this list, and any other entry is skipped.
            if (sku.getSku().equalsIgnoreCase("forewer_pro")) {
                this.foreverSkuDetails = sku;
                long priceMicroUnits = sku.getPriceAmountMicros();
                float price = priceMicroUnits;
                double precision = 1.0;

                // Builds 10^6; getPriceAmountMicros() is divided by it, e.g. 4990000 becomes 4.99.
                // %.2f rounds and uses the default locale's decimal separator.
                for (int i = 0; i < 6; i++) {
                    precision *= 10;
                }

                price = (float) ((price * 1.0) / precision);

                // The currency code is lowercased and appended, so 4990000 micros in USD shows
                // "4.99 usd".
                tvPriceSuper.setText(String.format("%.2f", price) + " " + foreverSkuDetails.getPriceCurrencyCode().toLowerCase());
                // The second label shows the same price followed by the one_payment string.
                tvPriceSuperWeek.setText(String.format("%.2f", price) + " " + foreverSkuDetails.getPriceCurrencyCode().toLowerCase() + " " + App.getAppContext().getResources().getString(R.string.one_payment));
            }
        }
    }

    @Override
    public void onSubscriptionDetails(List<SkuDetails> skuDetails) {
        // Hidden here too, since the two detail requests may answer in either order.
        flProgressBar.setVisibility(View.GONE);
        for (SkuDetails sku : skuDetails) {
            if (sku.getSku().equalsIgnoreCase("subscribe_month")) {
                this.monthSkuDetails = sku;
                long priceMicroUnits = sku.getPriceAmountMicros();
                float price = priceMicroUnits;
                double precision = 1.0;

                // Uses the same 10^6 divisor as onInAppDetails.
                for (int i = 0; i < 6; i++) {
                    precision *= 10;
                }

                price = (float) ((price * 1.0) / precision);

                tvPriceStart.setText(String.format("%.2f", price) + " " + monthSkuDetails.getPriceCurrencyCode().toLowerCase());
                // The weekly figure treats a month as 4 weeks, so 12.00 shows "3.00" per week.
                tvPriceStartPerWeek.setText(String.format("%.2f", price / 4) + " " + monthSkuDetails.getPriceCurrencyCode().toLowerCase() + " " + App.getAppContext().getResources().getString(R.string.per_week));
            } else if (sku.getSku().equalsIgnoreCase("subscribe_year")) {
                this.yearSkuDetails = sku;
                long priceMicroUnits = sku.getPriceAmountMicros();
                float price = priceMicroUnits;
                double precision = 1.0;

                for (int i = 0; i < 6; i++) {
                    precision *= 10;
                }

                price = (float) ((price * 1.0) / precision);

                tvPriceBasic.setText(String.format("%.2f", price) + " " + yearSkuDetails.getPriceCurrencyCode().toLowerCase());
                // The weekly figure divides the yearly price by 52, so 52.00 shows "1.00" per
                // week.
                tvPriceBasicWeek.setText(String.format("%.2f", price / 52) + " " + yearSkuDetails.getPriceCurrencyCode().toLowerCase() + " " + App.getAppContext().getResources().getString(R.string.per_week));
            }
            // Runs once for every entry, after the price branches, and rebuilds the bottom text
            // with the support link as its format argument. It does not run when the list is
            // empty.
            setupBottomText(tvBottomText, getString(R.string.bottom_text_subscribe,
                    "https://support.google.com/googlenews/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to the presenter after the default handling.
        super.onActivityResult(requestCode, resultCode, data);

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        boolean isSubscribed = App.getSettings().isOfferSuccessBuy();
        boolean isPurchasePremium = PurchaseHelper.isPremium();

        // && binds tighter than ||, so premium users always leave normally. Subscribed users leave
        // normally when Math.random() < 0.90, about 90% of the time. In the other 10%, or when not
        // subscribed, the offer screen opens instead.
        if (isSubscribed && !(Math.random() >= 0.90) || isPurchasePremium) {
            super.onBackPressed();
        } else {
            PurchaseHelper.openOffer(this);
            // Finishing after openOffer keeps this screen off the back stack behind the offer.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_dark);

        ButterKnife.bind(this);
        // The pulse animation on the yearly card starts once, at creation.
        cvBasic.startAnimation(AnimationUtils.loadAnimation(this,R.anim.simply_pulse));
        // The in-app client gets the application context, while the subscription client is given
        // this activity.
        InAppSDK inAppBillingService = new InAppSDK(new AppBillingClient(getApplicationContext(), new BillingCallbacks<>()));
        SubscriptionsSDK purchaseExecutor = new SubscriptionsSDK(getApplicationContext(),
                new ActivityBillingClient(this, new BillingCallbacks<>()));

        presenter = new PurchaseManager(this, inAppBillingService, purchaseExecutor);
        // requestSkus comes after start, so the detail queries go through a manager that is
        // already started.
        presenter.start();
        requestSkus();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy. Settings are saved again even when no
        // purchase happened.
        presenter.stop();
        App.getSettings().saveSettings();

        super.onDestroy();
    }

    @OnClick
    protected void onStartBuyClicked() {
        // A tap before the monthly details arrive does nothing.
        if (monthSkuDetails != null) {
            presenter.launchPurchase(monthSkuDetails, this);
        }
    }

    @OnClick
    protected void onBasicBuyClicked() {
        // Ignored until the yearly details arrive.
        if (yearSkuDetails != null) {
            presenter.launchPurchase(yearSkuDetails, this);
        }
    }

    @OnClick
    protected void onSuperBuyClicked() {
        // Ignored until the one-time product details arrive.
        if (foreverSkuDetails != null) {
            presenter.launchPurchase(foreverSkuDetails, this);
        }
    }

    @OnClick
    protected void onCloseClicked() {
        // Close and continue both go through onBackPressed, so the offer rule applies to them as
        // well.
        onBackPressed();
    }

    @OnClick
    protected void onContinueClicked() {
        onBackPressed();
    }
}
