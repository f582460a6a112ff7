/*
 * Fills the four annotated view fields of QrItemViewHolder by id; ButterKnife.bind finds this
 * class by its _ViewBinding suffix and calls this constructor.
 */
package com.qr.scanner.reader.custom.adapter.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class QrItemViewHolder_ViewBinding implements Unbinder
{
    public QrItemViewHolder_ViewBinding(QrItemViewHolder qrItemViewHolder, View view)
    {
        // Each lookup is required, so a missing view or one of another type fails here instead of
        // leaving a null field.
        qrItemViewHolder.tvResult = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tvResult'", TextView.class);
        qrItemViewHolder.ibForward = Utils.findRequiredViewAsType(view, R.id.ibForward, "field 'ibForward'", ImageButton.class);
        qrItemViewHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        qrItemViewHolder.llBack = Utils.findRequiredViewAsType(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    }

    /**
     * Nothing is released, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind()
    {
    }
}
