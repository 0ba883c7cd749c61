// Stand-in for the GDT (Tencent) ad SDK's native (self-rendered) load listener (an ad service,
// not rebuilt).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
