/*
 * Fragment whose only behaviour is to inflate the fragment_decode_code layout as its view.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cysania.android.barcode.R;
import com.weikaiyun.fragmentation.SupportFragment;

public class DecodePage extends SupportFragment {
    public DecodePage() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // passing container still lets the root's layout params resolve.
        return inflater.inflate(R.layout.fragment_decode_code, container, false);
    }
}
