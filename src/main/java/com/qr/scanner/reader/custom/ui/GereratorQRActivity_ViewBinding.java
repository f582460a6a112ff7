/*
 * Connects GereratorQRActivity's fields to views in its layout and routes taps to its handler
 * methods, in ButterKnife's binding form. The constructor looks up each required view, casts the
 * ones that back a field, and attaches a DebouncingOnClickListener that calls the matching method
 * on the target. The five star views all call onBtnApplyClicked with the tapped view, which tells
 * the stars apart by id. The private View fields keep the views that received listeners, and
 * unbind leaves every field and listener in place.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

/**
 * ButterKnife finds this class by the activity's class name followed by _ViewBinding, and the
 * Unbinder it implements is what ButterKnife.bind hands back.
 */
public class GereratorQRActivity_ViewBinding implements Unbinder {
	/**
	 * Each of these fields holds a view that this constructor gave a click listener.
	 */
	private View styleView;
	private View shareView;
	private View sendToSwView;
	private View historyView;
	private View adsOffView;
	private View changeBackgroundView;
	private View generateView;
	private View settingsView;
	private View backView;
	private View saveView;
	private View star1View;
	private View star2View;
	private View star3View;
	private View star4View;
	private View star5View;

	/**
	 * target is the activity whose protected fields are filled, and source is the root view
	 * searched by id. The required lookups throw, naming the quoted field or method in the
	 * message, when an id is missing or the view has the wrong type, so the layout ids must match
	 * these.
	 */
	public GereratorQRActivity_ViewBinding(GereratorQRActivity target, View source) {

		// Views bound only as fields, from here to llRateUs, get no listener.
		target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.ivQRcode, "field 'ivQRcode'", ImageView.class);
		target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
		target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
		target.dec1 = Utils.findRequiredViewAsType(source, R.id.dec1, "field 'dec1'", TextView.class);
		target.dec2 = Utils.findRequiredViewAsType(source, R.id.dec2, "field 'dec2'", TextView.class);
		target.dec3 = Utils.findRequiredViewAsType(source, R.id.dec3, "field 'dec3'", TextView.class);
		target.dec4 = Utils.findRequiredViewAsType(source, R.id.dec4, "field 'dec4'", TextView.class);
		target.dec5 = Utils.findRequiredViewAsType(source, R.id.dec5, "field 'dec5'", TextView.class);
		target.dec6 = Utils.findRequiredViewAsType(source, R.id.dec6, "field 'dec6'", TextView.class);
		target.dec7 = Utils.findRequiredViewAsType(source, R.id.dec7, "field 'dec7'", TextView.class);
		target.dec8 = Utils.findRequiredViewAsType(source, R.id.dec8, "field 'dec8'", TextView.class);
		target.llActionBar = Utils.findRequiredViewAsType(source, R.id.llActionBar, "field 'llActionBar'", LinearLayout.class);
		target.llRateUs = Utils.findRequiredViewAsType(source, R.id.llRateUs, "field 'llRateUs'", LinearLayout.class);

		View view;
		// Looked up once as a plain View, so the same instance serves both the field cast and the
		// click listener.
		view = Utils.findRequiredView(source, R.id.customizeStyle, "field 'customizeStyle' and method 'onStyleClicked'");
		target.customizeStyle = Utils.castView(view, R.id.customizeStyle, "field 'customizeStyle'", ImageView.class);
		styleView = view;
		// The debouncing listener ignores further taps until the main thread has handled the
		// previous one, so a quick double tap opens one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onStyleClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeShare, "field 'customizeShare' and method 'onShareClicked'");
		target.customizeShare = Utils.castView(view, R.id.customizeShare, "field 'customizeShare'", ImageView.class);
		shareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeSendToSW, "field 'customizeSendToSW' and method 'onSendToSWClicked'");
		target.customizeSendToSW = Utils.castView(view, R.id.customizeSendToSW, "field 'customizeSendToSW'", ImageView.class);
		sendToSwView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSendToSWClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeHistory, "field 'customizeHistory' and method 'onHistoryClicked'");
		target.customizeHistory = Utils.castView(view, R.id.customizeHistory, "field 'customizeHistory'", ImageView.class);
		historyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHistoryClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeAdsOff, "field 'customizeAdsOff' and method 'onAdsOffClicked'");
		target.customizeAdsOff = Utils.castView(view, R.id.customizeAdsOff, "field 'customizeAdsOff'", ImageView.class);
		adsOffView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAdsOffClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeChangeBackground, "field 'customizeChangeBackground' and method 'onChangeBackgroundClicked'");
		target.customizeChangeBackground = Utils.castView(view, R.id.customizeChangeBackground, "field 'customizeChangeBackground'", ImageView.class);
		changeBackgroundView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChangeBackgroundClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeGenerate, "field 'customizeGenerate' and method 'onGenerateQRClicked'");
		target.customizeGenerate = Utils.castView(view, R.id.customizeGenerate, "field 'customizeGenerate'", ImageView.class);
		generateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGenerateQRClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.customizeSettings, "field 'customizeSettings' and method 'onSettingsClicked'");
		target.customizeSettings = Utils.castView(view, R.id.customizeSettings, "field 'customizeSettings'", ImageView.class);
		settingsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSettingsClicked();
			}
		});

		// The back, save and star views have no field in the activity; they are looked up only to
		// attach listeners.
		view = Utils.findRequiredView(source, R.id.ivBack,"method 'onFinishClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFinishClicked();
			}
		});

		// Tapping the llGenerate view saves the image; it does not generate a new code.
		view = Utils.findRequiredView(source, R.id.llGenerate,"method 'onSaveClicked'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSaveClicked();
			}
		});

		// Passes the tapped view p0 through, because onBtnApplyClicked maps its id to a star
		// count.
		view = Utils.findRequiredView(source, R.id.ivStar1,"method 'onBtnApplyClicked'");
		star1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnApplyClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.ivStar2,"method 'onBtnApplyClicked'");
		star2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnApplyClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.ivStar3,"method 'onBtnApplyClicked'");
		star3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnApplyClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.ivStar4,"method 'onBtnApplyClicked'");
		star4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnApplyClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.ivStar5,"method 'onBtnApplyClicked'");
		star5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnApplyClicked(p0);
			}
		});
	}

	/**
	 * Does nothing, so fields and listeners set by the constructor remain after unbind.
	 */
	@Override
	public void unbind() {}
}
