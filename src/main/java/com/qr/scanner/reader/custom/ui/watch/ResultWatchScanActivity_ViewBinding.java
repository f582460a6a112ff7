/*
 * Connects ResultWatchScanActivity to its layout in a single constructor pass. tvTextResult and
 * llRoot are cast into fields. buttonOpenInBrowser and llBack are cast into fields and also wired
 * to open and onBackClicked. The remaining three views only get listeners. Every listener is a
 * debouncing one that just calls the activity's method, the clickable views are kept in private
 * fields here, and unbind does nothing.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

/**
 * Binds the result text, the open/copy button and the four action rows. The ids here must match
 * the @BindView and @OnClick ids in ResultWatchScanActivity.
 */
public class ResultWatchScanActivity_ViewBinding implements Unbinder {

    /**
     * One field per view that received a listener, holding the same object the listener is
     * attached to.
     */
    private View buttonOpenInBrowserView;
    private View buttonShareView;
    private View llSendToPhoneView;
    private View llHistoryView;
    private View llBackView;

    public ResultWatchScanActivity_ViewBinding(final ResultWatchScanActivity target, View source) {
        View view;
        target.tvTextResult = Utils.findRequiredViewAsType(source, R.id.tvTextResult, "field 'tvTextResult'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        // This view is cast to Button as well as looked up, so a layout that uses another view
        // type for this id throws while binding.
        view = Utils.findRequiredView(source, R.id.buttonOpenInBrowser, "field 'buttonOpenInBrowser' and method 'open'");
        target.buttonOpenInBrowser = Utils.castView(view, R.id.buttonOpenInBrowser, "field 'buttonOpenInBrowser'", Button.class);
        buttonOpenInBrowserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.open();
            }
        });
        // Here the whole back bar is the click target, unlike the phone result screen, where only
        // the ibBack arrow is.
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onBackClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        // buttonShare, llSendToPhone and llHistory are bound only for their click handlers.
        view = Utils.findRequiredView(source, R.id.buttonShare, "method 'share'");
        buttonShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // The row with id llSendToPhone calls onSendToSW, the same handler name the phone screen
        // uses for its send-to-watch row.
        view = Utils.findRequiredView(source, R.id.llSendToPhone, "method 'onSendToSW'");
        llSendToPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendToSW();
            }
        });
        view = Utils.findRequiredView(source, R.id.llHistory, "method 'onHistory'");
        llHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistory();
            }
        });
    }

    @Override
    public void unbind() {}
}
