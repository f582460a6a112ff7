/*
 * Binds TipsActivity's title, seven QR title labels, two background views and its back button, and
 * wires that button to onBackClicked. Every lookup is required, so a layout without one of these
 * ids makes construction throw IllegalStateException.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class TipsActivity_ViewBinding implements Unbinder {
  private View ibBackView;

  /**
   * Must run after the activity's content view is set, because source is searched for each id in
   * turn.
   */
  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQrTitle1 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle1, "field 'tvQrTitle1'", TextView.class);
    target.tvQrTitle2 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle2, "field 'tvQrTitle2'", TextView.class);
    target.tvQrTitle3 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle3, "field 'tvQrTitle3'", TextView.class);
    target.tvQrTitle4 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle4, "field 'tvQrTitle4'", TextView.class);
    target.tvQrTitle5 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle5, "field 'tvQrTitle5'", TextView.class);
    target.tvQrTitle6 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle6, "field 'tvQrTitle6'", TextView.class);
    target.tvQrTitle7 = Utils.findRequiredViewAsType(source, R.id.tvQrTitle7, "field 'tvQrTitle7'", TextView.class);
    // viewBack and flRoot are bound as plain Views, so their layout widget type can change without
    // breaking this step.
    target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
    target.flRoot = Utils.findRequiredView(source, R.id.flRoot, "field 'flRoot'");
    // Both typed and wired in one step: castView fails unless the view is an ImageButton, and the
    // same view then gets the debounced click listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClicked'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClicked takes no argument, so the clicked view is not passed on.
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}
