/*
 * Abstract Room database exposing the single scan-entry data access object.
 */
package com.qr.scanner.reader.custom.db;

import androidx.room.RoomDatabase;

public abstract class QrCodeDb extends RoomDatabase {
    public abstract QrCodeDao getQrCodeDao();
}
