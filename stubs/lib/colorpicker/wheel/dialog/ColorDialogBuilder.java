// Stand-in for the maker's colour picker library (not served by any registry): an AlertDialog around a ColorWheelView.
package lib.colorpicker.wheel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout;

import lib.colorpicker.wheel.ColorSelectedListener;
import lib.colorpicker.wheel.ColorWheelView;

/** Builds a dialog whose wheel picks a colour; the positive button hands it to its listener. */
public class ColorDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorWheelView wheel;

    private ColorDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        wheel = new ColorWheelView(context);
        FrameLayout frame = new FrameLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(wheel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        builder.setView(frame);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorDialogBuilder setWheelType(ColorWheelView.WheelType wheelType) {
        wheel.setWheelType(wheelType);
        return this;
    }

    public ColorDialogBuilder setDensity(int density) {
        wheel.setDensity(density);
        return this;
    }

    public ColorDialogBuilder setOnColorSelectedListener(ColorSelectedListener listener) {
        wheel.setColorSelectedListener(listener);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(CharSequence text, final ColorDialogClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = wheel.getSelectedColor();
                listener.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public ColorDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
