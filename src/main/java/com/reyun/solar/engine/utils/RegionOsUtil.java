/*
 * Reads the device IMEI for SIM slots 0 and 1 and caches any non-empty result in
 * SharedPreferenceManager under "imei" and "imei2". The wrappers getIE(Context) and getIE2 check
 * that cache first, and only on a miss call getIE(Context, int). That method returns "" unless the
 * context is non-null, the SolarEngine config enables IMEI, the SDK is below Q and
 * READ_PHONE_STATE is granted. It then calls TelephonyManager.getImei(int) by reflection. Errors
 * are logged and give "".
 */
package com.reyun.solar.engine.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.utils.store.Util;

import java.lang.reflect.Method;

public class RegionOsUtil {

    /**
     * 获取IMEI1
     * @param context 上下文
     * @return IMEI
     */
    public static String getIE(Context context){
        SolarEngineLogger.debug("RegionOsUtil", "getIE invoked");
        // Only a found IMEI is stored, so an empty lookup (no permission yet, say) is retried.
        String imei = SharedPreferenceManager.getInstance().getString("imei",null);
        SolarEngineLogger.debug("RegionOsUtil", "getIE from SharedPreference");
        // A cached value skips every permission and config check below, so a stored IMEI is still
        // returned after IMEI is disabled.
        if (imei != null) {
            return imei;
        }
        imei = getIE(context, 0);
        SolarEngineLogger.debug("RegionOsUtil", "getIE from System");
        if (imei != null && !imei.isEmpty()) {
            SharedPreferenceManager.getInstance().putString("imei", imei);
        }
        // The reflective call can yield null, so null is turned into "" for callers.
        return imei == null ? "" : imei;
    }

    /**
     * 获取IMEI
     *
     * @param context  上下文
     * @param simSlotIndex 卡槽索引
     * @return IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getIE(Context context, int simSlotIndex) {
        if (Objects.isNull(context)) {
            SolarEngineLogger.debug("RegionOsUtil", "getIE context is null");
            return "";
        }
        if (SolarEngine.getInstance().getConfig() == null || !SolarEngine.getInstance().getConfig().isImeiEnabled()) {
            SolarEngineLogger.debug("RegionOsUtil", "getIE IMEI is disabled");
            return "";
        }
        // Android 10 (Q) withholds the IMEI from ordinary apps, so the lookup is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SolarEngineLogger.debug("RegionOsUtil", "getIE Android version is Q or above, returning empty string");
            return "";
        }
        if (!Util.checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
            SolarEngineLogger.debug("RegionOsUtil", "getIE permission READ_PHONE_STATE is not granted");
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Objects.isNotNull(tm)) {
                // getImei(int) exists only from API 26, so on older devices getMethod throws
                // NoSuchMethodException and the catch below returns "".
                Method method = tm.getClass().getMethod("getImei",int.class);
                if (Objects.isNotNull(method)){
                    // The slot index is passed straight to getImei; 0 is the first SIM slot and 1
                    // the second.
                    return (String) method.invoke(tm, simSlotIndex);
                }
            }
        } catch (Exception e) {
            SolarEngineLogger.error("RegionOsUtil", "getIE error: " + e.getMessage());
        }
        return "";
    }

    /**
     * 获取IMEI2
     *
     * @param context 上下文
     * @return IMEI
     */
    public static String getIE2(Context context){
        SolarEngineLogger.debug("RegionOsUtil", "getIE2 invoked");
        // Same cache-then-lookup flow as getIE(Context), but it uses slot 1 and its own key so the
        // two IMEIs are cached apart.
        String imei = SharedPreferenceManager.getInstance().getString("imei2",null);
        SolarEngineLogger.debug("RegionOsUtil", "getIE2 from SharedPreference");
        if (imei != null) {
            return imei;
        }
        imei = getIE(context, 1);
        SolarEngineLogger.debug("RegionOsUtil", "getIE2 from System");
        if (imei != null && !imei.isEmpty()) {
            SharedPreferenceManager.getInstance().putString("imei2", imei);
        }
        return imei == null ? "" : imei;
    }

}
