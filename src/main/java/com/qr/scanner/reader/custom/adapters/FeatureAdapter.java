/*
 * Lists features as cards, each with an icon loaded by Glide and a title, and reports a tapped
 * feature to the listener given at construction. An empty list still yields one placeholder card,
 * while a null list yields none.
 */
package com.qr.scanner.reader.custom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.storage.NumberedText;

import java.util.ArrayList;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {

    private ArrayList<NumberedText> features;
    private Context context;
    private OnFeatureClickListener listener;

    public FeatureAdapter(Context context, ArrayList<NumberedText> items, OnFeatureClickListener listener) {
        this.features = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FeatureAdapter.FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardView v = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feature_item, parent, false);
        return new FeatureViewHolder(v);
    }

    private void onItemClick(int position, View v) {
        // the placeholder row of an empty list has no feature behind it
        if (position < features.size()) {
            listener.onFeatureClick(features.get(position));
        }
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, final int position) {
        // The placeholder row skips this block, so its card keeps the layout's default icon and
        // title, or whatever a recycled view last showed.
        if (features != null && !features.isEmpty()) {
            Glide.with(context)
                    .load(features.get(position).getNumber())
                    .into(holder.icon);
            holder.title.setText(features.get(position).getText());
        }
        // The click keeps the position from this bind, so it stays correct only while the adapter
        // is rebound after features change.
        holder.itemView.setOnClickListener((v) -> {
            onItemClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        // Null gives 0 rows, an empty list gives 1 placeholder row, and otherwise there is one row
        // per feature; for example, 3 features give 3 rows.
        return features != null ? (features.isEmpty() ? 1 : features.size() ): 0;
    }


    protected class FeatureViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;

        public FeatureViewHolder(CardView v) {
            super(v);
            // Views are looked up once per holder and reused across binds.
            icon = v.findViewById(R.id.imgView);
            title = v.findViewById(R.id.txtName);
        }
    }

    public interface OnFeatureClickListener {
        void onFeatureClick(NumberedText feature);
    }
}
