/*
 * Assigns HistoryWatchActivity's list, empty label, background view, root frame and back button
 * from its layout, and calls onBackClicked when the back button is tapped. A required view that is
 * absent, or of another type, makes the binding throw.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class HistoryWatchActivity_ViewBinding implements Unbinder {

    private View ibBackView;

    public HistoryWatchActivity_ViewBinding(final HistoryWatchActivity target, View view) {
        target.rvItems = Utils.findRequiredViewAsType(view, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // viewBack stays a plain View, so no cast is done for it.
        target.viewBack = Utils.findRequiredView(view, R.id.viewBack, "field 'viewBack'");
        target.flRoot = Utils.findRequiredViewAsType(view, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
        View ibBack = Utils.findRequiredView(view, R.id.ibBack, "field 'ibBack' and method 'onBackClicked'");
        target.ibBack = Utils.castView(ibBack, R.id.ibBack, "field 'ibBack'", ImageButton.class);
        ibBackView = ibBack;
        // Debounced: a second tap that comes before the first is handled on the main thread is
        // ignored.
        ibBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
