/*
 * Inflates the scan-result layout and caches its views: three section containers, the contact,
 * Wi-Fi and text fields, and the action buttons, so the screen can use them without further
 * lookups.
 */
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
    /**
     * The root stays a plain View, so this layout's root may be any view type.
     */
    private final View rootView;
    public final View ivBack;
    public final View llContact;
    public final View llText;
    public final View llWifi;
    public final TextView tvContactName;
    public final TextView tvContactPhone;
    public final TextView tvContactAddress;
    /**
     * Buttons and the contact title are held only as View, so only View methods, such as click
     * listeners and visibility, are available without a cast.
     */
    public final View btnCopy;
    public final View btnCopyPassword;
    public final View tvContactTitle;
    public final View btnOpenLink;
    /**
     * The text, Wi-Fi and contact values are TextViews so their text can be set.
     */
    public final TextView tvText;
    public final TextView tvWifiName;
    public final TextView tvWifiPassword;
    public final TextView tvWifiType;

    /**
     * Lookups run once, right after inflation; an id this layout lacks leaves its field null.
     */
    private ActivityTextResultBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.llContact = rootView.findViewById(R.id.llContact);
        this.llText = rootView.findViewById(R.id.llText);
        this.llWifi = rootView.findViewById(R.id.llWifi);
        this.tvContactName = rootView.findViewById(R.id.tvContactName);
        this.tvContactPhone = rootView.findViewById(R.id.tvContactPhone);
        this.tvContactAddress = rootView.findViewById(R.id.tvContactAddress);
        this.btnCopy = rootView.findViewById(R.id.btnCopy);
        this.btnCopyPassword = rootView.findViewById(R.id.btnCopyPassword);
        this.tvContactTitle = rootView.findViewById(R.id.tvContactTitle);
        this.btnOpenLink = rootView.findViewById(R.id.btnOpenLink);
        this.tvText = rootView.findViewById(R.id.tvText);
        this.tvWifiName = rootView.findViewById(R.id.tvWifiName);
        this.tvWifiPassword = rootView.findViewById(R.id.tvWifiPassword);
        this.tvWifiType = rootView.findViewById(R.id.tvWifiType);
    }

    public static ActivityTextResultBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches getRoot(),
        // typically through setContentView.
        return new ActivityTextResultBinding(inflater.inflate(R.layout.activity_text_result, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
