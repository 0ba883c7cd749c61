/*
 * Robolectric tests for the IPv6 address filter and for the IMEI getters. setUp clears the
 * in-memory preference store, turns the IMEI switch on in the engine config, gives slots 0 and 1
 * an IMEI and sets SDK_INT to P. tearDown resets the static SDK_INT and the config, which would
 * otherwise carry over into other tests. The tests show that an IMEI is returned only with the
 * phone-state permission, the switch on and an SDK below Q, and that a found slot 0 value is
 * cached in preferences under "imei".
 */
package com.reyun.solar.engine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.core.SolarEngineConfig;
import com.reyun.solar.engine.identifier.ipv6.V6Diff;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceValuesTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Cached IMEIs live in this singleton's values, so clearing them keeps one test's cached
        // value out of the next.
        SharedPreferenceManager.getInstance().values.clear();
        SolarEngine.getInstance().setConfig(new SolarEngineConfig().setImeiEnabled(true));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860000000000011");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(1, "860000000000029");
        // The IMEI is read only below Android Q.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        SolarEngine.getInstance().setConfig(null);
    }

    @Test
    public void v6DiffKeepsGlobalAddressesAndSkipsLocalOnes() {
        // A global unicast address passes; a link-local FE80 address fails, written in upper case
        // here.
        assertTrue(V6Diff.isDeviceV6Available("2408:8207:2460:51a0::1c"));
        assertFalse(V6Diff.isDeviceV6Available("FE80::1c2d:3eff:fe4f:5a6b"));
        // Loopback, unspecified, site-local fec0 and null are all rejected.
        for (String local : new String[]{"::1", "::", "fec0::5", null}) {
            assertFalse(local, V6Diff.isDeviceV6Available(local));
        }
        // The device's own address depends on the machine running the test, so the check only asks
        // that it is empty or passes the filter.
        String v6 = V6Diff.getDeviceV6();
        assertTrue(v6, v6.isEmpty() || V6Diff.isDeviceV6Available(v6));
    }

    @Test
    public void regionOsUtilReadsEachSlotsImeiOnceAndKeepsIt() {
        // asked before the permission is granted: nothing is found, and it is asked again later
        assertEquals("", RegionOsUtil.getIE(app));
        assertEquals("", RegionOsUtil.getIE2(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000011", RegionOsUtil.getIE(app));
        assertEquals("860000000000029", RegionOsUtil.getIE2(app));
        // Changing slot 0 after the first read doesn't change the result: the first value is kept
        // and stored under "imei".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860000000000037");
        assertEquals("860000000000011", RegionOsUtil.getIE(app));
        assertEquals("860000000000011", SharedPreferenceManager.getInstance().getString("imei", null));
    }

    @Test
    public void regionOsUtilGivesNoImeiWithoutPermissionOrSwitchOrOnQ() {
        // The two-argument form takes a slot index; without the permission it gives "".
        assertEquals("", RegionOsUtil.getIE(app, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A config without setImeiEnabled(true) gives "" even with the permission granted.
        SolarEngine.getInstance().setConfig(new SolarEngineConfig());
        assertEquals("", RegionOsUtil.getIE(app, 0));
        SolarEngine.getInstance().setConfig(new SolarEngineConfig().setImeiEnabled(true));
        // At Q or above the result is "" even with the permission and the switch on; back at P the
        // slot 0 value is read.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        assertEquals("", RegionOsUtil.getIE(app, 0));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        assertEquals("860000000000011", RegionOsUtil.getIE(app, 0));
    }
}
