/*
 * Wires the five size buttons of SizeDialog. For each one it finds the view by id, keeps it in a
 * field and attaches a debouncing listener that calls one handler. Very small maps to
 * onVerySmallClicked and huge maps to onHugeClicked. Every lookup is required, so a layout missing
 * any of the five ids fails as soon as binding runs, before the dialog shows.
 */
package com.qr.scanner.reader.custom.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class SizeDialog_ViewBinding implements Unbinder {
    /**
     * These fields keep references to the clickable views for as long as the binding object lives.
     */
    private View hugeSizeView;
    private View largeSizeView;
    private View mediumSizeView;
    private View smallSizeView;
    private View verySmallSizeView;

    public SizeDialog_ViewBinding(final SizeDialog sizeDialog, View view) {
        // The description string only labels the failure when R.id.very_small_size is not in the
        // layout.
        this.verySmallSizeView = Utils.findRequiredView(view, R.id.very_small_size, "method 'onVerySmallClicked'");
        // Debouncing drops a second quick tap, so the size is set and the dialog closed only once
        // per burst.
        this.verySmallSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sizeDialog.onVerySmallClicked();
            }
        });
        this.smallSizeView = Utils.findRequiredView(view, R.id.small_size, "method 'onSmallClicked'");
        this.smallSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sizeDialog.onSmallClicked();
            }
        });
        // The middle preset, bound in the same pattern as the others.
        this.mediumSizeView = Utils.findRequiredView(view, R.id.medium_size, "method 'onMediumClicked'");
        this.mediumSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sizeDialog.onMediumClicked();
            }
        });
        this.largeSizeView = Utils.findRequiredView(view, R.id.large_size, "method 'onLargeClicked'");
        this.largeSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sizeDialog.onLargeClicked();
            }
        });
        // This id is R.id.huge, without the _size suffix the other four ids use, so a layout
        // rename must keep that exact id.
        this.hugeSizeView = Utils.findRequiredView(view, R.id.huge, "method 'onHugeClicked'");
        this.hugeSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                sizeDialog.onHugeClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
