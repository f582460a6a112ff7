package com.qr.scanner.reader.custom.ui.watch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

/**
 * Binds the four action rows both as fields and as click targets. The code image is bound as a
 * field only.
 */
public class GeneratorQRWatchActivity_ViewBinding implements Unbinder {

    private View llShareView;
    private View llSendToPhoneView;
    private View llBackView;
    private View llHistoryView;

    public GeneratorQRWatchActivity_ViewBinding(final GeneratorQRWatchActivity target, View view) {
        // Each row gets a debounced listener, so a quick double tap runs its handler once. The row
        // ids here must match the @OnClick ids in GeneratorQRWatchActivity.
        View view2 = Utils.findRequiredView(view, R.id.llShare, "field 'llShare' and method 'onShare'");
        target.llShare = Utils.castView(view2, R.id.llShare, "field 'llShare'", LinearLayout.class);
        llShareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.llSendToPhone, "field 'llSendToPhone' and method 'onSendToSW'");
        target.llSendToPhone = Utils.castView(view3, R.id.llSendToPhone, "field 'llSendToPhone'", LinearLayout.class);
        llSendToPhoneView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendToSW();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.llBack, "field 'llBack' and method 'onBackClicked'");
        target.llBack = Utils.castView(view4, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.llHistory, "field 'llHistory' and method 'onHistory'");
        target.llHistory = Utils.castView(view5, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
        llHistoryView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistory();
            }
        });
        // ivCode has no click handler and only shows the generated bitmap.
        target.ivCode = Utils.findRequiredViewAsType(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    }

    @Override
    public void unbind() {}
}
