/*
 * Binds OfferActivity's layout: the price texts, the link text, the root and progress containers
 * and the four check icons become the activity's fields. The buy button is both stored and wired
 * to onBuyClicked. The close button is wired to onCloseClicked without being stored on the
 * activity. ButterKnife.bind in onCreate runs this constructor, so the tint calls that follow it
 * find the icons already assigned.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

import io.github.armcha.autolink.AutoLinkTextView;

public class OfferActivity_ViewBinding implements Unbinder {
  private View viewButtonBuy;

  private View viewIbClose;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws here, so the layout
   * must keep all of these ids with these types.
   */
  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.buttonBuy, "field 'buttonBuy' and method 'onBuyClicked'");
    target.buttonBuy = Utils.castView(view, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
    viewButtonBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPricePerWeek = Utils.findRequiredViewAsType(source, R.id.tvPricePerWeek, "field 'tvPricePerWeek'", TextView.class);
    target.tvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tvBottomInfo, "field 'tvBottomInfo'", AutoLinkTextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.ivCheck1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.ivCheck2, "field 'ivCheck2'", ImageView.class);
    target.ivCheck3 = Utils.findRequiredViewAsType(source, R.id.ivCheck3, "field 'ivCheck3'", ImageView.class);
    target.ivCheck4 = Utils.findRequiredViewAsType(source, R.id.ivCheck4, "field 'ivCheck4'", ImageView.class);
    // The close view is needed only for its click, so it is kept in this object's field and not on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ibClose, "method 'onCloseClicked'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}
