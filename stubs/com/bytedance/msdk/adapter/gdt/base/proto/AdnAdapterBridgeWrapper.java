// Stand-in for the GroMore mediation SDK's adapter bridge wrapper (an ad service, not rebuilt).
package com.bytedance.msdk.adapter.gdt.base.proto;

public interface AdnAdapterBridgeWrapper extends AdnAdapterBaseFunction {
    Object getBridge();
}
