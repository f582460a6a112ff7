/*
 * Connects the scan, generate and history rows of MainWatchActivity's layout to onScanClicked,
 * onGenerateClicked and onHistoryClicked. Each row is looked up as required, stored in a field and
 * given a debouncing listener. A fast double tap therefore opens one activity instead of two.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class MainWatchActivity_ViewBinding implements Unbinder {

    private View llScanView;
    private View llGenerateView;
    private View llHistoryView;

    public MainWatchActivity_ViewBinding(final MainWatchActivity target, View view) {
        // The text after "method" names the handler in the error that is thrown when the row is
        // missing from the layout.
        View llScan = Utils.findRequiredView(view, R.id.llScan, "method 'onScanClicked'");
        llScanView = llScan;
        llScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClicked();
            }
        });
        View llGenerate = Utils.findRequiredView(view, R.id.llGenerate, "method 'onGenerateClicked'");
        llGenerateView = llGenerate;
        llGenerate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenerateClicked();
            }
        });
        View llHistory = Utils.findRequiredView(view, R.id.llHistory, "method 'onHistoryClicked'");
        llHistoryView = llHistory;
        llHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
