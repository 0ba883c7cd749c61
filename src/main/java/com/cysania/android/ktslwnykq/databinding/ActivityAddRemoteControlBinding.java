/*
 * Inflates the device-type picker layout and looks up its four type rows by id once, keeping them
 * in final fields next to the root.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * Device-type picker binding (layout activity_add_remote_control): one row per remote type.
 */
public final class ActivityAddRemoteControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView airConditioner;
    public final TextView television;
    public final TextView projector;
    public final TextView fan;

    private ActivityAddRemoteControlBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.airConditioner = rootView.findViewById(R.id.airConditioner);
        this.television = rootView.findViewById(R.id.television);
        this.projector = rootView.findViewById(R.id.projector);
        this.fan = rootView.findViewById(R.id.fan);
    }

    public static ActivityAddRemoteControlBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root. That
        // root is cast to LinearLayout, which throws ClassCastException if it is another type.
        return new ActivityAddRemoteControlBinding((LinearLayout) inflater.inflate(R.layout.activity_add_remote_control, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
