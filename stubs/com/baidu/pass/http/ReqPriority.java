package com.baidu.pass.http;

// Stand-in for the Baidu pass SDK's HTTP request priority (a sign-in service, not rebuilt).
public enum ReqPriority {
    NORMAL
}
