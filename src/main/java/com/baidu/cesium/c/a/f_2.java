/*
 * Holds app, ad-slot and eCPM settings in static fields and provides static helpers that share
 * them. b starts a token request, a picks between a plugin loader and the origin loader, and k, g,
 * c and d write logs only while logEnabled is set. f draws QR codes and l reads them through h. m
 * adds a view to the activity's window, and i takes it off again. The key cache a and the dialog
 * reference are static and shared by every caller, and the class itself answers OAuth callbacks
 * with empty bodies.
 */
package com.baidu.cesium.c.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.baidu.oauth.sdkbqt.callback.OauthCallback;
import ads.report.AdReportCallback;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.logx.LogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.NoTouchInterface;
import com.x2wHE9qY5e.GGvw.GGvw.GGvw.GGvw.g$a;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.greenrobot.eventbus.h_2;

/**
 * Abstract so callers subclass it. onFinish and onStart do nothing, and onFailure only casts its
 * argument.
 */
public abstract class f_2 implements OauthCallback {
    public static String c = "YOUR_APP_KEY";
    /**
     * Filled once by e(). It is volatile so the double-checked locking there publishes the
     * finished array to other threads.
     */
    public static volatile byte[] a;
    public static volatile boolean b = true;
    public static Dialog dialog;
    public static boolean logEnabled;
    public static String f = "YOUR_APP_ID";
    public static String splashSlotId = "YOUR_SLOT_ID_1";
    public static String h = "YOUR_SLOT_ID_2";
    public static boolean splashEcpmCheck = true;
    public static String interstitialSlotId = "YOUR_SLOT_ID_3";
    public static boolean interstitialEcpmCheck = true;
    public static String nativeSlotId = "YOUR_SLOT_ID_4";
    public static boolean nativeEcpmCheck = true;
    public static String rewardSlotId = "YOUR_SLOT_ID_5";
    public static boolean rewardEcpmCheck = true;
    public static int maxCountedShows = 30;
    public static int minShowsForAverage = 20;
    public static int minAverageEcpm = 3000;
    public static int ecpmCheckMode = 2;
    public static String t = "";

    public static void b(f_2 callback) {
        // The URL comes from passing the encoded literal to d_2.j and is not written out in the
        // code.
        String url = com.bytedance.sdk.openadsdk.d_2.j("aHR0cHM6Ly9vcGVuYXBpLmJhaWR1LmNvbS9vYXV0aC8yLjAvdG9rZW4=");
        h_2 listener = new h_2(4, callback);
        com.baidu.oauth.sdkbqt.auth.g_2 request = new com.baidu.oauth.sdkbqt.auth.g_2();
        // The listener must be set on the request before execute, so it is already attached when
        // the request runs.
        request.b = listener;
        request.execute(new String[]{url});
    }

