/*
 * Connects TrialPromoBlackActivity's bound fields and click handlers to the inflated layout. The
 * constructor looks up each required view, stores it in the activity's fields and attaches
 * debounced click listeners, and unbind reverses all of it. The close button calls onCloseClicked,
 * while both the buy button and the free-trial button call onBuyClicked. The three clickable views
 * are kept in fields so that unbind can detach their listeners.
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

public class TrialPromoBlackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private TrialPromoBlackActivity target;

  private View viewClose;

  private View viewBuy;

  private View viewFreeTrial;

  public TrialPromoBlackActivity_ViewBinding(final TrialPromoBlackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout without one of these ids fails at bind time.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeek, "field 'tvPricePerWeek'", TextView.class);
    target.tvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tvBottomInfo, "field 'tvBottomInfo'", AutoLinkTextView.class);
    target.tvGetPro = Utils.findRequiredViewAsType(source, R.id.tvGetPro, "field 'tvGetPro'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    // One lookup serves both the ibClose field and its click handler.
    view = Utils.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'onCloseClicked'");
    target.ibClose = Utils.castView(view, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    viewClose = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs onCloseClicked once.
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
    // A second button wired to the same handler, so both buttons start the same purchase.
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
    TrialPromoBlackActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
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

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewFreeTrial.setOnClickListener(null);
    viewFreeTrial = null;
  }
}
