// Stand-in for the GroMore mediation SDK's slot value set (an ad service, not rebuilt): the slot
// settings the mediation layer hands an adapter, set through its fields.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

public class MediationAdSlotValueSet {
    public Map<String, Object> extraObject;
    public Map<String, Object> params;
    public float expressWidth;
    public float expressHeight;
    public int adSubType;
    public int originType;
    public int gdtMinVideoDuration;
    public int gdtMaxVideoDuration;
    public Object gdtVideoOption;
    public Object gdtNativeLogoParams;

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public float getExpressHeight() {
        return expressHeight;
    }

    public int getAdSubType() {
        return adSubType;
    }

    public int getOriginType() {
        return originType;
    }

    public int getGdtMinVideoDuration() {
        return gdtMinVideoDuration;
    }

    public int getGdtMaxVideoDuration() {
        return gdtMaxVideoDuration;
    }

    public Object getGdtVideoOption() {
        return gdtVideoOption;
    }

    public Object getGdtNativeLogoParams() {
        return gdtNativeLogoParams;
    }
}
