/*
 * Inflates the price-result layout, whose root must be a LinearLayout, and caches its back view,
 * product image and six TextViews in public fields.
 */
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
    public final View ivBack;
    public final TextView tvBarcode;
    public final TextView tvCompany;
    public final TextView tvSpec;
    public final TextView tvGoodsName;
    public final TextView tvPrice;
    public final TextView tvBrand;
    public final ImageView ivImage;

    /**
     * The layout's ids are snake_case, such as tv_goods_name, while the fields are camelCase; an
     * id renamed in the layout must be renamed here as well or this stops compiling.
     */
    private ActivityPriceResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.tvBarcode = rootView.findViewById(R.id.tv_barcode);
        this.tvCompany = rootView.findViewById(R.id.tv_company);
        this.tvSpec = rootView.findViewById(R.id.tv_spec);
        this.tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
        this.tvPrice = rootView.findViewById(R.id.tv_price);
        this.tvBrand = rootView.findViewById(R.id.tv_brand);
        this.ivImage = rootView.findViewById(R.id.iv_image);
    }

    public static ActivityPriceResultBinding inflate(LayoutInflater inflater) {
        // The cast fails with ClassCastException if the layout root changes type; the root is
        // inflated detached, so the caller must attach it.
        return new ActivityPriceResultBinding((LinearLayout) inflater.inflate(R.layout.activity_price_result, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