    public static void a(
            Context context,
            MediationAdSlotValueSet mediationAdSlotValueSet,
            Function<SparseArray<Object>, Object> function,
            AdnAdapterBaseFunction adnAdapterBaseFunction,
            g$a loaderCallback) {
        boolean usePlugin;
        Object extraObject;
        // When there is no slot set or no extra map, load_type is treated as "" and never matches,
        // so the plugin path is not taken.
        if (mediationAdSlotValueSet != null && mediationAdSlotValueSet.getExtraObject() != null) {
            extraObject = mediationAdSlotValueSet.getExtraObject().get("load_type");
        } else {
            extraObject = "";
        }
        usePlugin = TextUtils.equals((String) extraObject, "load_plugin_gdt_adapter_v2");
        boolean canLoad = false;
        // The plugin path needs both the matching load_type and a non-null function, because the
        // function does the loading.
        if (usePlugin && function != null) {
            usePlugin = true;
        } else {
            usePlugin = false;
        }
        boolean loaded = true;
        Object canLog = Boolean.FALSE;
        if (mediationAdSlotValueSet != null && mediationAdSlotValueSet.getExtraObject() != null) {
            canLog = mediationAdSlotValueSet.getExtraObject().get("load_can_log");
        }
        // The static canLog is overwritten on every call and is true only when load_can_log holds
        // a Boolean true.
        com.bytedance.sdk.openadsdk.d_2.canLog = canLog instanceof Boolean ? ((Boolean) canLog).booleanValue() : false;
        if (usePlugin) {
            if (context != null && function != null) {
                canLoad = true;
            }
            // A null context turns the plugin path into a failure, so the origin loader runs
            // below.
            if (!canLoad) {
                loaded = false;
            } else {
                // Parameters handed to the plugin loader
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 20000);
                sparseArray.put(-99999985, null);
                // A bridge wrapper is unwrapped to its bridge, and any other adapter function is
                // passed as it is.
                sparseArray.put(10010, adnAdapterBaseFunction instanceof AdnAdapterBridgeWrapper ? ((AdnAdapterBridgeWrapper) adnAdapterBaseFunction).getBridge() : adnAdapterBaseFunction);
                sparseArray.put(10011, "gdt");
                sparseArray.put(10000, context);
                // The function's return value is ignored. Handing the array over counts as loaded.
                function.apply(sparseArray);
            }
        }
        // Falls back when the plugin path was not chosen or could not start. Example: load_type
        // matches and function is non-null but context is null, so loaded is false and
        // useOriginLoader runs.
        if (!usePlugin || !loaded) {
            loaderCallback.useOriginLoader();
        }
    }

    // Joins the non-null arguments with "|", throwables as stack traces.
    public static String k(String tag, Object[] args) {
        try {
            // An empty array yields "" and nothing is logged as an error.
            if (args.length == 0) {
                return "";
            }
            StringBuffer stringBuffer = new StringBuffer();
            int length = args.length;
            for (int index = 0; index < length; index++) {
                Object obj = args[index];
                if (obj != null) {
                    // The separator goes before every non-null element except index 0, so skipped
                    // nulls can leave a leading bar. For example, [null, "x"] gives "|x".
                    if (index != 0) {
                        stringBuffer.append("|");
                    }
                    try {
                        if (obj instanceof Throwable) {
                            stringBuffer.append(Log.getStackTraceString((Throwable) obj));
                        } else {
                            stringBuffer.append(obj.toString());
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            return stringBuffer.toString();
        } catch (Throwable throwable) {
            Log.e(tag, "converArrayToString t: " + throwable.toString());
            return "converArrayToString null";
        }
    }

    /**
     * Logs only while logEnabled is true. The tag gets an "oauth_" prefix.
     */
    public static void g(String tag, Object... args) {
        if (!logEnabled) {
            return;
        }
        // Only the log tag gets the prefix. k receives the bare tag for its own error log.
        Log.e("oauth_".concat(tag), k(tag, args));
    }

    // Lazily decrypts and caches the key (double-checked locking).
    public static byte[] e() throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (a == null) {
            synchronized (f_2.class) {
                if (a == null) {
                    // The source must hold at least 16 bytes, or arraycopy throws
                    // IndexOutOfBoundsException before anything is cached.
                    byte[] keySource = i.a_2.a();
                    byte[] keyBytes = new byte[16];
                    System.arraycopy(keySource, 0, keyBytes, 0, 16);
                    c cipher = new c();
                    cipher.a(keyBytes, 2, keyBytes);
                    byte[] encryptedKey = new byte[32];
                    // If the cipher call throws, a stays null and the next call tries again.
                    a = cipher.b(encryptedKey);
                }
            }
        }
        return a;
    }

    public static void i(View view) {
        // The tag must be a BaseDialog, or the cast throws. Without a tag or an owning activity,
        // nothing is removed.
        BaseDialog baseDialog = (BaseDialog) view.getTag();
        if (baseDialog != null) {
            Context context = baseDialog.getOwnActivity();
            if (context != null) {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate((View) view.getParent());
            }
        }
    }

    /**
     * Builds a 600×600 bitmap from the encoded bit matrix and returns null if encoding fails.
     */
    public static Bitmap f(String content) {
        HashMap hints = new HashMap();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new AdReportCallback(2).encode(content, BarcodeFormat.QR_CODE, 600, 600, hints);
            int[] pixels = new int[360000];
            for (int y = 0; y < 600; y++) {
                for (int x = 0; x < 600; x++) {
                    // Pixels are stored row-major. For example, x=5, y=2 lands at 2*600+5=1205.
                    // Set modules become opaque black (0xFF000000) and clear ones opaque white
                    // (-1).
                    if (matrix.get(x, y)) {
                        pixels[(y * 600) + x] = ViewCompat.MEASURED_STATE_MASK;
                    } else {
                        pixels[(y * 600) + x] = -1;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 600, 0, 0, 600, 600);
            return bitmap;
        } catch (Exception ex) {
            LogX.w(ex);
            return null;
        }
    }

    /**
     * The debug-level twin of g, with the same logEnabled gate and "oauth_" prefix.
     */
    public static void c(String tag, Object... args) {
        if (!logEnabled) {
            return;
        }
        Log.d("oauth_".concat(tag), k(tag, args));
    }

    public static void d(Throwable throwable) {
        // The tag "oauth_" is prefixed again by g, so the log tag becomes "oauth_oauth_". k turns
        // the throwable into its stack trace.
        g("oauth_", throwable);
    }

    // Tries two binarizers in turn; returns null if neither decodes.
    public static Result h(MultiFormatReader reader, LuminanceSource source) {
        Result result = null;
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // decodeWithState reuses the hints already set on the reader, which l sets before
            // calling.
            result = reader.decodeWithState(binaryBitmap);
        } catch (Exception ignored) {
        }
        if (result == null) {
            try {
                BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                result = reader.decodeWithState(binaryBitmap);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * dialog is cleared only when it was showing, so a dialog that is not showing stays referenced.
     */
    public static void dismissDialog() {
        try {
            Dialog dialog = f_2.dialog;
            if (dialog != null && dialog.isShowing()) {
                f_2.dialog.dismiss();
                f_2.dialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Decodes a QR code from the bitmap, retrying with inverted luminance.
    public static String l(Bitmap bitmap) {
        // The hint map stays empty, so the reader tries its default formats.
        EnumMap hints = new EnumMap(DecodeHintType.class);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        Result result = null;
        try {
            reader.setHints(hints);
            result = h(reader, source);
            if (result == null) {
                // The second pass uses inverted luminance so light-on-dark codes can be read too.
                result = h(reader, new InvertedLuminanceSource(source));
            }
        } catch (Exception ex) {
            LogX.w(ex);
        } finally {
            // Resetting in finally clears reader state whether or not decoding succeeded.
            reader.reset();
        }
        return result != null ? result.getText() : null;
    }

    // Shows the view in a FrameLayout added directly to the activity's WindowManager.
    public static void m(Activity activity, View view, boolean skipTouchListener) {
        ViewGroup container = new FrameLayout(activity);
        // A view can have only one parent, so it is detached first. Otherwise addView would throw
        // IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.format = PixelFormat.TRANSPARENT;
        // This window type attaches the overlay to the activity's window, so the activity's own
        // WindowManager is used.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        params.flags = 201327872;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (!skipTouchListener) {
            // touches go to the activity of the top dialog shown on it
            view.setOnTouchListener((v, event) -> {
                List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
                // Scans from the newest running dialog down and stops at the first one on this
                // activity that does not implement NoTouchInterface.
                for (int index = dialogs.size() - 1; index >= 0; index--) {
                    BaseDialog dialog = dialogs.get(index);
                    if (!(dialog instanceof NoTouchInterface) && dialog.getOwnActivity() == activity) {
                        // If that dialog has no view yet, the touch is consumed as false and is
                        // not forwarded to the activity.
                        return dialog.getDialogView() != null && activity.dispatchTouchEvent(event);
                    }
                }
                // With no matching dialog, every touch is forwarded to the activity.
                return activity.dispatchTouchEvent(event);
            });
        }
        // Short-edge cutout mode exists only from API 28, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // To remove the container through i, the view's tag must be set to a BaseDialog that owns
        // this activity.
        windowManager.addView(container, params);
    }

    @Override
    public void onFailure(r.b_2 error) {
        // Only casts the error to r.c. An error of another type throws ClassCastException, and
        // nothing else is done.
        r.c detail = (r.c) error;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }
}
