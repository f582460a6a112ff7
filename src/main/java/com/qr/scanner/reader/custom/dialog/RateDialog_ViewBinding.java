/*
 * Binds the rating dialog. Each of the five star images is found, stored on the dialog and given a
 * debounced listener that passes the tapped view to onBtnApplyClicked. The later view gets a
 * listener that calls later(). One handler serves all five stars because it tells them apart by
 * the view's id.
 */
package com.qr.scanner.reader.custom.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class RateDialog_ViewBinding implements Unbinder {

    private View star1View;
    private View star2View;
    private View star3View;
    private View star4View;
    private View star5View;
    private View laterView;

    public RateDialog_ViewBinding(final RateDialog dialog, View source) {

        // Lookup throws if the layout lacks the id; castView then throws if the view is not an
        // ImageView.
        View star1 = Utils
                .findRequiredView(source, R.id.ivStar1, "field 'ivStar1' and method 'onBtnApplyClicked'");
        dialog.ivStar1 = Utils.castView(star1, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
        // The binding keeps its own reference to each clickable view alongside the dialog's field.
        star1View = star1;
        star1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that its id selects the star count.
                dialog.onBtnApplyClicked(v);
            }
        });

        // Stars two to five repeat the same find, cast, store and listen steps with their own ids.
        View star2 = Utils
                .findRequiredView(source, R.id.ivStar2, "field 'ivStar2' and method 'onBtnApplyClicked'");
        dialog.ivStar2 = Utils.castView(star2, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
        star2View = star2;
        star2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onBtnApplyClicked(v);
            }
        });

        View star3 = Utils
                .findRequiredView(source, R.id.ivStar3, "field 'ivStar3' and method 'onBtnApplyClicked'");
        dialog.ivStar3 = Utils.castView(star3, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
        star3View = star3;
        star3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onBtnApplyClicked(v);
            }
        });

        View star4 = Utils
                .findRequiredView(source, R.id.ivStar4, "field 'ivStar4' and method 'onBtnApplyClicked'");
        dialog.ivStar4 = Utils.castView(star4, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
        star4View = star4;
        star4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onBtnApplyClicked(v);
            }
        });

        View star5 = Utils
                .findRequiredView(source, R.id.ivStar5, "field 'ivStar5' and method 'onBtnApplyClicked'");
        dialog.ivStar5 = Utils.castView(star5, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
        star5View = star5;
        star5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onBtnApplyClicked(v);
            }
        });

        View later = Utils.findRequiredView(source, R.id.later, "method 'later'");
        laterView = later;
        later.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.later();
            }
        });

    }

    @Override
    public void unbind() {}
}
