// Stand-in for the maker's colour picker library (not served by any registry): told of each colour picked on the wheel.
package lib.colorpicker.wheel;

public interface ColorSelectedListener {
    void onColorSelected(int selectedColor);
}
