/*
 * Connects FacebookActivity to its layout. etId, fullBack and llBack are set as plain fields, and
 * ivBack is set and also forwards clicks to onFinishClicked. buttonGenerate only forwards clicks
 * to onGenerateClicked. A lookup of an absent id or a wrong view class throws from the
 * constructor.
 */
package com.qr.scanner.reader.custom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qr.scanner.reader.custom.R;

public class FacebookActivity_ViewBinding implements Unbinder {
    private View generateButtonView;
    private View ivBackView;

    public FacebookActivity_ViewBinding(final FacebookActivity facebookActivity, View view) {
        facebookActivity.fullBack = Utils.findRequiredViewAsType(view, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        facebookActivity.etId = Utils.findRequiredViewAsType(view, R.id.etId, "field 'etId'", EditText.class);
        facebookActivity.llBack = Utils.findRequiredViewAsType(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
        facebookActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // The debounced listener drops a quick second tap, so the back icon calls finish once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                facebookActivity.onFinishClicked();
            }
        });
        View generateView = Utils.findRequiredView(view, R.id.buttonGenerate, "method 'onGenerateClicked'");
        this.generateButtonView = generateView;
        // generateButtonView keeps the button this listener is attached to; the activity itself
        // holds no reference to it.
        generateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                facebookActivity.onGenerateClicked();
            }
        });
    }

    @Override
    public void unbind() {}
}
