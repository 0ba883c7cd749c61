// Stand-in for the GroMore mediation SDK's native ad base of an adapter (an ad service, not
// rebuilt): the mediation layer calls it with action codes and sets the eCPM it bid at.
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;

import java.util.function.Function;

public abstract class MediationNativeAd implements AdnAdapterBaseFunction {
    private final MediationAdLoaderBaseFunction loader;
    public final Function eventFunction;
    private double cpm;

    public MediationNativeAd(MediationAdLoaderBaseFunction loader, Function eventFunction) {
        this.loader = loader;
        this.eventFunction = eventFunction;
    }

    public abstract ValueSet values();

    public abstract Object call(int action, ValueSet values, Class type);

    public abstract Object applyFunction(int action, SparseArray values, Class type);

    public boolean isServerBidding() {
        return loader.isServerBidding();
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }
}
