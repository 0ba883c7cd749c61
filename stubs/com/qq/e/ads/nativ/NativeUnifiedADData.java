// Stand-in for the GDT (Tencent) ad SDK's self-rendered native ad data (an ad service, not
// rebuilt).
package com.qq.e.ads.nativ;

import com.qq.e.ads.LiteAbstractAD;

public class NativeUnifiedADData extends LiteAbstractAD {
}
