/*
 * Lists saved entries newest first in a RecyclerView and opens ResultWatchScanActivity for a
 * tapped entry. onCreate sets the layout manager and the adapter before loadHistory fills the
 * adapter from the database. It then shows the empty label when no rows came back. onResume
 * reapplies the theme backgrounds and the back-icon tint on every return to the screen.
 */
package com.qr.scanner.reader.custom.ui.watch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapters.QrResultAdapter;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.storage.TimedText;
import com.qr.scanner.reader.custom.ui.GradientActivity;
import com.qr.scanner.reader.custom.utils.ContentFormats;

import java.util.ArrayList;
import java.util.List;

public class HistoryWatchActivity extends GradientActivity {

    @BindView(R.id.rv_items)
    protected RecyclerView rvItems;
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;
    @BindView(R.id.viewBack)
    protected View viewBack;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.ibBack)
    protected ImageButton ibBack;

    private QrResultAdapter adapter;
    /**
     * A reused list handed to the adapter; loadHistory clears and refills it instead of creating a
     * new list each time.
     */
    private List<TimedText> items;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryWatchActivity.this, RecyclerView.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setHasFixedSize(false);
        adapter = new QrResultAdapter(new QrResultAdapter.OnQrResultClickListener() {
            @Override
            public void onQrResultClick(TimedText body, int position) {
                // The tapped entry's text goes to the result screen and this screen finishes, so
                // back from the result screen does not return to this list.
                Intent intent = new Intent(HistoryWatchActivity.this, ResultWatchScanActivity.class);
                intent.putExtra("RESULT_SCAN", body.getText());
                startActivity(intent);
                finish();
            }
        });
        rvItems.setAdapter(adapter);

        // Loaded only here, so entries added while this screen is in the background appear only
        // after it is created again.
        loadHistory(true);

        // The label's visibility is set only when the list is empty; otherwise it keeps the
        // layout's default.
        if (rvItems.getAdapter().getItemCount() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing true reads rows in descending order from the DAO, and false reads them in ascending
     * order. Each row becomes a TimedText of its name and time, and the adapter is told that the
     * whole set changed.
     */
    private void loadHistory(boolean fromNewestToOldest) {
        List<QrCodeEntity> entities = fromNewestToOldest ?
                App.getInstance().getDatabase().getQrCodeDao().getAllDescending() :
                App.getInstance().getDatabase().getQrCodeDao().getAllAscending();

        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();

        for (QrCodeEntity entity : entities) {
            items.add(new TimedText(entity.getName(), entity.getTime()));
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ibBack)
    protected void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyAppBackground(viewBack);
        applyAppSecondaryBackground(flRoot);
        // The first color of the white-palette entry picked by the text theme setting tints the
        // back icon; parseColor throws if that entry is not a valid color string.
        ibBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));
    }
}
