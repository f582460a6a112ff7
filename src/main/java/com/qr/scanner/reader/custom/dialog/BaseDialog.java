/*
 * Base for dialogs whose content view comes from a subclass and that show themselves at once. The
 * constructor stores the context, asks createView for the content and shows it in an AlertDialog.
 * Subclasses also get a fade-and-scale entry animation and a dismiss that does nothing if the
 * dialog is already closed.
 */
package com.qr.scanner.reader.custom.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public abstract class BaseDialog {

    private AlertDialog dialog;

    private Context context;

    protected BaseDialog(Context context) {
        this.context = context;
        // createView runs here, before the subclass constructor body, so any field the subclass
        // assigns afterwards is still unset inside createView.
        showDialog(createView());
    }

    protected abstract View createView();

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected Context getContext() {
        return context;
    }

    protected void animateIn(View view, int delay) {
        view.setAlpha(0);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate()
                .setStartDelay(delay)
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator())
                .alpha(1)
                .scaleX(1)
                .scaleY(1);
    }

    protected void showDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

}
