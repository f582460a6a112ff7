/*
 * Shows an offer for a yearly trial subscription, fills its price texts from store data, and lets
 * the user buy it or leave. onCreate binds the views, colours words in the headline, builds a
 * PurchaseManager from an in-app SDK and a subscription SDK, starts it, and asks for details of
 * one subscription SKU. The manager then calls the listener methods here. onSubscriptionDetails
 * stores the SKU and fills the prices and legal text, which onBuyClicked needs before it can
 * launch a purchase. onPurchaseSuccess records the trial and closes the screen, and onError offers
 * a way back. onDestroy stops the manager that onCreate started.
 */
package com.qr.scanner.reader.custom.ui.trial_screens;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.billing.sdk.client.ActivityBillingClient;
import lib.billing.sdk.client.AppBillingClient;
import lib.billing.sdk.client.BillingCallbacks;
import lib.billing.sdk.inapp.InAppSDK;
import lib.billing.sdk.subscriptions.SubscriptionsSDK;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.analytics.Analytics;
import com.qr.scanner.reader.custom.billing.PurchaseManager;

import kotlin.Unit;

import io.github.armcha.autolink.AutoLinkItem;
import io.github.armcha.autolink.AutoLinkTextView;
import io.github.armcha.autolink.MODE_URL;

import java.util.ArrayList;
import java.util.List;

public class TrialPromoBlackActivity extends AppCompatActivity implements PurchaseManager.PurchaseManagerListener {

	/**
	 * Created and started in onCreate and stopped in onDestroy. Every other method that uses it
	 * assumes onCreate has already run.
	 */
	private PurchaseManager billingManager;
	/**
	 * Stays null until onSubscriptionDetails finds the trial SKU.
	 */
	private SkuDetails selectedSku;

	@BindView(R.id.flProgressBar) protected FrameLayout flProgressBar;
	@BindView(R.id.flRoot) protected FrameLayout flRoot;

	@BindView(R.id.tvPrice) protected TextView tvPrice;
	@BindView(R.id.tvOldPrice) protected TextView tvOldPrice;
	@BindView(R.id.tvPricePerWeek) protected TextView tvPricePerWeek;
	@BindView(R.id.tvGetPro) protected TextView tvGetPro;

	@BindView(R.id.tvBottomInfo) protected AutoLinkTextView tvBottomInfo;
	@BindView(R.id.ibClose) protected ImageButton ibClose;

	@OnClick
	protected void onBuyClicked() {
		// With no details yet, or none matching the SKU, no purchase flow starts, but the tap is
		// still logged below.
		if (selectedSku != null) {
			billingManager.launchPurchase(selectedSku, this);
		}
		Analytics.logEvent("trial_offer_screen_clickbuy_4");
	}

