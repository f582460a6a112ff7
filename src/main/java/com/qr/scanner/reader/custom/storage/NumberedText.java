/*
 * Pairs a number with a text, both set only in the constructor; Serializable, so it can be written
 * to a Bundle or object stream.
 */
package com.qr.scanner.reader.custom.storage;

import java.io.Serializable;

public class NumberedText implements Serializable {

    private int number;
    private String text;

    public NumberedText(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
