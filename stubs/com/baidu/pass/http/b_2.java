// Stand-in for the Baidu pass SDK's HTTP client (a sign-in service, not rebuilt): it keeps each
// request it is handed and sends nothing.
package com.baidu.pass.http;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static final List<Object> requests = new ArrayList<>();

    private b_2() {
    }

    public static void a(Context context, com.baidu.pass.a_2 request, Handler callback) {
        requests.add(request);
    }
}
