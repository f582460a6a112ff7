/*
 * Shows a three-column grid of QR-type tiles and opens the matching form screen when one is
 * tapped. It also shows a rate-us row of five stars. onCreate binds the views and decides whether
 * the rate panel stays visible. It then builds items from the featureItems string array, pairing
 * each label with a fixed icon array, and only after that calls setupFeatureGrid with the same
 * label list. Taps are routed by comparing the tile text back against that list, so the string
 * array order, the icon order and the if chain must all agree.
 */
package com.qr.scanner.reader.custom.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapters.FeatureAdapter;
import com.qr.scanner.reader.custom.storage.NumberedText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenerateActivityNew extends GradientActivity {


    @BindView(R.id.ivStar1)
    protected ImageView ivStar1;
    @BindView(R.id.ivStar2)
    protected ImageView ivStar2;
    @BindView(R.id.ivStar3)
    protected ImageView ivStar3;
    @BindView(R.id.ivStar4)
    protected ImageView ivStar4;
    @BindView(R.id.ivStar5)
    protected ImageView ivStar5;

    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    private FeatureAdapter adapter;
    /**
     * Filled in onCreate before the adapter is built; each entry pairs an icon resource with the
     * label at the same index.
     */
    private ArrayList<NumberedText> items = new ArrayList<>();

    @BindView(R.id.fullBack)
    protected LinearLayout fullBack;
    @BindView(R.id.llRateUs)
    protected LinearLayout llRateUs;

    /**
     * items_list is the label list that filled items, so index n here is the label of the nth
     * tile.
     */
    private void setupFeatureGrid(List<String> items_list) {
        rvItems.setHasFixedSize(true);
        rvItems.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FeatureAdapter(this, items, new FeatureAdapter.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(NumberedText item) {

                // The chain reads items_list at 0, 1, 2 and on, ignoring case, until a label
                // matches. Each tile's text comes from items_list, so the chain stops at or before
                // that tile's own index and never reads past the list. Labels that are equal
                // ignoring case all go to the earlier branch, and tiles after the twelfth open
                // nothing. Example: the tile at index 3 fails three tests and opens UrlActivity.
                if (item.getText().equalsIgnoreCase(items_list.get(0))) {
                    //Text
                    Intent intent = new Intent(GenerateActivityNew.this, GenerateTextActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(1))) {
                    //Email QR
                    Intent intent = new Intent(GenerateActivityNew.this, EmailActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(2))) {
                    //SMS QR
                    Intent intent = new Intent(GenerateActivityNew.this, SmsActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(3))) {
                    //Url QR
                    Intent intent = new Intent(GenerateActivityNew.this, UrlActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(4))) {
                    //Contacts QR
                    Intent intent = new Intent(GenerateActivityNew.this, ContactsActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(5))) {
                    //Phone QR
                    Intent intent = new Intent(GenerateActivityNew.this, PhoneActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(6))) {
                    //Location QR
                    Intent intent = new Intent(GenerateActivityNew.this, LocationActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(7))) {
                    //Event QR
                    Intent intent = new Intent(GenerateActivityNew.this, EventActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(8))) {
                    //WiFi QR
                    Intent intent = new Intent(GenerateActivityNew.this, WiFiActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(9))) {
                    //Facebook QR
                    Intent intent = new Intent(GenerateActivityNew.this, FacebookActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(10))) {
                    //Instagram QR
                    Intent intent = new Intent(GenerateActivityNew.this, InstagramActivity.class);
                    startActivity(intent);
                } else if (item.getText().equalsIgnoreCase(items_list.get(11))) {
                    //Twitter QR
                    Intent intent = new Intent(GenerateActivityNew.this, TwitterActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvItems.setAdapter(adapter);
    }

    @OnClick(value = {R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5})
    public void onBtnApplyClicked(View view) {

        // stars stays 0 when the id matches none of the five cases, and the else branch below
        // treats that like a low rating.
        int stars = 0;
        switch (view.getId()) {
            case R.id.ivStar1:
                stars = 1;
                break;

            case R.id.ivStar2:
                stars = 2;
                break;
            case R.id.ivStar3:
                stars = 3;
                break;
            case R.id.ivStar4:
                stars = 4;
                break;
            case R.id.ivStar5:
                stars = 5;
                break;
        }
        // The flag is saved before leaving the screen, so onCreate hides the panel on every later
        // open, whatever rating was given.
        App.getSettings().setRateUs(true);
        App.getSettings().saveSettings();
        llRateUs.setVisibility(View.GONE);

        // Example: ivStar4 gives 4 and opens the store page for this app's package; ivStar2 gives
        // 2 and opens a mail chooser with the report text and subject from resources.
        if (stars >= 4) {
            String storeUrl = "https://play.google.com/store/apps/details?id="
                    + App.getAppContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(storeUrl));
            startActivity(intent);
        } else {
            // Any exception from building or starting the mail chooser is swallowed, so the tap
            // then only hides the panel; the store branch above has no such guard.
            try {

                Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.report));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subj));
                startActivity(Intent.createChooser(emailIntent, "Send Email via"));
            } catch (Exception e) {
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_new);
        // Binding must follow setContentView because the views are looked up in that layout; every
        // @BindView field is null until this returns.
        ButterKnife.bind(this);
        if(!App.getSettings().isRateUs()){
            // roll is in [0, 1) and the panel is hidden above 0.2, so an unrated user sees it on
            // about one open in five.
            double roll = Math.random();
            if(roll > 0.2){
                llRateUs.setVisibility(View.GONE);
            }

        }else{
            llRateUs.setVisibility(View.GONE);
        }

        List<String> items_list = Arrays.asList(getResources().getStringArray(R.array.featureItems));
        // Icons follow the same order as the if chain in setupFeatureGrid. With 12 entries,
        // featureItems may hold at most 12 strings, or iconIds[i] throws
        // ArrayIndexOutOfBoundsException.
        int[] iconIds = {R.drawable.ic_text, R.drawable.ic_email, R.drawable.ic_sms,
        R.drawable.ic_url, R.drawable.ic_contacts, R.drawable.ic_phone, R.drawable.ic_location,
        R.drawable.ic_event, R.drawable.ic_wifi, R.drawable.ic_facebook,
        R.drawable.ic_instagram, R.drawable.ic_twitter};

        for (int i = 0; i < items_list.size(); i++) {
            items.add(new NumberedText(iconIds[i], items_list.get(i)));
        }

        // Called after the loop so the adapter is created over the already filled items list.
        setupFeatureGrid(items_list);
    }

    @OnClick(R.id.ivBack)
    public void onFinishClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation, so fullBack gets this call
        // each time.
        applyAppSecondaryBackground(fullBack);
    }
}
