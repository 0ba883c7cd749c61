package com.cysania.android.barcode;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysania.android.barcode.model.RemoteRefreshEvent;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import log.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves two roles. As a dialog button handler it needs a CodeScanActivity. As a Retrofit callback
 * it needs a PriceLookupActivity, or the cast in onResponse throws ClassCastException.
 */
public final class ShopInfoCallback implements OnDialogButtonClickListener, Callback {
    public final AppCompatActivity activity;
    public final int switching_field;

    public ShopInfoCallback(AppCompatActivity appCompatActivity, int i) {
        this.switching_field = i;
        this.activity = appCompatActivity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public boolean onClick(BaseDialog baseDialog, View view) {
        // Both branches return false to the dialog library.
        switch (this.switching_field) {
            case 0:
                CodeScanActivity.onRefreshConfirm((CodeScanActivity) this.activity);
                return false;
            default:
                org.greenrobot.eventbus.e.b().e(new RemoteRefreshEvent(1));
                ((CodeScanActivity) this.activity).finish();
                return false;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        Log.e("getTeacherDaiqian", "onFailure");
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Status code and message are logged before the cast, so they appear even when the cast
        // fails.
        Log.e("getshopinfo", "onResponse----" + response.code() + "----" + response.message());
        PriceLookupActivity priceLookupActivity = (PriceLookupActivity) this.activity;
        ErrorReporter.report(priceLookupActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        com.bumptech.glide.b_2.b(priceLookupActivity).f.c(priceLookupActivity);
        // The response body never has the type expected here.
        throw new ClassCastException();
    }
}
