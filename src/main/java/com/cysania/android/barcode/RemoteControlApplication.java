package com.cysania.android.barcode;

import android.app.Application;

import androidx.annotation.Nullable;

import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

/**
 * The app's Application: sets up the key-value store and holds the flags that the screens share.
 */
public class RemoteControlApplication extends Application {
    // true while the remote screens were opened from the main screen
    public static boolean isMain = false;
    // true while the camera screen picks an album image
    public static boolean isSelectImg = false;
    // true when the start-up found the user in a target city
    public static boolean isLocation = false;
    // the device's advertising id; nullable, so Kotlin callers' toString() of an unset id gives "null"
    @Nullable
    public static Object oaid = null;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationAccessor.instance = this;
        MMKV.initialize(this);
        DialogX.init(this);
    }
}
