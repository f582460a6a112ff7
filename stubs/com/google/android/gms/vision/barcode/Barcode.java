/*
 * Stand-in for Google Play services Vision (not served by any registry): one barcode found in a
 * frame.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
    public String displayValue;

    public Barcode(String rawValue, String displayValue) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }
}
