// Stand-in for the GDT (Tencent) ad SDK's bidding notices on an ad (an ad service, not rebuilt).
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
