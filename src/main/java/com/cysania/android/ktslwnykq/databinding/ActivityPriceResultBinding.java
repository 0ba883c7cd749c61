package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The price screen: back, the product image, and the barcode, company, spec, name, price and brand.
 */
public final class ActivityPriceResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final ImageView i;

    private ActivityPriceResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.iv_back);
        this.c = rootView.findViewById(R.id.tv_barcode);
        this.d = rootView.findViewById(R.id.tv_company);
        this.e = rootView.findViewById(R.id.tv_spec);
        this.f = rootView.findViewById(R.id.tv_goods_name);
        this.g = rootView.findViewById(R.id.tv_price);
        this.h = rootView.findViewById(R.id.tv_brand);
        this.i = rootView.findViewById(R.id.iv_image);
    }

    public static ActivityPriceResultBinding inflate(LayoutInflater inflater) {
        return new ActivityPriceResultBinding((LinearLayout) inflater.inflate(R.layout.activity_price_result, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
