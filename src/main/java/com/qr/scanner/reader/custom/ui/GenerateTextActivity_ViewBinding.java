/*
 * Connects GenerateTextActivity to its layout. The constructor, run by ButterKnife.bind, looks up
 * each required view by id in source and writes it into the activity's protected fields, which
 * works because both classes share a package. Clicks are wired through debounced listeners: the
 * five stars call onBtnApplyClicked with the tapped view, the generate row calls
 * onGenerateClicked, and the back arrow calls onFinishClicked. Every lookup happens in the
 * constructor, so the activity's fields are set once bind returns.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class GenerateTextActivity_ViewBinding implements Unbinder {
    /**
     * llGenerate and ivBack are held only here; the activity has no fields for them and only
     * reacts to their clicks.
     */
    private View llGenerate;
    private View ivStar1;
    private View ivStar2;
    private View ivStar3;
    private View ivStar4;
    private View ivStar5;
    private View ivBack;

    /**
     * source is the view tree searched. Each required lookup throws IllegalStateException, naming
     * the quoted field or method, if the id is missing from the layout the activity set.
     */
    public GenerateTextActivity_ViewBinding(final GenerateTextActivity target, View source) {
        target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
        target.llFrame = Utils.findRequiredViewAsType(source, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
        target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        target.titleGenerateActivity = Utils.findRequiredViewAsType(source, R.id.titleGenerateActivity, "field 'titleGenerateActivity'", TextView.class);
        target.descrGenerateActivity = Utils.findRequiredViewAsType(source, R.id.descrGenerateActivity, "field 'descrGenerateActivity'", TextView.class);
        target.llRateUs = Utils.findRequiredViewAsType(source, R.id.llRateUs, "field 'llRateUs'", LinearLayout.class);
        // Where a view is both a field and a click source, findRequiredView then castView is used:
        // the plain view gets the listener and the cast reference goes into the field.
        View view0 = Utils.findRequiredView(source, R.id.ivStar1, "field 'ivStar1' and method 'onBtnApplyClicked'");
        target.ivStar1 = Utils.castView(view0, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
        this.ivStar1 = view0;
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
        // Bound here so onCreate can pass flNative to the native ad loader.
        target.flNative = Utils.findRequiredViewAsType(source, R.id.flNative, "field 'flNative'", FrameLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.llGenerate, "method 'onGenerateClicked'");
        this.llGenerate = view5;
        // This listener ignores the clicked view and calls onGenerateClicked with no arguments,
        // unlike the stars, whose handler needs the view id.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenerateClicked();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ivBack, "method 'onFinishClicked'");
        this.ivBack = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
