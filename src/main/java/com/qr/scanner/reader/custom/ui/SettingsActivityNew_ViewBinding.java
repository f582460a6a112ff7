/*
 * Fills SettingsActivityNew's bound fields from the given root in one pass. It also wires the two
 * clickable views, ibBack to onBackClicked and tvFeedback to onFeedbackClicked, through debouncing
 * listeners. The ids and field names here must stay in step with the @BindView and @OnClick
 * annotations in that activity.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

/**
 * Binds SettingsActivityNew's bar, title, two switches, feedback row and back button. A missing id
 * or wrong view type throws IllegalStateException while the binding is built.
 */
public class SettingsActivityNew_ViewBinding implements Unbinder {
  /**
   * Hold the two views that received listeners. unbind leaves these and the target's fields as
   * they are.
   */
  private View viewIbBack;

  private View viewTvFeedback;

  public SettingsActivityNew_ViewBinding(final SettingsActivityNew target, View source) {
    View view;
    // flRoot is only looked up, with no class check, which matches its View type in the activity.
    target.flRoot = Utils.findRequiredView(source, R.id.flRoot, "field 'flRoot'");
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swBeep = Utils.findRequiredViewAsType(source, R.id.swBeep, "field 'swBeep'", SwitchCompat.class);
    target.swPersonalizeAd = Utils.findRequiredViewAsType(source, R.id.swPersonalizeAd, "field 'swPersonalizeAd'", SwitchCompat.class);
    // Looked up once, then cast and stored, so the field and the listener refer to the same
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClicked'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onFeedbackClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}
