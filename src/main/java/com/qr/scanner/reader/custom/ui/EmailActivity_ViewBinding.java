/*
 * Fills EmailActivity's view fields from its layout and connects two click targets: the back icon
 * calls onFinishClicked and buttonGenerate calls onGenerateClicked. A view missing from the
 * layout, or of the wrong class, makes the constructor throw with the field or method named in its
 * message.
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

public class EmailActivity_ViewBinding implements Unbinder {
    private View generateButtonView;
    private View ivBackView;

    public EmailActivity_ViewBinding(final EmailActivity emailActivity, View view) {
        emailActivity.fullBack = Utils.findRequiredViewAsType(view, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        emailActivity.etTo = Utils.findRequiredViewAsType(view, R.id.etTo, "field 'etTo'", EditText.class);
        emailActivity.etSubject = Utils.findRequiredViewAsType(view, R.id.etSubject, "field 'etSubject'", EditText.class);
        emailActivity.etMessage = Utils.findRequiredViewAsType(view, R.id.etMessage, "field 'etMessage'", EditText.class);
        emailActivity.llBack = Utils.findRequiredViewAsType(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        // ivBack is found once and used both as the activity field and as the click target, so
        // both refer to the same view.
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
        emailActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                emailActivity.onFinishClicked();
            }
        });
        // buttonGenerate has no activity field; it is kept only here with its debounced listener,
        // so a fast second tap is dropped instead of starting another generateQr run.
        View generateView = Utils.findRequiredView(view, R.id.buttonGenerate, "method 'onGenerateClicked'");
        this.generateButtonView = generateView;
        generateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                emailActivity.onGenerateClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
