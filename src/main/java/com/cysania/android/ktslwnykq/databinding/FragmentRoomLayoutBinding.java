/*
 * Implements ViewBinding but binds no views; getRoot returns null to any caller.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentRoomLayoutBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
