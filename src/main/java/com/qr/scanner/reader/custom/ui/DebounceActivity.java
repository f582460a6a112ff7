/*
 * Rate-limits clicks for subclasses with one timestamp per instance, which allowClick updates only
 * when it grants a click, so refused calls never push the waiting window back.
 */
package com.qr.scanner.reader.custom.ui;

import androidx.appcompat.app.AppCompatActivity;

public class DebounceActivity extends AppCompatActivity {
    private long lastClickTime;

    // allows at most one click every three seconds
    public boolean allowClick() {
        if ((lastClickTime + 3000L) > System.currentTimeMillis()) {
            return false;
        } else {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }

}
