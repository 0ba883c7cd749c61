package com.cysania.android.barcode.model;

/**
 * The start-up server's answer about the caller's address.
 */
public final class IpInfo {
    public String ip;
    public String city;
}
