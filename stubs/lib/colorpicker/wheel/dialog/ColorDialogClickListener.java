// Stand-in for the maker's colour picker library (not served by any registry): the OK button's listener.
package lib.colorpicker.wheel.dialog;

import android.content.DialogInterface;

public interface ColorDialogClickListener {
    /** allColors holds the picked colours; this picker picks one, so it is {selectedColor}. */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
