/*
 * Connects TrialPromoLightActivity's bound fields and click handlers to its inflated layout. The
 * constructor finds each required view, assigns it to the activity's fields and attaches debounced
 * click listeners, and unbind undoes all of it. Close runs onCloseClicked, while both the buy
 * button and the free-trial button run onBuyClicked. The three clickable views are held in fields
 * so that unbind can detach their listeners.
 */
package com.qr.scanner.reader.custom.ui.trial_screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

import io.github.armcha.autolink.AutoLinkTextView;

public class TrialPromoLightActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which marks the binding as already cleared.
   */
  private TrialPromoLightActivity target;

  private View viewClose;

  private View viewBuy;

  private View viewFreeTrial;

  public TrialPromoLightActivity_ViewBinding(final TrialPromoLightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has a different
    // type, so a layout missing one of these ids fails at bind time.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeek, "field 'tvPricePerWeek'", TextView.class);
    target.tvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tvBottomInfo, "field 'tvBottomInfo'", AutoLinkTextView.class);
    target.tvGetPro = Utils.findRequiredViewAsType(source, R.id.tvGetPro, "field 'tvGetPro'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    // One lookup supplies both the ibClose field and its click handler.
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onCloseClicked'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    viewClose = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap
    // closes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonBuy, "method 'onBuyClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClicked();
      }
    });
    // A second button sharing the same handler, so both start the same purchase.
    view = Utils.findRequiredView(source, R.id.buttonFreeTrial, "method 'onBuyClicked'");
    viewFreeTrial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrialPromoLightActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvPricePerWeek = null;
    target.tvBottomInfo = null;
    target.tvGetPro = null;
    target.flRoot = null;
    target.ibClose = null;
    target.flProgressBar = null;

    // Detaching the listeners stops these views from keeping the activity referenced through their
    // click handlers.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewFreeTrial.setOnClickListener(null);
    viewFreeTrial = null;
  }
}