	@OnClick
	protected void onCloseClicked() {
		Analytics.logEvent("trial_offer_screen_close_4");
		// Calls super directly because this class's onBackPressed is empty. This and the error
		// snackbar's back action are the only paths here that close the screen.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trial_promo_black);
		// Must come after setContentView, because the bound views are looked up in the inflated
		// layout. The fields used below are null until this call.
		ButterKnife.bind(this);

		Analytics.logEvent("trial_offer_screen_open_4");

		String getProText;
		int proIndex, discountIndex;
		getProText = tvGetPro.getText().toString();

		// indexOf gives -1 when a word is absent. Both highlighted words are three characters
		// long, which is why the span ends below are index + 3.
		proIndex = getProText.indexOf("PRO");
		discountIndex = getProText.indexOf("25%");

		// The spans are applied only when "PRO" is found after the first character, the "25%" one
		// only when the text has it. Otherwise the layout text is left plain.
		if (proIndex > 0) {
			Spannable spannable = new SpannableString(getProText);
			spannable.setSpan(
					new ForegroundColorSpan(getResources().getColor(R.color.yellow_sale)),
					proIndex, proIndex+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			if (discountIndex >= 0) {
				spannable.setSpan(
						new ForegroundColorSpan(getResources().getColor(R.color.yellow_sale)),
						discountIndex, discountIndex+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				);
			}

			tvGetPro.setText(spannable);
		}

		InAppSDK inAppSdk =
				new InAppSDK(new AppBillingClient(getApplicationContext(), new BillingCallbacks<>()));
		SubscriptionsSDK subscriptionsSdk =
				new SubscriptionsSDK(getApplicationContext(),
						new ActivityBillingClient(this, new BillingCallbacks<>()));

		// The activity is passed as the listener, so results come back through the overridden
		// listener methods below.
		billingManager = new PurchaseManager(this, inAppSdk, subscriptionsSdk);


		// Started before the SKU query below is sent. onDestroy pairs this call with stop.
		billingManager.start();

		requestSkuDetails();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each activity result is passed on to the manager unfiltered, after the default handling.
		billingManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Stops the manager before the activity itself is torn down.
		billingManager.stop();
		super.onDestroy();
	}

	/**
	 * Configures URL detection, captions, underline, colour and click handling first, and only
	 * then sets the text, so the text is handled with these settings in place.
	 */
	private void setupBottomInfo(AutoLinkTextView view, String info) {


		view.addAutoLinkMode(MODE_URL.INSTANCE);
		// Shows a caption instead of the raw link
		view.attachUrlProcessor(url -> {
			if (url.equalsIgnoreCase("http://legal.example/terms.php")) {
				return "Terms and Conditions";
			} else if (url.equalsIgnoreCase("http://legal.example/PrivacyPolicy.php")) {
				return "Privacy Policy";
			}
			// Any URL other than the two legal pages, such as the third link passed into the
			// bottom text, is shown with this caption.
			return "Cancel";
		});

		view.addSpan(
				MODE_URL.INSTANCE,
				new StyleSpan(Typeface.NORMAL),
				new UnderlineSpan()
		);
		view.setUrlModeColor(ContextCompat.getColor(this, R.color.dark_grey_text_color));

		view.setText(info);
		// Clicks go to openLink, which opens the real link and not the caption shown.
		view.onAutoLinkClick(this::openLink);
	}

	private Unit openLink(AutoLinkItem link) {
		// getOriginalText is the full URL, not the caption from the URL processor, so the view
		// intent gets a real address.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getOriginalText()));
		startActivity(intent);
		return null;
	}

	private void requestSkuDetails() {
		List<String> skuList = new ArrayList<>();
		// Only this one SKU is requested. onSubscriptionDetails and onPurchaseSuccess compare
		// against the same id.
		skuList.add("subscribe_year_trial");
		billingManager.querySubscriptionDetails(skuList);
	}

	@Override
	public void onError(Throwable throwable) {
		// LENGTH_INDEFINITE keeps the message up until it is dismissed or its action is tapped.
		// The progress overlay is not hidden on this path.
		Snackbar snackbar = Snackbar.make(flRoot, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
		snackbar.setActionTextColor(getResources().getColor(R.color.white));
		// goBack goes to super, past the empty onBackPressed override, so this action leaves the
		// screen.
		snackbar.setAction(R.string.back, this::goBack);
		snackbar.show();

	}

	@Override
	public void onPurchaseSuccess(String skuId) {
		if ("subscribe_year_trial".contains(skuId)) {
			// The flag is set and then saved, so it is persisted before the screen finishes.
			App.getSettings().setSuperTrialBuy(true);
			App.getSettings().saveSettings();
		}
		Analytics.logEvent("trial_offer_screen_success_buy_4");
		// Closes the screen for any SKU reported, whether or not the flag above was set.
		finish();
	}

	/**
	 * A canceled or failed purchase leaves the screen open with the offer, so buy can be tapped
	 * again.
	 */
	@Override
	public void onPurchaseCanceled() {

	}

	@Override
	public void onPurchaseFailed(String errorMessage) {

	}

	/**
	 * In-app details are ignored, since only the subscription query is made here.
	 */
	@Override
	public void onInAppDetails(List<SkuDetails> details) {
	}

	@Override
	public void onSubscriptionDetails(List<SkuDetails> details) {

		// The overlay is hidden as soon as any answer arrives. On an empty list, selectedSku stays
		// null and the price views keep their layout text.
		flProgressBar.setVisibility(View.GONE);
		for (SkuDetails skuDetails : details) {

			// The match ignores case, and any other SKU in the list is skipped.
			if (skuDetails.getSku().equalsIgnoreCase("subscribe_year_trial")) {
				selectedSku = skuDetails;

				// Price
				float price = (float) ((skuDetails.getPriceAmountMicros() * 1.0f) / Math.pow(10, 6));
				// price is getPriceAmountMicros() divided by 1,000,000, e.g. 29990000 gives 29.99.
				// String.format uses the default locale, so the decimal separator may be a comma.
				tvPrice.setText(String.format("%.2f", price) + " " + this.selectedSku.getPriceCurrencyCode().toLowerCase() + "/" + getResources().getString(R.string.year));

				// Price per week
				float pricePerWeek = price / 52.0f;
				// The weekly figure is the yearly price over 52 weeks: 29.99 / 52 = 0.5767, shown
				// as "0.58".
				tvPricePerWeek.setText(String.format("%.2f", pricePerWeek) + " " + this.selectedSku.getPriceCurrencyCode().toLowerCase() + " " + App.getAppContext().getResources().getString(R.string.week));

				// Old price
				float oldPrice = (price * 100.0f) / 80.0f;
				// The old price is the price divided by 0.8, which is price × 1.25: 29.99 gives
				// 37.4875, shown as "37.49". The strikethrough flag below is ORed in, so the
				// view's other paint flags are kept.
				String oldPriceStr = String.format("%.2f", oldPrice) + " "
						+ this.selectedSku.getPriceCurrencyCode().toLowerCase()
						+ "/" + getResources().getString(R.string.year);
				tvOldPrice.setText(oldPriceStr);

				// Strikethrough
				tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				// The shown yearly price text and three links fill the placeholders of
				// trial_bottom_text, in this argument order.
				String bottomInfo = getResources().getString(
						R.string.trial_bottom_text,
						tvPrice.getText(),
						"http://legal.example/PrivacyPolicy.php",
						"http://legal.example/terms.php",
						"https://support.google.com/googlenews/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en");

				// Runs again for each matching SKU in the list.
				setupBottomInfo(tvBottomInfo, bottomInfo);
			}
		}

	}



	/**
	 * Used as the snackbar action's click handler. super.onBackPressed skips this class's empty
	 * override.
	 */
	private void goBack(View view) {
		super.onBackPressed();
	}

	// Back press is ignored; the screen is left through the close button or the error snackbar
	@Override
	public void onBackPressed() {
	}
}
