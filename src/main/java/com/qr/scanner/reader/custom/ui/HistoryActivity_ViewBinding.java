/*
 * Connects HistoryActivity's views by id and makes the back button call onBackClicked through a
 * debouncing listener. Each lookup is required, so a layout that lacks any of these ids fails
 * inside the constructor. The back button view is kept in backButtonView, and unbind is empty and
 * removes nothing.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appodeal.ads.BannerView;
import com.qr.scanner.reader.custom.R;

public class HistoryActivity_ViewBinding implements Unbinder {
	private View backButtonView;

	public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
		target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
		target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
		target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

		// The back button is the only view here that gets a click listener; it is looked up as a
		// View and then cast, so the field and the listener share one instance.
		View view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClicked'");
		target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
		backButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClicked();
			}
		});

		// These two banner containers are the ones that loadBannerAd in the activity switches
		// between.
		target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
		target.appodealBannerView = Utils.findRequiredViewAsType(source, R.id.appodealBannerView, "field 'appodealBannerView'", BannerView.class);
	}

	@Override
	public void unbind() {}
}
