/*
 * Receives one decode outcome: a ZXing Result on success, or an error code and message.
 */
package com.qr.scanner.reader.custom.decode;

import com.google.zxing.Result;

public interface DecodeCallback{
    void onSuccess(Result result);
    void onError(int code, String message);
}
