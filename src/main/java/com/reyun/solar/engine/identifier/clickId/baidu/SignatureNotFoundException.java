package com.reyun.solar.engine.identifier.clickId.baidu;

/** The file has no well-formed APK Signing Block. */
public class SignatureNotFoundException extends Exception {
    /**
     * Covers a missing, out-of-range or inconsistent block; the message says which.
     */
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
