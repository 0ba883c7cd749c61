package com.cysania.android.barcode;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysania.android.ktslwnykq.databinding.ActivityGenCodeBinding;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;

/**
 * Makes a QR code from text, a URL, a contact or a Wi-Fi network, and saves it to the album.
 */
public class GenCodeActivity extends AppCompatActivity {

    private ActivityGenCodeBinding binding;
    private Bitmap qrBitmap;

    public static ActivityGenCodeBinding getBinding(GenCodeActivity activity) {
        return activity.binding;
    }

    public static void setQrBitmap(GenCodeActivity activity, Bitmap bitmap) {
        activity.qrBitmap = bitmap;
    }

    public static Bitmap getQrBitmap(GenCodeActivity activity) {
        return activity.qrBitmap;
    }

    public static Bitmap getGeneratedCode(GenCodeActivity activity) {
        return activity.qrBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new GenCodeClickListener(this, 1));
        binding.btnGenerate.setOnClickListener(new GenCodeClickListener(this, 0));
        binding.rbText.setOnCheckedChangeListener(new GenCodeCheckedListener(this, 0));
        binding.rbUrl.setOnCheckedChangeListener(new GenCodeCheckedListener(this, 1));
        binding.rbContact.setOnCheckedChangeListener(new GenCodeCheckedListener(this, 2));
        binding.rbWifi.setOnCheckedChangeListener(new GenCodeCheckedListener(this, 3));
        binding.btnSave.setOnClickListener(v -> MessageDialog.show("提示", "保存二维码到相册？", "保存", "取消")
                .setOkButton(new GenCodeActionListener(this)));
    }

    /** Asks for storage permission; the save runs once it is granted. */
    public void requestPermisson() {
        XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new GenCodeActionListener(this));
    }
}
