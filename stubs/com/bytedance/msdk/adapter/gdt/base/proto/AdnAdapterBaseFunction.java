// Stand-in for the GroMore mediation SDK's adapter function type (an ad service, not rebuilt).
package com.bytedance.msdk.adapter.gdt.base.proto;

public interface AdnAdapterBaseFunction {
}
