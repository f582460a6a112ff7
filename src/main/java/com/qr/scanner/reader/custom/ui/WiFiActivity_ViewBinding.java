/*
 * Looks up each required view in the inflated layout, stores it in the matching WiFiActivity
 * field, and attaches click listeners that call the activity's handlers; unbind reverses all of
 * this. The extra view fields exist so that unbind can detach those listeners, including the
 * generate button's listener, whose view is never stored on the activity.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class WiFiActivity_ViewBinding implements Unbinder {
  private WiFiActivity target;

  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType3;

  private View viewIvBack;

  private View viewButtonGenerate;

  /**
   * Utils.findRequiredView throws an exception naming the quoted field or method when the id is
   * missing from source, so a layout lacking any of these ids cannot bind.
   */
  public WiFiActivity_ViewBinding(final WiFiActivity target, View source) {
    this.target = target;

    View view;
    target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
    // All three type chips share onTypeClicked and pass the clicked view, which the activity tells
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tvType1, "field 'tvType1' and method 'onTypeClicked'");
    target.tvType1 = Utils.castView(view, R.id.tvType1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    // DebouncingOnClickListener forwards to doClick, which calls the handler on the target
    // captured from the constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType2, "field 'tvType2' and method 'onTypeClicked'");
    target.tvType2 = Utils.castView(view, R.id.tvType2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType3, "field 'tvType3' and method 'onTypeClicked'");
    target.tvType3 = Utils.castView(view, R.id.tvType3, "field 'tvType3'", TextView.class);
    viewTvType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.etSSID, "field 'etSsid'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    // Only the listener is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.buttonGenerate, "method 'onGenerateClicked'");
    viewButtonGenerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Can run only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    WiFiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners drops the references linking the views and
    // the activity.
    target.fullBack = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.etPassword = null;
    target.etSsid = null;
    target.llBack = null;
    target.ivBack = null;

    // Listeners are cleared through the saved views, because the target fields were already nulled
    // above.
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType3.setOnClickListener(null);
    viewTvType3 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewButtonGenerate.setOnClickListener(null);
    viewButtonGenerate = null;
  }
}
