/*
 * Binds UrlActivity's URL field, two layouts and back image, and wires the back image and generate
 * button to their handlers. Missing ids or wrong widget types make the constructor throw.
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

public class UrlActivity_ViewBinding implements Unbinder {
  private View ivBackView;

  private View buttonGenerateView;

  public UrlActivity_ViewBinding(final UrlActivity target, View source) {
    View view;
    // findRequiredViewAsType checks that each view is of the given class, e.g. etUrl must be an
    // EditText.
    target.fullBack = Utils.findRequiredViewAsType(source, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.etUrl, "field 'etUrl'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    // ivBack is cast to ImageView for the field, then given a debounced listener that calls
    // onFinishClicked.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    // The generate button is only wired, not stored on the target; each click runs
    // onGenerateClicked.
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
