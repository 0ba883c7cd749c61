package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysania.android.ktslwnykq.adapter.RemoteDeviceGridAdapter;
import com.cysania.android.barcode.model.RemoteControlItem;

/**
 * One click listener shared by two screens, holding its target, item and holder as plain Objects
 * and casting them in onClick according to the code. Codes 0 and 1 treat them as a
 * FanRemoteActivity, an ImageView and a TextView for the swing and mode buttons. Other codes treat
 * them as a grid adapter, a device item and a view holder.
 */
public final class RemoteDeviceItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final int action;
    public final Object item;
    public final Object target;

    public RemoteDeviceItemClickListener(int i, Object target, Object item, Object holder) {
        this.action = i;
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The casts happen on each click, not at construction, so mismatched arguments fail only
        // when the view is pressed.
        switch (this.action) {
            case 0:
                ((FanRemoteActivity) this.target).onSwingClick((ImageView) this.item, (TextView) this.holder, view);
                return;
            case 1:
                ((FanRemoteActivity) this.target).onModeClick((ImageView) this.item, (TextView) this.holder, view);
                return;
            // Any action other than 0 or 1 expects a RemoteDeviceGridAdapter, a DeviceItem and a
            // DeviceViewHolder. Other types throw ClassCastException.
            default:
                ((RemoteDeviceGridAdapter) this.target).onDeviceClick((RemoteControlItem.DeviceItem) this.item, (RemoteDeviceGridAdapter.DeviceViewHolder) this.holder, view);
        }
    }
}
