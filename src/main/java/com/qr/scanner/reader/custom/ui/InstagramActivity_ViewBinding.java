/*
 * Binds the layout's views to fields of the target activity and sends two button clicks to its
 * methods. The constructor fills the fields and listeners, and unbind reverses that once. Every
 * lookup uses a required-view helper, so a missing id or wrong view type fails at bind time with
 * the quoted field description. It does not fail later as a null field. The two clickable views
 * get fields of their own so that unbind can detach their listeners.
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

public class InstagramActivity_ViewBinding implements Unbinder {
    private View generateButtonView;
    private InstagramActivity target;
    private View ivBackView;

    public InstagramActivity_ViewBinding(InstagramActivity instagramActivity, View view) {
        this.target = instagramActivity;
        instagramActivity.fullBack = Utils.findRequiredViewAsType(view, R.id.fullBack, "field 'fullBack'", LinearLayout.class);
        instagramActivity.etId = Utils.findRequiredViewAsType(view, R.id.etId, "field 'etId'", EditText.class);
        instagramActivity.llBack = Utils.findRequiredViewAsType(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        // ivBack is both a field and a click target, so it is looked up once as a plain View, cast
        // for the field, and kept for unbind.
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onFinishClicked'");
        instagramActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onFinishClicked only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                instagramActivity.onFinishClicked();
            }
        });
        // buttonGenerate has no field on the activity. Its view is stored only so unbind can
        // remove its listener.
        View generateView = Utils.findRequiredView(view, R.id.buttonGenerate, "method 'onGenerateClicked'");
        this.generateButtonView = generateView;
        generateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                instagramActivity.onGenerateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InstagramActivity instagramActivity = this.target;
        // target doubles as the bound flag. It is nulled first, so a second unbind call falls
        // through to the exception.
        if (instagramActivity != null) {
            this.target = null;
            instagramActivity.fullBack = null;
            instagramActivity.etId = null;
            instagramActivity.llBack = null;
            instagramActivity.ivBack = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.generateButtonView.setOnClickListener(null);
            this.generateButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
