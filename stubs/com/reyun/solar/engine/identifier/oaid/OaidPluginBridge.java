// Stand-in for the SolarEngine analytics SDK's bridge to its OAID plug-in (a service, not rebuilt).
// A call on the reflection proxy that waits for the OAID hands its first argument, when that is
// text, to the listener; any other argument (none, an error) hands over "". Object's own methods are
// answered for the proxy itself.
package com.reyun.solar.engine.identifier.oaid;

import android.util.Log;

import java.lang.reflect.Method;

public final class OaidPluginBridge {
    private OaidPluginBridge() {
    }

    public static Object a(long timeout, OnGetOaidListener listener, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "OaidProxy@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                Object result = args == null || args.length == 0 ? null : args[0];
                Log.i("OaidPluginBridge", method.getName() + " within " + timeout + " ms");
                listener.onGetOaid(result instanceof CharSequence ? result.toString() : "");
                return null;
        }
    }
}
