package com.cysania.android.barcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cysania.android.barcode.model.IdCardInfo;
import com.cysania.android.ktslwnykq.databinding.ActivityScanCardBinding;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;

/**
 * The ID-card reader: asks before it uses the camera, shows the card's details and copies them.
 * The engine that reads a card into cardInfo is not part of this app.
 */
public class CardReaderActivity extends AppCompatActivity {

    public ActivityScanCardBinding binding;
    public IdCardInfo cardInfo = new IdCardInfo();

    public static void onBackClick(CardReaderActivity activity, View view) {
        activity.finish();
    }

    public static void onCloseClick(CardReaderActivity activity, View view) {
        activity.binding.tvCardInfo.setVisibility(View.GONE);
        activity.binding.btnCopy.setVisibility(View.GONE);
    }

    public static void onCopyClick(CardReaderActivity activity, View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", activity.cardInfo.toString()));
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static boolean onCameraDialogConfirm(CardReaderActivity activity, MessageDialog dialog, View view) {
        XXPermissions.with(activity).permission(Permission.CAMERA).request((permissions, all) -> {
            if (all) {
                activity.binding.tvCardInfo.setText(activity.cardInfo.toString());
            }
        });
        return false;
    }

    public static boolean onCameraDialogCancel(CardReaderActivity activity, MessageDialog dialog, View view) {
        activity.finish();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new CardReaderClickListener(this, 0));
        binding.ivClose.setOnClickListener(new CardReaderClickListener(this, 1));
        binding.btnCopy.setOnClickListener(new CardReaderClickListener(this, 2));
        MessageDialog.show("提示", "读取身份证需要使用相机，是否允许？", "允许", "取消")
                .setOkButton(new CardReaderDialogListener(this, 0))
                .setCancelButton(new CardReaderDialogListener(this, 1));
    }
}
