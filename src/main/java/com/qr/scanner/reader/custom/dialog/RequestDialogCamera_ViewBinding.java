/*
 * Binds the camera dialog's OK button to its field and sends debounced clicks to btnOkClick.
 */
package com.qr.scanner.reader.custom.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class RequestDialogCamera_ViewBinding implements Unbinder {

    private View okView;

    public RequestDialogCamera_ViewBinding(final RequestDialogCamera target, View source) {

        // findRequiredView throws if the layout lacks btnOk, and castView throws if the view is
        // not a Button.
        View view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'btnOkClick'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        okView = view;
        // The listener captures the bound dialog, so clicks reach that instance's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOkClick();
            }
        });

    }

    @Override
    public void unbind() {}
}
