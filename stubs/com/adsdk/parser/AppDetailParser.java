// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): it reads the links of an app-detail URL (its link1..link3 query values); null when it has none.
package com.adsdk.parser;

import android.net.Uri;

import com.adsdk.bean.AppDetail;

public final class AppDetailParser {
    public static AppDetail parse(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return null;
        }
        String first = uri.getQueryParameter("link1");
        String second = uri.getQueryParameter("link2");
        String third = uri.getQueryParameter("link3");
        if (first == null && second == null && third == null) {
            return null;
        }
        return new AppDetail(first, second, third);
    }
}
