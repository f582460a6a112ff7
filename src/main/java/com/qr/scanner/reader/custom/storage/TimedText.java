/*
 * Pairs a text with a long time, both set only by the constructor, which takes text first.
 */
package com.qr.scanner.reader.custom.storage;

public class TimedText {

    private long time;
    private String text;

    public TimedText(String text, long time) {
        this.time = time;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
