// Stand-in for the GroMore mediation SDK's GDT banner loader (an ad service, not rebuilt).
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

public class GdtBannerLoader extends MediationAdLoaderBaseFunction {
    public GdtBannerLoader(String adnId, String adm, boolean serverBidding) {
        super(adnId, adm, serverBidding);
    }
}
