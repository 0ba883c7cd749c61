/*
 * Serves two roles, chosen by where it is registered. As a DialogX button listener it acts on a
 * CodeScanActivity: selector 0 runs onRefreshConfirm, other values post a refresh event and close
 * it. As a Retrofit callback it acts on a PriceLookupActivity, showing the product from the reply
 * and storing it in the goods table.
 */
package com.cysania.android.barcode;

import android.util.Log;
import android.widget.Toast;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.cysania.android.barcode.model.RemoteRefreshEvent;
import com.cysania.android.barcode.model.ShopInfo;
import com.google.gson.Gson;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShopInfoCallback implements OnDialogButtonClickListener, Callback {
    /**
     * Its real type must be CodeScanActivity when used as a dialog listener and
     * PriceLookupActivity when used as a Retrofit callback, or the casts throw ClassCastException.
     */
    public final AppCompatActivity activity;
    public final int selector;

    public ShopInfoCallback(AppCompatActivity appCompatActivity, int selector) {
        this.selector = selector;
        this.activity = appCompatActivity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public boolean onClick(BaseDialog baseDialog, View view) {
        switch (this.selector) {
            case 0:
                CodeScanActivity.onRefreshConfirm((CodeScanActivity) this.activity);
                return false;
            default:
                EventBus.getDefault().post(new RemoteRefreshEvent(1));
                ((CodeScanActivity) this.activity).finish();
                return false;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        // A failed request is only logged; the user gets no toast and the views stay empty.
        Log.e("getTeacherDaiqian", "onFailure");
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Status code and message are logged before the reply is read.
        Log.e("getshopinfo", "onResponse----" + response.code() + "----" + response.message());
        PriceLookupActivity priceLookupActivity = (PriceLookupActivity) this.activity;
        // The body is the API's JSON as Gson maps: code, msg, and data with the product's fields.
        Map answer = (Map) response.body();
        if (answer == null || answer.get("data") == null) {
            // A missing body shows the HTTP message; a body without data shows its msg entry,
            // through String.valueOf, so an absent msg reads as "null".
            Toast.makeText(priceLookupActivity, answer == null ? response.message() : String.valueOf(answer.get("msg")), Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        // The data map is written back to JSON and parsed again so Gson fills ShopInfo's fields by
        // matching key names.
        ShopInfo shopInfo = gson.fromJson(gson.toJson(answer.get("data")), ShopInfo.class);
        Preconditions.checkNotNull(priceLookupActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide loads the image address into ivImage asynchronously; the text fields are set
        // straight after.
        Glide.with(priceLookupActivity).load(shopInfo.getImage()).into(priceLookupActivity.binding.ivImage);
        priceLookupActivity.binding.tvBrand.setText(shopInfo.getBrand());
        priceLookupActivity.binding.tvGoodsName.setText(shopInfo.getGoods_name());
        priceLookupActivity.binding.tvCompany.setText(shopInfo.getCompany());
        priceLookupActivity.binding.tvPrice.setText(shopInfo.getPrice());
        priceLookupActivity.binding.tvSpec.setText(shopInfo.getSpec());
        priceLookupActivity.binding.tvBarcode.setText(shopInfo.getBarcode());
        // Stored, so the next lookup of this barcode is answered from the table.
        priceLookupActivity.goodsDatabase.getGoodsDao().insert(shopInfo);
    }
}
