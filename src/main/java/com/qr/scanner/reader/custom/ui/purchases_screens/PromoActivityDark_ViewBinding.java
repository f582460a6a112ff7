/*
 * Binds PromoActivityDark to its layout. It assigns eleven view fields of the activity by id, then
 * attaches debouncing listeners to five clickable views. llSuper launches the one-time purchase,
 * llBasic the yearly one and llStart the monthly one. ibClose and buttonContinue both lead to
 * onBackPressed. Every lookup is required, so a missing id fails during binding. The activity's
 * protected fields and handlers are reachable here because both classes share a package.
 */
package com.qr.scanner.reader.custom.ui.purchases_screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

import io.github.armcha.autolink.AutoLinkTextView;

public class PromoActivityDark_ViewBinding implements Unbinder {
    /**
     * These fields keep the five clickable views for the life of the binding object.
     */
    private View basicBuyView;
    private View closeView;
    private View continueView;
    private View startBuyView;
    private View superBuyView;

    public PromoActivityDark_ViewBinding(final PromoActivityDark promoActivityDark, View view) {
        // The string only names the field in the error thrown when R.id.flRoot is missing.
        promoActivityDark.flRoot = Utils.findRequiredViewAsType(view, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
        promoActivityDark.tvGetPro = Utils.findRequiredViewAsType(view, R.id.tvGetPro, "field 'tvGetPro'", TextView.class);
        promoActivityDark.tvPriceStart = Utils.findRequiredViewAsType(view, R.id.tvPriceStart, "field 'tvPriceStart'", TextView.class);
        promoActivityDark.tvPriceStartPerWeek = Utils.findRequiredViewAsType(view, R.id.tvPriceStartPerWeek, "field 'tvPriceStartPerWeek'", TextView.class);
        promoActivityDark.tvPriceBasic = Utils.findRequiredViewAsType(view, R.id.tvPriceBasic, "field 'tvPriceBasic'", TextView.class);
        promoActivityDark.tvPriceBasicWeek = Utils.findRequiredViewAsType(view, R.id.tvPriceBasicWeek, "field 'tvPriceBasicWeek'", TextView.class);
        promoActivityDark.tvPriceSuper = Utils.findRequiredViewAsType(view, R.id.tvPriceSuper, "field 'tvPriceSuper'", TextView.class);
        promoActivityDark.tvPriceSuperWeek = Utils.findRequiredViewAsType(view, R.id.tvPriceSuperWeek, "field 'tvPriceSuperWeek'", TextView.class);
        promoActivityDark.tvBottomText = Utils.findRequiredViewAsType(view, R.id.tvBottomText, "field 'tvBottomText'", AutoLinkTextView.class);
        promoActivityDark.flProgressBar = Utils.findRequiredViewAsType(view, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
        // cvBasic must be bound here, because onCreate starts its animation right after binding.
        promoActivityDark.cvBasic = Utils.findRequiredViewAsType(view, R.id.cvBasic, "field 'cvBasic'", CardView.class);
        // The llSuper area maps to the one-time forewer_pro purchase.
        View superBuy = Utils.findRequiredView(view, R.id.llSuper, "method 'onSuperBuyClicked'");
        this.superBuyView = superBuy;
        superBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoActivityDark.onSuperBuyClicked();
            }
        });
        // The llBasic area maps to the yearly subscription.
        View basicBuy = Utils.findRequiredView(view, R.id.llBasic, "method 'onBasicBuyClicked'");
        this.basicBuyView = basicBuy;
        basicBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoActivityDark.onBasicBuyClicked();
            }
        });
        // The llStart area maps to the monthly subscription.
        View startBuy = Utils.findRequiredView(view, R.id.llStart, "method 'onStartBuyClicked'");
        this.startBuyView = startBuy;
        startBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoActivityDark.onStartBuyClicked();
            }
        });
        // Close and continue call separate handlers that both run onBackPressed.
        View close = Utils.findRequiredView(view, R.id.ibClose, "method 'onCloseClicked'");
        this.closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoActivityDark.onCloseClicked();
            }
        });
        // Debounced like the others, so a double tap does not run the back logic twice in a row.
        View continueButton = Utils.findRequiredView(view, R.id.buttonContinue, "method 'onContinueClicked'");
        this.continueView = continueButton;
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoActivityDark.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
