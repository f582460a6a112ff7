/*
 * Assigns GenerateQRWatchActivity's text field and routes taps on the back and generate buttons to
 * onBackClicked and onGenerateClicked. Each button view is kept in a field next to its listener.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class GenerateQRWatchActivity_ViewBinding implements Unbinder {

    private View backView;
    private View generateView;

    public GenerateQRWatchActivity_ViewBinding(final GenerateQRWatchActivity target, View view) {
        target.etText = Utils.findRequiredViewAsType(view, R.id.etText, "field 'etText'", EditText.class);
        View ibBack = Utils.findRequiredView(view, R.id.ibBack, "method 'onBackClicked'");
        backView = ibBack;
        // A second tap that arrives before the main thread has handled the first is ignored, so a
        // double tap on either button performs one action.
        ibBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        View buttonGenerate = Utils.findRequiredView(view, R.id.buttonGenerate, "method 'onGenerateClicked'");
        generateView = buttonGenerate;
        buttonGenerate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenerateClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
