/*
 * Two-button purchase prompt. The static show builds and displays the dialog, and ButterKnife
 * wires the text, buy and cancel views. Each tap reports to the caller's listener and then closes
 * the dialog.
 */
package com.qr.scanner.reader.custom.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.R;

public class OpenPurchaseDialog extends BaseDialog {

    @BindView(R.id.tvText)
    protected TextView tvText;

    @BindView(R.id.tvBuy)
    protected TextView tvBuy;

    @BindView(R.id.tvCancel)
    protected TextView tvCancel;

    private PurchaseListener listener;

    private OpenPurchaseDialog(Context context, PurchaseListener listener) {
        super(context);
        // Assigned after super() has already built and shown the dialog, so createView must not
        // use the listener.
        this.listener = listener;

    }

    public static void show(Context context, PurchaseListener listener) {
        new OpenPurchaseDialog(context, listener);
    }

    @Override
    protected View createView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.open_purchase_dialog, null);

        // Binding resolves OpenPurchaseDialog_ViewBinding, which fills the three text fields and
        // attaches both click handlers.
        ButterKnife.bind(this, view);

        return view;

    }

    @OnClick(R.id.tvBuy)
    public void btnOkClick() {

        // The listener hears the choice before the dialog closes.
        listener.onConfirm();
        dismiss();

    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {

        listener.onCancel();
        dismiss();

    }

    public interface PurchaseListener {
        void onConfirm();

        void onCancel();

    }

}
