/*
 * Routes a brand-list click either to the section adapter's row handler or to the list activity's
 * index handler, passing the clicked position along.
 */
package com.cysania.android.ktslwnykq.adapter;

import android.view.View;

import com.cysania.android.ktslwnykq.feature.remote.RemoteBrandListActivity;

public final class BrandItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * Argument order picks the overload: (position, activity) sets kind 1 and (adapter, position)
     * sets kind 0. Because the fields are final, the cast in onClick always matches the stored
     * target.
     */
    public BrandItemClickListener(int itemPosition, RemoteBrandListActivity activity) {
        this.kind = 1;
        this.position = itemPosition;
        this.target = activity;
    }

    public BrandItemClickListener(RemoteBrandSectionAdapter adapter, int position) {
        this.kind = 0;
        this.position = position;
        this.target = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((RemoteBrandSectionAdapter) target).onRowClicked(position);
                break;
            default:
                ((RemoteBrandListActivity) target).onIndexClick(position);
                break;
        }
    }
}
