/*
 * Declares an empty AppCompatActivity subclass with only inherited behavior.
 */
package com.qr.scanner.reader.custom.ui.purchases_screens;

import androidx.appcompat.app.AppCompatActivity;

public class PromoActivity extends AppCompatActivity {
}
