/*
 * Shows the light-themed offer for the yearly trial subscription: it fills prices from store data
 * and lets the user buy or leave. onCreate binds the views, tints the close icon black, colours
 * headline words, then creates, starts and queries a PurchaseManager for one subscription SKU.
 * PurchaseManager answers through the listener methods. onSubscriptionDetails stores the SKU that
 * onBuyClicked needs, fills the price views, and builds the bottom text with black links. A
 * successful purchase saves the trial flag and closes the screen, and an error shows a snackbar
 * with a way back. onDestroy stops the manager.
 */
package com.qr.scanner.reader.custom.ui.trial_screens;

import android.content.Intent;
import android.graphics.Color;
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

public class TrialPromoLightActivity extends AppCompatActivity implements PurchaseManager.PurchaseManagerListener {

	/**
	 * Exists from onCreate on. onDestroy stops it, matching the start call in onCreate.
	 */
	private PurchaseManager billingManager;
	/**
	 * Null until onSubscriptionDetails sees the trial SKU.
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
		// Taps made before the details arrive start nothing but are still logged below.
		if (selectedSku != null) {
			billingManager.launchPurchase(selectedSku, this);
		}
		Analytics.logEvent("trial_offer_screen_clickbuy_1");
	}

	@OnClick
	protected void onCloseClicked() {
		Analytics.logEvent("trial_offer_screen_close_1");
		// Goes to super because this class overrides onBackPressed with an empty body. This and the
		// error snackbar's back action are the only ways out of the screen here.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trial_promo_light);
		// Has to follow setContentView. The bound fields, such as ibClose just below, are null
		// until this call.
		ButterKnife.bind(this);
		// Tints the close icon black for this light layout.
		ibClose.setColorFilter(Color.BLACK);

		Analytics.logEvent("trial_offer_screen_open_1");

		int proIndex, discountIndex;

		String getProText = tvGetPro.getText().toString();
		// A -1 result means the word is missing. Both words are three characters long, which is
		// why the span ends below are index + 3.
		proIndex = getProText.indexOf("PRO");
		discountIndex = getProText.indexOf("25%");

		// The spans are applied only when "PRO" appears after the first character, the "25%" one
		// only when the text has it. Otherwise the text stays as laid out.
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

		final InAppSDK inAppSdk =
				new InAppSDK(new AppBillingClient(getApplicationContext(), new BillingCallbacks<>()));
		final SubscriptionsSDK subscriptionsSdk =
				new SubscriptionsSDK(getApplicationContext(),
						new ActivityBillingClient(this, new BillingCallbacks<>()));

		// The activity is the listener, so the manager reports back through the overridden methods
		// below.
		billingManager = new PurchaseManager(this, inAppSdk,
		        subscriptionsSdk);
		// Started before requestSkuDetails sends the query, and paired with stop in onDestroy.
		billingManager.start();

		requestSkuDetails();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to the manager unfiltered, after the default handling.
		billingManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The manager is stopped before the activity's own teardown.
		billingManager.stop();
		super.onDestroy();
	}

	/**
	 * Sets URL mode, captions, underline, link colour and click handling before setText, so the
	 * text is handled with all of them in place.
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
			// Any URL that is neither legal page, such as the third link passed into the bottom
			// text, gets this caption.
			return "Cancel";
		});

		view.addSpan(
				MODE_URL.INSTANCE,
				new StyleSpan(Typeface.NORMAL),
				new UnderlineSpan()
		);
		view.setUrlModeColor(ContextCompat.getColor(this, R.color.black));

		view.setText(info);
		// A click opens the link through openLink.
		view.onAutoLinkClick(this::openLink);
	}

	private Unit openLink(AutoLinkItem link) {
		// Uses the original URL and not the caption, so the view intent carries the real address.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getOriginalText()));
		startActivity(intent);
		return null;
	}

	private void requestSkuDetails() {
		List<String> skuList = new ArrayList<>();
		// The single SKU requested. The same id is matched in onSubscriptionDetails and
		// onPurchaseSuccess.
		skuList.add("subscribe_year_trial");
		billingManager.querySubscriptionDetails(skuList);
	}

	@Override
	public void onError(Throwable throwable) {
		// The indefinite snackbar stays until dismissed or its action is tapped. The progress
		// overlay is left as it is here.
		Snackbar snackbar = Snackbar.make(flRoot, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
		snackbar.setActionTextColor(getResources().getColor(R.color.white));
		// goBack goes to super, past the empty onBackPressed override, so tapping it closes the
		// screen.
		snackbar.setAction(R.string.back, this::goBack);
		snackbar.show();

	}

	@Override
	public void onPurchaseSuccess(String skuId) {
		if ("subscribe_year_trial".contains(skuId)) {
			// The flag is saved right after it is set, so it is persisted before finish.
			App.getSettings().setSuperTrialBuy(true);
			App.getSettings().saveSettings();
		}
		Analytics.logEvent("trial_offer_screen_success_buy_1");
		// Finishes for every reported SKU, matched or not.
		finish();
	}

	/**
	 * Cancel and failure keep the screen and the offer in place, so buy can be tried again.
	 */
	@Override
	public void onPurchaseCanceled() {

	}

