package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The make-a-code screen: back; the type switch (text, URL, contact, Wi-Fi); each type's inputs; generate; the code image and save.
 */
public final class ActivityGenCodeBinding implements ViewBinding {
    private final View rootView;
    public final View a;
    public final EditText b;
    public final EditText c;
    public final EditText d;
    public final EditText e;
    public final EditText f;
    public final EditText g;
    public final EditText h;
    public final View i;
    public final ImageView j;
    public final View k;
    public final View l;
    public final View m;
    public final RadioButton n;
    public final RadioButton o;
    public final RadioButton p;
    public final View q;
    public final Spinner r;
    public final RadioButton s;

    private ActivityGenCodeBinding(View rootView) {
        this.rootView = rootView;
        this.a = rootView.findViewById(R.id.ivBack);
        this.b = rootView.findViewById(R.id.etContactName);
        this.c = rootView.findViewById(R.id.etContactPhone);
        this.d = rootView.findViewById(R.id.etContactAddress);
        this.e = rootView.findViewById(R.id.etText);
        this.f = rootView.findViewById(R.id.etUrl);
        this.g = rootView.findViewById(R.id.etWifiName);
        this.h = rootView.findViewById(R.id.etWifiPassword);
        this.i = rootView.findViewById(R.id.btnGenerate);
        this.j = rootView.findViewById(R.id.ivCode);
        this.k = rootView.findViewById(R.id.llContact);
        this.l = rootView.findViewById(R.id.llResult);
        this.m = rootView.findViewById(R.id.llWifi);
        this.n = rootView.findViewById(R.id.rbText);
        this.o = rootView.findViewById(R.id.rbUrl);
        this.p = rootView.findViewById(R.id.rbContact);
        this.q = rootView.findViewById(R.id.btnSave);
        this.r = rootView.findViewById(R.id.spWifiType);
        this.s = rootView.findViewById(R.id.rbWifi);
    }

    public static ActivityGenCodeBinding inflate(LayoutInflater inflater) {
        return new ActivityGenCodeBinding(inflater.inflate(R.layout.activity_gen_code, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
