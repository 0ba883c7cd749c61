// Stand-in for the GroMore mediation SDK's adapter loader base (an ad service, not rebuilt): the
// slot's network id, bid payload and bidding mode, and the failure an adapter reports back.
package com.bytedance.msdk.adapter.gdt.base;

public class MediationAdLoaderBaseFunction {
    private final String adnId;
    private final String adm;
    private final boolean serverBidding;
    public int failCode;
    public String failMessage;

    public MediationAdLoaderBaseFunction(String adnId, String adm, boolean serverBidding) {
        this.adnId = adnId;
        this.adm = adm;
        this.serverBidding = serverBidding;
    }

    public String getAdnId() {
        return adnId;
    }

    public String getAdm() {
        return adm;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public void notifyAdFailed(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public boolean hasNotifyFail() {
        return failMessage != null;
    }
}