	@Override
	public void onPurchaseFailed(String errorMessage) {

	}

	/**
	 * Unused here, since no in-app query is made.
	 */
	@Override
	public void onInAppDetails(List<SkuDetails> details) {
	}

	@Override
	public void onSubscriptionDetails(List<SkuDetails> details) {

		// Hidden on any answer, even an empty one. In that case selectedSku stays null and the
		// prices keep their layout text.
		flProgressBar.setVisibility(View.GONE);
		for (SkuDetails skuDetails : details) {

			// A case-insensitive match. Every other SKU is skipped.
			if (skuDetails.getSku().equalsIgnoreCase("subscribe_year_trial")) {
				selectedSku = skuDetails;

				// Price
				float price = (float) ((skuDetails.getPriceAmountMicros() * 1.0f) / Math.pow(10, 6));
				// getPriceAmountMicros() / 1,000,000: 29990000 gives 29.99. The format follows the
				// default locale, so the separator can be a comma.
				tvPrice.setText(String.format("%.2f", price) + " " + this.selectedSku.getPriceCurrencyCode().toLowerCase() + "/" + getResources().getString(R.string.year));

				// Price per week
				float pricePerWeek = price / 52.0f;
				// Yearly price over 52 weeks: 29.99 / 52 = 0.5767, shown as "0.58".
				tvPricePerWeek.setText(String.format("%.2f", pricePerWeek) + " " + this.selectedSku.getPriceCurrencyCode().toLowerCase() + " " + App.getAppContext().getResources().getString(R.string.week));

				// Old price
				float oldPrice = (price * 100.0f) / 80.0f;
				// The old price is the price divided by 0.8: 29.99 × 1.25 = 37.4875, shown as
				// "37.49". The strikethrough flag below is ORed in, so the existing paint flags
				// survive.
				String oldPriceStr = String.format("%.2f", oldPrice) + " "
						+ this.selectedSku.getPriceCurrencyCode().toLowerCase()
						+ "/" + getResources().getString(R.string.year);
				tvOldPrice.setText(oldPriceStr);

				// Strikethrough
				tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				// Fills the placeholders of trial_bottom_text with the shown yearly price and
				// three links, in this order.
				String bottomInfo = getResources().getString(
						R.string.trial_bottom_text,
						tvPrice.getText(),
						"http://legal.example/PrivacyPolicy.php",
						"http://legal.example/terms.php",
						"https://support.google.com/googlenews/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en");

				// Repeats for each matching SKU in the list.
				setupBottomInfo(tvBottomInfo, bottomInfo);
			}
		}

	}



	/**
	 * The snackbar action's handler. super.onBackPressed bypasses the empty override below.
	 */
	private void goBack(View view) {
		super.onBackPressed();
	}

	// Back press is ignored; the screen is left through the close button or the error snackbar
	@Override
	public void onBackPressed() {
	}
}
