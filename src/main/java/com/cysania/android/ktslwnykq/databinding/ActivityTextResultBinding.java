package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The scan-result screen: back; the contact, Wi-Fi and text sections with their fields; copy, copy-password and open-link.
 */
public final class ActivityTextResultBinding implements ViewBinding {
    private final View rootView;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    private ActivityTextResultBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.ivBack);
        this.c = rootView.findViewById(R.id.llContact);
        this.d = rootView.findViewById(R.id.llText);
        this.e = rootView.findViewById(R.id.llWifi);
        this.f = rootView.findViewById(R.id.tvContactName);
        this.g = rootView.findViewById(R.id.tvContactPhone);
        this.h = rootView.findViewById(R.id.tvContactAddress);
        this.i = rootView.findViewById(R.id.btnCopy);
        this.j = rootView.findViewById(R.id.btnCopyPassword);
        this.k = rootView.findViewById(R.id.tvContactTitle);
        this.l = rootView.findViewById(R.id.btnOpenLink);
        this.m = rootView.findViewById(R.id.tvText);
        this.n = rootView.findViewById(R.id.tvWifiName);
        this.o = rootView.findViewById(R.id.tvWifiPassword);
        this.p = rootView.findViewById(R.id.tvWifiType);
    }

    public static ActivityTextResultBinding inflate(LayoutInflater inflater) {
        return new ActivityTextResultBinding(inflater.inflate(R.layout.activity_text_result, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
