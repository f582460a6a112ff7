/*
 * Binds GeneratorQRWatchActivity. Each of the four action rows is found once, cast to LinearLayout
 * into its field, and given a listener that calls its handler: share, send, back or history. The
 * image view is assigned last. The description strings name the field and the method, and they
 * appear in the exception thrown when a view is missing or has the wrong type.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class GeneratorQRWatchActivity_ViewBinding implements Unbinder {

    private View llShareView;
    private View llSendToPhoneView;
    private View llBackView;
    private View llHistoryView;

    public GeneratorQRWatchActivity_ViewBinding(final GeneratorQRWatchActivity target, View view) {
        View llShare = Utils.findRequiredView(view, R.id.llShare, "field 'llShare' and method 'onShare'");
        // castView reuses the view that was already found, so the field and the click listener
        // refer to the same row.
        target.llShare = Utils.castView(llShare, R.id.llShare, "field 'llShare'", LinearLayout.class);
        llShareView = llShare;
        // Each listener debounces taps: further taps are dropped until the main thread has run the
        // handler for the first one.
        llShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        View llSendToPhone = Utils.findRequiredView(view, R.id.llSendToPhone, "field 'llSendToPhone' and method 'onSendToSW'");
        target.llSendToPhone = Utils.castView(llSendToPhone, R.id.llSendToPhone, "field 'llSendToPhone'", LinearLayout.class);
        llSendToPhoneView = llSendToPhone;
        llSendToPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendToSW();
            }
        });
        // The back row follows the same find, cast, store and listen steps as the other rows.
        View llBack = Utils.findRequiredView(view, R.id.llBack, "field 'llBack' and method 'onBackClicked'");
        target.llBack = Utils.castView(llBack, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = llBack;
        llBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        View llHistory = Utils.findRequiredView(view, R.id.llHistory, "field 'llHistory' and method 'onHistory'");
        target.llHistory = Utils.castView(llHistory, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
        llHistoryView = llHistory;
        llHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistory();
            }
        });
        // ivCode has no click handler, so it is only looked up and cast.
        target.ivCode = Utils.findRequiredViewAsType(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    }

    @Override
    public void unbind() {}
}
