// Stand-in for the Baidu OAuth SDK's token request under its obfuscated name (a sign-in service,
// not rebuilt). Its one caller needs a hidden URL and cannot reach it (README), so the service's
// answer is not modelled: execute only records the URLs.
package com.baidu.oauth.sdkbqt.auth;

public final class g_2 {
    public Object b;
    public String[] urls;

    public void execute(String[] urls) {
        this.urls = urls;
    }
}
