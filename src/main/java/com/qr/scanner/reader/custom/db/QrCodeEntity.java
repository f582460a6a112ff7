/*
 * Value holding one scanned entry: a name string and a long time that serves as the table's
 * primary key.
 */
package com.qr.scanner.reader.custom.db;

public class QrCodeEntity {

    private String name;
    private long time;

    public QrCodeEntity(String name, long time) {
        this.time = time;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
