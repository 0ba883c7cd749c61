/*
 * Binds a set of addresses, a SplashInitActivity and one address into a one-argument callback.
 * invoke casts its argument to IpInfo, so any other type throws ClassCastException, and returns
 * what the static SplashInitActivity.onIpInfoLoaded returns for those four values.
 */
package com.cysania.android.barcode.startup;

import com.cysania.android.barcode.model.IpInfo;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class IpInfoHandler implements Function1 {
    public final Set knownAddresses;
    public final SplashInitActivity activity;
    public final String address;

    public IpInfoHandler(Set knownAddresses, SplashInitActivity activity, String address) {
        this.knownAddresses = knownAddresses;
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj) {
        IpInfo info = (IpInfo) obj;
        return SplashInitActivity.onIpInfoLoaded(knownAddresses, activity, address, info);
    }
}
