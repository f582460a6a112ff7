/*
 * Binds the result dialog by assigning its result text view and attaching a debounced listener to
 * the later view that calls the dialog's handler.
 */
package com.qr.scanner.reader.custom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class QrResultDialog_ViewBinding implements Unbinder {

    private View laterView;

    public QrResultDialog_ViewBinding(final QrResultDialog dialog, View source) {

        dialog.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        // The later view is fetched only for its click listener; the dialog keeps no field for it,
        // only this binding does.
        View view = Utils.findRequiredView(source, R.id.later, "method 'btnOkClick'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.btnOkClick();
                throw null;
            }
        });

    }

    @Override
    public void unbind() {}
}
