/*
 * Finds an IPv6 address on the device that is not link-local, loopback or site-local. getDeviceV6
 * walks every network interface and each of its addresses, skips non-IPv6 ones, and takes the
 * first whose text passes isDeviceV6Available, the prefix filter. It returns an empty string when
 * nothing qualifies or when any exception occurs, which includes the null-enumeration case that it
 * raises itself.
 */
package com.reyun.solar.engine.identifier.ipv6;

import android.text.TextUtils;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class V6Diff {
    private static final String TAG = "V6Diff";

    public static String getDeviceV6() {
        String deviceV6 = "";
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                SolarEngineLogger.error(TAG, "networkInterfaces is null");
                // Throwing here reaches the shared catch, so the method still returns the empty
                // string instead of ending another way.
                throw new Exception("networkInterfaces is null");
            }
            while (networkInterfaces.hasMoreElements()) {
                final NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface == null) {
                    SolarEngineLogger.error(TAG, "networkInterface is null");
                    continue;
                }
                final Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                if (inetAddresses == null) {
                    SolarEngineLogger.error(TAG, "inetAddresses is null for networkInterface: " + networkInterface.getName());
                    continue;
                }
                while (inetAddresses.hasMoreElements()) {
                    final InetAddress inetAddress = inetAddresses.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        continue;
                    }
                    // For Inet6Address this text can carry a scope suffix, as in "fe80::1%wlan0";
                    // only its prefix matters to the filter.
                    final String hostAddress = inetAddress.getHostAddress();
                    if (isDeviceV6Available(hostAddress)) {
                        deviceV6 = hostAddress;
                        // This break ends only the address loop; the check below uses the found
                        // value to stop the interface loop too.
                        break;
                    }
                }
                if (!TextUtils.isEmpty(deviceV6)) {
                    //获取到ipv6则跳出循环
                    break;
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error(TAG, "getDeviceV6 exception : ", e);
        }
        return deviceV6;
    }

    /**
     * Lower-cases the text and rejects the prefixes fe80 (link-local), ::1 and :: (loopback and
     * unspecified), and fec0 (site-local); null also gives false. For example, "2408:8207::1"
     * passes and "FE80::1" fails.
     */
    public static boolean isDeviceV6Available(String newIp) {
        boolean available = false;
        try {
            if (newIp != null) {
                if (!newIp.toLowerCase().startsWith("fe80")
                        && !newIp.toLowerCase().startsWith("::1")
                        && !newIp.toLowerCase().startsWith("::")
                        && !newIp.toLowerCase().startsWith("fec0")) {
                    available = true;
                }
            }
        } catch (Exception ignore) {
        }
        return available;
    }
}
