// Stand-in for a Baidu OAuth SDK task under its obfuscated name (a sign-in service, not rebuilt):
// f is its finished flag, and g hands the task its one result and finishes it.
package com.baidu.oauth.sdkbqt.auth;

public final class i_2 {
    public boolean f;
    public String result;

    public static void g(i_2 task, String result) {
        task.result = result;
        task.f = true;
    }
}
