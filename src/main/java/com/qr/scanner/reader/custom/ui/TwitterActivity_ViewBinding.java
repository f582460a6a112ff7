/*
 * Binds TwitterActivity's ID field, two layouts and back image, and wires the back image to
 * onFinishClicked and the generate button to onGenerateClicked. Each id is required and
 * type-checked, so a layout change that drops or retypes one makes construction throw.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class TwitterActivity_ViewBinding implements Unbinder {
  private View ivBackView;

  private View buttonGenerateView;

  /**
   * Call only once the content view exists; fields are filled in the order listed.
   */
  public TwitterActivity_ViewBinding(final TwitterActivity target, View source) {
    View view;
    target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    // ivBack is both stored as an ImageView and made clickable, so a click closes the screen
    // through onFinishClicked.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    // buttonGenerate has no field in the target; only its click is wired, with debouncing against
    // fast repeat taps.
    view = Utils.findRequiredView(source, R.id.buttonGenerate, "method 'onGenerateClicked'");
    buttonGenerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateClicked();
      }
    });
  }

  @Override
  public void unbind() {}
}
