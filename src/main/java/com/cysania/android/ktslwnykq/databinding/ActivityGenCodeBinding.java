/*
 * Inflates the code-generator layout and caches each of its views in a public final field, so the
 * activity reads them as fields instead of repeating lookups; the root keeps the plain View type,
 * and the section containers and buttons are held as View too.
 */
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
    public final View ivBack;
    public final EditText etContactName;
    public final EditText etContactPhone;
    public final EditText etContactAddress;
    public final EditText etText;
    public final EditText etUrl;
    public final EditText etWifiName;
    public final EditText etWifiPassword;
    public final View btnGenerate;
    public final ImageView ivCode;
    /**
     * The section containers are typed only as View, so callers get View methods on them, not
     * layout-specific ones.
     */
    public final View llContact;
    public final View llResult;
    public final View llWifi;
    public final RadioButton rbText;
    public final RadioButton rbUrl;
    public final RadioButton rbContact;
    public final View btnSave;
    public final Spinner spWifiType;
    public final RadioButton rbWifi;

    /**
     * Each lookup runs once, right after inflation; findViewById returns null for an id missing
     * from this layout, and that field then stays null.
     */
    private ActivityGenCodeBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.etContactName = rootView.findViewById(R.id.etContactName);
        this.etContactPhone = rootView.findViewById(R.id.etContactPhone);
        this.etContactAddress = rootView.findViewById(R.id.etContactAddress);
        this.etText = rootView.findViewById(R.id.etText);
        this.etUrl = rootView.findViewById(R.id.etUrl);
        this.etWifiName = rootView.findViewById(R.id.etWifiName);
        this.etWifiPassword = rootView.findViewById(R.id.etWifiPassword);
        this.btnGenerate = rootView.findViewById(R.id.btnGenerate);
        this.ivCode = rootView.findViewById(R.id.ivCode);
        this.llContact = rootView.findViewById(R.id.llContact);
        this.llResult = rootView.findViewById(R.id.llResult);
        this.llWifi = rootView.findViewById(R.id.llWifi);
        this.rbText = rootView.findViewById(R.id.rbText);
        this.rbUrl = rootView.findViewById(R.id.rbUrl);
        this.rbContact = rootView.findViewById(R.id.rbContact);
        this.btnSave = rootView.findViewById(R.id.btnSave);
        this.spWifiType = rootView.findViewById(R.id.spWifiType);
        this.rbWifi = rootView.findViewById(R.id.rbWifi);
    }

    public static ActivityGenCodeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must attach getRoot()
        // itself, usually through setContentView.
        return new ActivityGenCodeBinding(inflater.inflate(R.layout.activity_gen_code, null, false));
    }

    @Override
    public final View getRoot() {
        // Returns the same view that inflate created, the one whose children the fields point to.
        return this.rootView;
    }
}
