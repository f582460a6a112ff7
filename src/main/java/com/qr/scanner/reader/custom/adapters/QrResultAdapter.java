/*
 * Feeds a RecyclerView with saved scan results, each drawn by a QrItemViewHolder that receives
 * this adapter's click listener. Every position reports the same view type, so creation and
 * binding always take the TYPE_QR_RESULT branch.
 */
package com.qr.scanner.reader.custom.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapter.viewholder.QrItemViewHolder;
import com.qr.scanner.reader.custom.storage.TimedText;

import java.util.List;

public class QrResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_QR_RESULT = 4;

    private List<TimedText> items;
    private OnQrResultClickListener listener;

    public QrResultAdapter(OnQrResultClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row; passing null
     * empties the list.
     */
    public void setItems(List<TimedText> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new view type needs a case here and in onCreateViewHolder, since the default branches
        // bind nothing and create null.
        final int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_QR_RESULT:
                ((QrItemViewHolder) holder).bind(items.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_QR_RESULT:
                holder = new QrItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qr_code, parent, false), listener);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row kind, so the value 4 only has to match the switch cases above.
        return TYPE_QR_RESULT;
    }

    public interface OnQrResultClickListener {
        void onQrResultClick(TimedText qrResult, int position);
    }
}
