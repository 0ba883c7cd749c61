// Stand-in for the GroMore mediation SDK's slot value set (an ad service, not rebuilt).
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

public interface MediationAdSlotValueSet {
    Map<String, Object> getExtraObject();
}
