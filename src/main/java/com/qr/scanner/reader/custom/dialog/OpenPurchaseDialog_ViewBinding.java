/*
 * ButterKnife binding for the purchase dialog. It finds the text, buy and cancel views in the
 * inflated layout and stores them on the dialog. Debounced clicks on buy and cancel are routed to
 * the dialog's handlers.
 */
package com.qr.scanner.reader.custom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class OpenPurchaseDialog_ViewBinding implements Unbinder {

    private View buyView;

    private View cancelView;

    public OpenPurchaseDialog_ViewBinding(final OpenPurchaseDialog target, View source) {

        // Each required lookup throws if the layout lacks the id or the view has another type,
        // naming the field in the message.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'btnOkClick'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        buyView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });

    }

    @Override
    public void unbind() {}
}
