/*
 * Declares a result dialog with a result text view and a click handler on the later button, both
 * bound through annotations.
 */
package com.qr.scanner.reader.custom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;

public class QrResultDialog extends BaseDialog {

    @BindView(R.id.tv_result)
    protected TextView tvResult;

    protected QrResultDialog() {
        super(null);
    }

    @Override
    protected View createView() {
        throw new AbstractMethodError();
    }

    @OnClick(R.id.later)
    public void btnOkClick() {

        throw null;

    }

}
