/*
 * Declares the insert and time-ordered read operations on stored scan entries.
 */
package com.qr.scanner.reader.custom.db;

import java.util.List;

public interface QrCodeDao {

    void insert(QrCodeEntity qrCodeEntity);

    List<QrCodeEntity> getAllAscending();

    List<QrCodeEntity> getAllDescending();

}
