package com.baidu.pass.http;

// Stand-in for the Baidu pass SDK's HTTP request method holder (a sign-in service, not rebuilt): keeps its code.
public final class a_2 {
    public final int method;

    public a_2(int method) {
        this.method = method;
    }
}
