/*
 * Shows one saved scan result as a list row: bind fills the text, the date line and the theme
 * colors from a TimedText and wires the row's two click targets. Colors come from palettes chosen
 * by the current app settings. The row background is replaced by a gradient bitmap only after the
 * row has been laid out. A tap on the row goes to the listener passed in by the adapter, while the
 * forward button opens ResultScanActivity directly.
 */
package com.qr.scanner.reader.custom.adapter.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapters.QrResultAdapter;
import com.qr.scanner.reader.custom.utils.ContentFormats;
import com.qr.scanner.reader.custom.utils.ViewUtils;
import com.qr.scanner.reader.custom.storage.TimedText;
import com.qr.scanner.reader.custom.ui.ResultScanActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QrItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_result)
    protected TextView tvResult;

    @BindView(R.id.ibForward)
    protected ImageButton ibForward;

    @BindView(R.id.tv_date)
    protected TextView tvDate;

    @BindView(R.id.llBack)
    protected LinearLayout llBack;

    private QrResultAdapter.OnQrResultClickListener listener;

    public QrItemViewHolder(View itemView, QrResultAdapter.OnQrResultClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(final TimedText item) {
        // Text longer than 34 characters is cut to its first 34 plus an ellipsis, so a shown
        // result is at most 37 characters.
        String shortResult = item.getText();
        if (shortResult.length() > 34)
            shortResult = shortResult.substring(0, 34) + "...";
        tvResult.setText(shortResult);

        // Each palette lookup uses a theme value read from settings and gives a list of color
        // strings; only the first text color is used below, for the date, the result text and the
        // forward icon tint.
        final List<String> gradientColors = ContentFormats.ColorPalettes.PALETTE_GREEN.get(App.getSettings().getBack1Theme());
        final List<String> textGredientColors = ContentFormats.ColorPalettes.PALETTE_WHITE.get(App.getSettings().getText1Theme());

        tvDate.setTextColor(Color.parseColor(textGredientColors.get(0)));
        tvResult.setTextColor(Color.parseColor(textGredientColors.get(0)));

        llBack.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs once, because the listener removes itself, then turns the current
                // background into a bitmap of the laid-out size and paints the gradient over it;
                // before layout the width and height are still zero.
                llBack.removeOnLayoutChangeListener(this);
                Bitmap bitmap = ViewUtils.drawableToBitmap(llBack.getBackground(), llBack.getWidth(), llBack.getHeight());
                bitmap = ViewUtils.applyGradient(bitmap, gradientColors);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                llBack.setBackground(bitmapDrawable);
            }
        });

        ibForward.setColorFilter(Color.parseColor(textGredientColors.get(0)));

        String dateString;
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        Date resultDate = new Date(item.getTime());
        dateString = sdf.format(resultDate);
        // Day labels come from comparing formatted strings, so a result from 23:50 yesterday
        // matches the date 24 hours before now and gets the yesterday label.
        String today = sdf.format(System.currentTimeMillis());
        String yesterday = sdf.format(System.currentTimeMillis() - (24 * 60 * 60 * 1000L));
        // hh is the 12-hour field with no AM/PM marker, so 14:05 is shown as 02:05.
        sdf = new SimpleDateFormat("hh:mm");
        String timeString = sdf.format(resultDate);

        if (dateString.equals(today))
            dateString = itemView.getContext().getString(R.string.today);
        else if (dateString.equals(yesterday))
            dateString = itemView.getContext().getString(R.string.yesterday);
        tvDate.setText(dateString + " " + itemView.getContext().getString(R.string.at) + " " + timeString);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so it follows moves made
                // after binding.
                listener.onQrResultClick(item, getAdapterPosition());
            }
        });
        ibForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full untruncated text is passed under the RESULT_SCAN key.
                Intent intent = new Intent(itemView.getContext(), ResultScanActivity.class);
                intent.putExtra("RESULT_SCAN", item.getText());
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
