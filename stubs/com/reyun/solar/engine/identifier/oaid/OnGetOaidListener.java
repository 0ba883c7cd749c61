// Stand-in for the SolarEngine analytics SDK's OAID callback (a service, not rebuilt).
package com.reyun.solar.engine.identifier.oaid;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
