/*
 * Lists the texts stored in the QR code table, newest first, and opens the result screen for a
 * tapped entry. onCreate builds the RecyclerView with a QrResultAdapter, fills it through
 * loadHistory and shows the empty-state text when there are no rows. onResume reapplies theme
 * colors and picks a banner: for non-premium users a pro banner one time in three, otherwise an
 * AdMob banner that falls back to Appodeal and then to the pro banner. Non-premium users also get
 * an interstitial that is preloaded on create and shown on some taps.
 */
package com.qr.scanner.reader.custom.ui;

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

import com.appodeal.ads.BannerView;
import com.google.android.gms.ads.MobileAds;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.BannerAds;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapters.QrResultAdapter;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.db.QrCodeEntity;
import com.qr.scanner.reader.custom.storage.TimedText;
import com.qr.scanner.reader.custom.utils.ContentFormats;
import app.ads.callback.AdCallback;
import app.ads.loader.AdmobBannerLoader;
import app.ads.loader.AppodealBannerLoader;
import app.ads.loader.AppodealInterstitialLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HistoryActivity extends GradientActivity {

    @BindView(R.id.ibBack)
    protected ImageButton ibBack;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.viewBack)
    protected View viewBack;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;

    @BindView(R.id.rv_items)
    protected RecyclerView rvItems;
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;

    @BindView(R.id.appodealBannerView)
    protected BannerView appodealBannerView;
    @BindView(R.id.flBanner)
    protected FrameLayout flBanner;

    private QrResultAdapter adapter;
    /**
     * Reused between loads: it is cleared and refilled, and this same list instance is what the
     * adapter receives.
     */
    private List<TimedText> historyItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Vertical and not reversed; the order comes from the DAO query chosen in loadHistory.
        final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(llm);
        rvItems.setHasFixedSize(false);

        adapter = new QrResultAdapter(new QrResultAdapter.OnQrResultClickListener() {
            @Override
            public void onQrResultClick(TimedText item, int position) {
                Intent intent = new Intent( HistoryActivity.this, ResultScanActivity.class);
                intent.putExtra("RESULT_SCAN", item.getText());
                startActivity(intent);
                // Math.random() lies in [0, 1), so for non-premium users the interstitial shows on
                // about 30% of taps.
                if(!PurchaseHelper.isPremium() && Math.random() > 0.7) {
                    AppodealInterstitialLoader.showInterstitial(HistoryActivity.this, false, App.getSettings().isPersonalizeAd(), null);
                }
                // Finishing here means pressing back on the result screen skips this list.
                finish();
            }
        });
        rvItems.setAdapter(adapter);
        // true selects getAllDescending, so the newest entry comes first.
        loadHistory(true);

        // Checked only once, right after the first load; nothing in this class hides the empty
        // text again.
        if (rvItems.getAdapter().getItemCount()==0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // preload ad
        if(!PurchaseHelper.isPremium()) {
            AppodealInterstitialLoader.preloadInterstitial(this, false, App.getSettings().isPersonalizeAd());
        }

        // Runs before onResume, so the SDK is initialized before loadBannerAd first asks for an
        // AdMob banner.
        MobileAds.initialize(this);
    }

    @OnClick
    protected void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        applyAppBackground(viewBack);
        applyAppSecondaryBackground(flRoot);
        applyAppTextColor(tvTitle);
        // Tints the back icon with the first color of the white palette entry chosen by the text
        // theme setting.
        ibBack.setColorFilter(Color.parseColor(ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme()).get(0)));

        // A fresh banner choice is made on every resume.
        loadBannerAd();
    }

    private void loadBannerAd() {
        // When allowClick() returns false, banner visibility is left as it was.
        if (!allowClick()) return;
        if (!PurchaseHelper.isPremium()) {
            // nextInt(3) yields 0, 1 or 2, so one resume in three shows the pro banner directly.
            if (new Random().nextInt(3) == 0) {
                flBanner.setVisibility(View.VISIBLE);
                appodealBannerView.setVisibility(View.GONE);
                BannerAds.showProBanner(flBanner);
            } else {
                // Both containers start hidden, so nothing shows until a callback picks one.
                appodealBannerView.setVisibility(View.GONE);
                flBanner.setVisibility(View.GONE);
                AdmobBannerLoader.loadAdmobBanner(flBanner, "ca-app-pub-0000000000000000/0000000000", null, new AdCallback() {
                    @Override
                    public void onSuccess() {
                        flBanner.setVisibility(View.VISIBLE);
                        appodealBannerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // The AdMob banner failed, so Appodeal is tried in its own view.
                        AppodealBannerLoader.showAppodealBanner(HistoryActivity.this, appodealBannerView, false, App.getSettings().isPersonalizeAd(), new AdCallback() {
                            @Override
                            public void onSuccess() {
                                flBanner.setVisibility(View.GONE);
                                appodealBannerView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                // Both networks failed, so the pro banner fills flBanner as the
                                // last fallback.
                                BannerAds.showProBanner(flBanner);
                                flBanner.setVisibility(View.VISIBLE);
                                appodealBannerView.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Reads every row from the DAO in the requested time order and turns each into a TimedText of
     * its name and time; an empty table leaves the adapter with an empty list.
     */
    private void loadHistory(boolean fromNewestToOldest) {
        final List<QrCodeEntity> history;
        if (fromNewestToOldest) {
            history = App.getInstance().getDatabase().getQrCodeDao().getAllDescending();
        } else {
            history = App.getInstance().getDatabase().getQrCodeDao().getAllAscending();
        }
        if (historyItems == null) historyItems = new ArrayList<>();
        historyItems.clear();
        for (QrCodeEntity historyItem : history) {
            historyItems.add(new TimedText(historyItem.getName(), historyItem.getTime()));
        }
        adapter.setItems(historyItems);
        // A full refresh, because the whole list is rebuilt on each load.
        adapter.notifyDataSetChanged();
    }

}
