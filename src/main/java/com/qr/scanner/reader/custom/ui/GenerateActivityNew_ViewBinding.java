/*
 * Connects GenerateActivityNew to its layout views and click handlers. The constructor runs when
 * ButterKnife.bind is called on the activity. It finds each required view by id in source, stores
 * it in the activity's protected fields, and attaches debounced click listeners. The five stars
 * call onBtnApplyClicked and the back arrow calls onFinishClicked. The star listeners pass the
 * tapped view on, which is how onBtnApplyClicked tells the stars apart by id.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class GenerateActivityNew_ViewBinding implements Unbinder {
    /**
     * These fields keep the clickable views; the back arrow is kept only here, since the activity
     * has no field for it.
     */
    private View ivStar1;
    private View ivStar2;
    private View ivStar3;
    private View ivStar4;
    private View ivStar5;
    private View ivBack;


    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is absent
     * from the layout, and the quoted text names the field or method in that message. castView
     * fails the same way when the view is not an ImageView.
     */
    public GenerateActivityNew_ViewBinding(final GenerateActivityNew target, View source) {
        target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        target.llRateUs = Utils.findRequiredViewAsType(source, R.id.llRateUs, "field 'llRateUs'", LinearLayout.class);
        View view0 = Utils.findRequiredView(source, R.id.ivStar1, "field 'ivStar1' and method 'onBtnApplyClicked'");
        target.ivStar1 = Utils.castView(view0, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
        this.ivStar1 = view0;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a star runs
        // the rating handler once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnApplyClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.ivStar2, "field 'ivStar2' and method 'onBtnApplyClicked'");
        target.ivStar2 = Utils.castView(view1, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
        this.ivStar2 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnApplyClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivStar3, "field 'ivStar3' and method 'onBtnApplyClicked'");
        target.ivStar3 = Utils.castView(view2, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
        this.ivStar3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnApplyClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ivStar4, "field 'ivStar4' and method 'onBtnApplyClicked'");
        target.ivStar4 = Utils.castView(view3, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
        this.ivStar4 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnApplyClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ivStar5, "field 'ivStar5' and method 'onBtnApplyClicked'");
        target.ivStar5 = Utils.castView(view4, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
        this.ivStar5 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnApplyClicked(p0);
            }
        });

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        // Only a listener is attached for ivBack; the view is not cast or written into the
        // activity.
        View view5 = Utils.findRequiredView(source, R.id.ivBack, "method 'onFinishClicked'");
        this.ivBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
