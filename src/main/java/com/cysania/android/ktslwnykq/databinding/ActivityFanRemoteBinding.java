/*
 * Inflates the fan remote layout and resolves every control by id once into final fields. Callers
 * then reach the power key, speed bar, and the mode, swing and timer keys without repeated
 * lookups.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;
import com.cysania.android.ktslwnykq.feature.remote.RemoteSeekBar;

/**
 * Fan remote binding (layout activity_fan_remote): title, back, power, the speed bar and the mode,
 * swing and timer keys.
 */
public final class ActivityFanRemoteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvRemotename;
    public final ImageView btnOff;
    public final TextView tvSpeed;
    public final RemoteSeekBar speedBar;
    public final LinearLayout btnMode;
    public final ImageView ivMode;
    public final TextView tvMode;
    public final LinearLayout btnSwing;
    public final ImageView ivSwing;
    public final TextView tvSwing;
    public final LinearLayout btnTimer;
    public final ImageView ivTimer;
    public final TextView tvTimer;

    private ActivityFanRemoteBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.tvRemotename = rootView.findViewById(R.id.tv_remotename);
        this.btnOff = rootView.findViewById(R.id.btn_off);
        this.tvSpeed = rootView.findViewById(R.id.tv_speed);
        this.speedBar = rootView.findViewById(R.id.speed_bar);
        this.btnMode = rootView.findViewById(R.id.btn_mode);
        this.ivMode = rootView.findViewById(R.id.iv_mode);
        this.tvMode = rootView.findViewById(R.id.tv_mode);
        this.btnSwing = rootView.findViewById(R.id.btn_swing);
        this.ivSwing = rootView.findViewById(R.id.iv_swing);
        this.tvSwing = rootView.findViewById(R.id.tv_swing);
        this.btnTimer = rootView.findViewById(R.id.btn_timer);
        // The timer icon and label are looked up by the ids iv_ and tv_off, so layout edits to the
        // timer key must keep those ids. findViewById yields null for any id not in the inflated
        // tree.
        this.ivTimer = rootView.findViewById(R.id.iv_);
        this.tvTimer = rootView.findViewById(R.id.tv_off);
    }

    public static ActivityFanRemoteBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root itself, cast here to
        // LinearLayout. Because no parent generates its LayoutParams, layout_ attributes on that
        // root are ignored.
        return new ActivityFanRemoteBinding((LinearLayout) inflater.inflate(R.layout.activity_fan_remote, null, false));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
