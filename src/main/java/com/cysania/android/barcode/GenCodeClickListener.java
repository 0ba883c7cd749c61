/*
 * Builds a code image from the GenCodeActivity form, or leaves the screen, depending on the
 * selector. For selector 0 it reads the checked option, checks that the needed fields are filled,
 * passes the text to f_2.f and stores the returned value with setQrBitmap, then reads it back for
 * ivCode and reveals llResult. Contact and Wi-Fi texts are built with StringUtil.buildFiveStrings
 * from a "_CONTACT|" or "_WIFI|" tag and "|" separators.
 */
package com.cysania.android.barcode;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cysania.android.barcode.model.RemoteRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import app.util.StringUtil;

public final class GenCodeClickListener implements View.OnClickListener {
    public final int selector;
    public final GenCodeActivity activity;

    public GenCodeClickListener(GenCodeActivity genCodeActivity, int selector) {
        this.selector = selector;
        this.activity = genCodeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                GenCodeActivity genCodeActivity = this.activity;
                // The input type is the first checked of rbText, rbUrl and rbContact. When none of
                // them is checked, the Wi-Fi branch runs.
                if (GenCodeActivity.getBinding(genCodeActivity).rbText.isChecked()) {
                    // Empty input shows a toast and leaves the previous image and llResult unchanged.
                    if (TextUtils.isEmpty(GenCodeActivity.getBinding(genCodeActivity).etText.getText().toString())) {
                        Toast.makeText(genCodeActivity, "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The bitmap is saved on the activity first and then read back through
                    // getQrBitmap, so ivCode and the activity hold the same bitmap.
                    GenCodeActivity.setQrBitmap(genCodeActivity, com.baidu.cesium.c.a.f_2.f(GenCodeActivity.getBinding(genCodeActivity).etText.getText().toString()));
                    GenCodeActivity.getBinding(genCodeActivity).ivCode.setImageBitmap(GenCodeActivity.getQrBitmap(genCodeActivity));
                    GenCodeActivity.getBinding(genCodeActivity).llResult.setVisibility(View.VISIBLE);
                    return;
                } else if (GenCodeActivity.getBinding(genCodeActivity).rbUrl.isChecked()) {
                    if (TextUtils.isEmpty(GenCodeActivity.getBinding(genCodeActivity).etUrl.getText().toString())) {
                        Toast.makeText(genCodeActivity, "请输入网址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GenCodeActivity.setQrBitmap(genCodeActivity, com.baidu.cesium.c.a.f_2.f(GenCodeActivity.getBinding(genCodeActivity).etUrl.getText().toString()));
                    GenCodeActivity.getBinding(genCodeActivity).ivCode.setImageBitmap(GenCodeActivity.getQrBitmap(genCodeActivity));
                    GenCodeActivity.getBinding(genCodeActivity).llResult.setVisibility(View.VISIBLE);
                    return;
                } else if (GenCodeActivity.getBinding(genCodeActivity).rbContact.isChecked()) {
                    // All three contact fields are required; the pieces go in the order tag, name,
                    // separator, phone, separator, with the address appended last.
                    // TextOutputActivity reads such a text back by splitting on "|" and taking
                    // parts 1 to 3.
                    String firstPart = GenCodeActivity.getBinding(genCodeActivity).etContactName.getText().toString();
                    String secondPart = GenCodeActivity.getBinding(genCodeActivity).etContactPhone.getText().toString();
                    String thirdPart = GenCodeActivity.getBinding(genCodeActivity).etContactAddress.getText().toString();
                    if (TextUtils.isEmpty(firstPart) || TextUtils.isEmpty(secondPart) || TextUtils.isEmpty(thirdPart)) {
                        Toast.makeText(genCodeActivity, "请补全联系人信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GenCodeActivity.setQrBitmap(genCodeActivity, com.baidu.cesium.c.a.f_2.f(StringUtil.buildFiveStrings("_CONTACT|", firstPart, "|", secondPart, "|").append(thirdPart).toString()));
                    GenCodeActivity.getBinding(genCodeActivity).ivCode.setImageBitmap(GenCodeActivity.getQrBitmap(genCodeActivity));
                    GenCodeActivity.getBinding(genCodeActivity).llResult.setVisibility(View.VISIBLE);
                    return;
                } else {
                    String wifiName = GenCodeActivity.getBinding(genCodeActivity).etWifiName.getText().toString();
                    String password = GenCodeActivity.getBinding(genCodeActivity).etWifiPassword.getText().toString();
                    // The security type comes from the spinner's selected item and is not checked;
                    // only name and password must be non-empty.
                    String securityType = GenCodeActivity.getBinding(genCodeActivity).spWifiType.getSelectedItem().toString();
                    if (TextUtils.isEmpty(wifiName) || TextUtils.isEmpty(password)) {
                        Toast.makeText(genCodeActivity, "请输入wifi名称或者密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GenCodeActivity.setQrBitmap(genCodeActivity, com.baidu.cesium.c.a.f_2.f(StringUtil.buildFiveStrings("_WIFI|", wifiName, "|", password, "|").append(securityType).toString()));
                    GenCodeActivity.getBinding(genCodeActivity).ivCode.setImageBitmap(GenCodeActivity.getQrBitmap(genCodeActivity));
                    GenCodeActivity.getBinding(genCodeActivity).llResult.setVisibility(View.VISIBLE);
                    return;
                }
            // Any selector other than 0 posts the refresh event with 1 before closing, as
            // CodeScanClickListener does.
            default:
                EventBus.getDefault().post(new RemoteRefreshEvent(1));
                this.activity.finish();
                return;
        }
    }
}
