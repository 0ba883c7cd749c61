// Stand-in for the SolarEngine analytics SDK's listener for changes of its dependency proxies (a
// service, not rebuilt).
package com.reyun.solar.engine.core;

import java.util.concurrent.ConcurrentHashMap;

public interface DependencyProxyListener {
    void onDependencyChange(ConcurrentHashMap concurrentHashMap);
}
