package com.lorvirel.common.network;

/**
 * A request body whose private part is sent encrypted: the converter serializes encryptEntity(),
 * stores the encrypted text with setEncryptStr, then calls encryptConvert() to drop the plain part.
 */
public interface EncryptableRequest {
    Object encryptEntity();

    void setEncryptStr(String encryptStr);

    void encryptConvert();
}
