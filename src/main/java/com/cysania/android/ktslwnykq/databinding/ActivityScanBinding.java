/*
 * Inflates the scanner layout and binds the camera PreviewView plus the back, torch and album
 * buttons by id into final fields.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The scanner: the camera preview, back, the torch button and the album button.
 */
public final class ActivityScanBinding implements ViewBinding {
    private final View rootView;
    public final PreviewView previewView;
    public final View ivBack;
    public final View ivFlashlight;
    public final View ivAlbum;

    /**
     * The root stays a plain View with no cast, so the layout's root element may be of any type.
     * The three buttons are likewise typed only as View, which is enough for attaching click
     * listeners.
     */
    private ActivityScanBinding(View rootView) {
        this.rootView = rootView;
        this.previewView = rootView.findViewById(R.id.previewView);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivFlashlight = rootView.findViewById(R.id.ivFlashlight);
        this.ivAlbum = rootView.findViewById(R.id.ivAlbum);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return new ActivityScanBinding(inflater.inflate(R.layout.activity_scan, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
