// Stand-in for the GroMore mediation SDK's init settings (an ad service, not rebuilt): the type
// the mediation layer hands an adapter when it starts; no member of it is read here.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationInitConfig {
}
