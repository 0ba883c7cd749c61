// Stand-in for the GDT (Tencent) ad SDK's loaded-ad interface (an ad service, not rebuilt).
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI extends IBidding {
    boolean isValid();

    Map<String, Object> getExtraInfo();
}
