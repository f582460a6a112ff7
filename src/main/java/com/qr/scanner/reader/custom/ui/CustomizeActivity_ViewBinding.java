/*
 * Wires a CustomizeActivity to its inflated layout. The constructor looks up each view by resource
 * id and casts it where the activity keeps a typed field. It writes the view into that field and
 * attaches click listeners that forward to the activity's handler methods. Every lookup runs in
 * one constructor, so the activity's fields are filled once it returns. A missing or wrongly typed
 * view stops construction with an exception naming the field or method from its description
 * string. Every clickable view is also kept in this object's own fields.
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

public class CustomizeActivity_ViewBinding implements Unbinder {
    /**
     * These fields keep the views that received a click listener. There are thirteen listeners and
     * thirteen fields, one each; views bound only as plain activity fields are not kept here.
     */
    private View customizeColorView;
    private View customizeFrameView;
    private View customizeLabelView;
    private View customizeLogoView;
    private View customizeShareView;
    private View customizeSizeView;
    /**
     * generateView holds the llGenerate view, whose click calls onSaveClicked rather than a
     * generate handler.
     */
    private View generateView;
    private View ivBackView;
    private View ivStar1View;
    private View ivStar2View;
    private View ivStar3View;
    private View ivStar4View;
    private View ivStar5View;

    /**
     * view is the root searched for every id. customizeActivity is final because each anonymous
     * listener captures it and calls back into it on click.
     */
    public CustomizeActivity_ViewBinding(final CustomizeActivity customizeActivity, View view) {
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
        // requested class; the quoted string only labels that error.
        customizeActivity.llFrame = Utils.findRequiredViewAsType(view, R.id.llFrame, "field 'llFrame'", LinearLayout.class);
        customizeActivity.fullBack = Utils.findRequiredViewAsType(view, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        customizeActivity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
        customizeActivity.dec1 = Utils.findRequiredViewAsType(view, R.id.dec1, "field 'dec1'", TextView.class);
        customizeActivity.dec2 = Utils.findRequiredViewAsType(view, R.id.dec2, "field 'dec2'", TextView.class);
        customizeActivity.dec3 = Utils.findRequiredViewAsType(view, R.id.dec3, "field 'dec3'", TextView.class);
        customizeActivity.dec4 = Utils.findRequiredViewAsType(view, R.id.dec4, "field 'dec4'", TextView.class);
        customizeActivity.dec5 = Utils.findRequiredViewAsType(view, R.id.dec5, "field 'dec5'", TextView.class);
        customizeActivity.dec6 = Utils.findRequiredViewAsType(view, R.id.dec6, "field 'dec6'", TextView.class);
        customizeActivity.llActionBar = Utils.findRequiredViewAsType(view, R.id.llActionBar, "field 'llActionBar'", LinearLayout.class);
        // A view that has both a field and a handler is found once and then cast, so the same
        // instance is stored in the activity field, kept here and given the listener.
        View sizeView = Utils.findRequiredView(view, R.id.customizeSize, "field 'customizeSize' and method 'onCustomSizeClicked'");
        customizeActivity.customizeSize = Utils.castView(sizeView, R.id.customizeSize, "field 'customizeSize'", ImageView.class);
        this.customizeSizeView = sizeView;
        // The debouncing listener ignores a click that follows too closely on an earlier one, so a
        // quick double tap calls onCustomSizeClicked once.
        sizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onCustomSizeClicked();
            }
        });
        // Color, label, logo, frame and share follow the same find, cast, keep and listen
        // sequence, each with its own no-argument handler.
        View colorView = Utils.findRequiredView(view, R.id.customizeColor, "field 'customizeColor' and method 'onCustomizeColorClicked'");
        customizeActivity.customizeColor = Utils.castView(colorView, R.id.customizeColor, "field 'customizeColor'", ImageView.class);
        this.customizeColorView = colorView;
        colorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onCustomizeColorClicked();
            }
        });
        View labelView = Utils.findRequiredView(view, R.id.customizeLabel, "field 'customizeLabel' and method 'onLabelClicked'");
        customizeActivity.customizeLabel = Utils.castView(labelView, R.id.customizeLabel, "field 'customizeLabel'", ImageView.class);
        this.customizeLabelView = labelView;
        labelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onLabelClicked();
            }
        });
        View logoView = Utils.findRequiredView(view, R.id.customizeLogo, "field 'customizeLogo' and method 'onLogoClicked'");
        customizeActivity.customizeLogo = Utils.castView(logoView, R.id.customizeLogo, "field 'customizeLogo'", ImageView.class);
        this.customizeLogoView = logoView;
        logoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onLogoClicked();
            }
        });
        View frameView = Utils.findRequiredView(view, R.id.customizeFrame, "field 'customizeFrame' and method 'onFrameClicked'");
        customizeActivity.customizeFrame = Utils.castView(frameView, R.id.customizeFrame, "field 'customizeFrame'", ImageView.class);
        this.customizeFrameView = frameView;
        frameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onFrameClicked();
            }
        });
        View shareView = Utils.findRequiredView(view, R.id.customizeShare, "field 'customizeShare' and method 'onShareClicked'");
        customizeActivity.customizeShare = Utils.castView(shareView, R.id.customizeShare, "field 'customizeShare'", ImageView.class);
        this.customizeShareView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onShareClicked();
            }
        });
        // llRateUs gets no listener; only the five star images after it are clickable.
        customizeActivity.llRateUs = Utils.findRequiredViewAsType(view, R.id.llRateUs, "field 'llRateUs'", LinearLayout.class);
        // All five stars route to the same onBtnApplyClicked. Unlike the other handlers it
        // receives the clicked view, so it can tell the stars apart by that argument.
        View star1View = Utils.findRequiredView(view, R.id.ivStar1, "field 'ivStar1' and method 'onBtnApplyClicked'");
        customizeActivity.ivStar1 = Utils.castView(star1View, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
        this.ivStar1View = star1View;
        star1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onBtnApplyClicked(view);
            }
        });
        View star2View = Utils.findRequiredView(view, R.id.ivStar2, "field 'ivStar2' and method 'onBtnApplyClicked'");
        customizeActivity.ivStar2 = Utils.castView(star2View, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
        this.ivStar2View = star2View;
        star2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onBtnApplyClicked(view);
            }
        });
        View star3View = Utils.findRequiredView(view, R.id.ivStar3, "field 'ivStar3' and method 'onBtnApplyClicked'");
        customizeActivity.ivStar3 = Utils.castView(star3View, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
        this.ivStar3View = star3View;
        star3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onBtnApplyClicked(view);
            }
        });
        View star4View = Utils.findRequiredView(view, R.id.ivStar4, "field 'ivStar4' and method 'onBtnApplyClicked'");
        customizeActivity.ivStar4 = Utils.castView(star4View, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
        this.ivStar4View = star4View;
        star4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onBtnApplyClicked(view);
            }
        });
        View star5View = Utils.findRequiredView(view, R.id.ivStar5, "field 'ivStar5' and method 'onBtnApplyClicked'");
        customizeActivity.ivStar5 = Utils.castView(star5View, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
        this.ivStar5View = star5View;
        star5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onBtnApplyClicked(view);
            }
        });
        // ivBack and llGenerate are looked up only to attach listeners; the activity has no field
        // for them, so the description names just the method.
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onFinishClicked'");
        this.ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onFinishClicked();
            }
        });
        // The id and handler names differ here, so search by llGenerate when changing the layout
        // for the save action.
        View saveView = Utils.findRequiredView(view, R.id.llGenerate, "method 'onSaveClicked'");
        this.generateView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customizeActivity.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
