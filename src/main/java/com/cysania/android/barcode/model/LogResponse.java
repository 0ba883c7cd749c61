package com.cysania.android.barcode.model;

/**
 * The server's answer to a log upload.
 */
public final class LogResponse {
    public int code;
    public String msg;
}
