/*
 * Static helpers that each fold a few small steps into one call: reading a JSON int with a string
 * default, colouring a drawable while converting dp to pixels, giving a text view an id alongside
 * new layout params, and building strings, maps and sparse arrays. The methods share no state and
 * can be called in any order.
 */
package ads.callback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorradex.config.ConfigBuilder;
import com.lorradex.util.ViewUtils;
import com.bytedance.sdk.openadsdk.d_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class AdUtils {
    /**
     * The default is parsed before the lookup, so a non-numeric default throws
     * NumberFormatException even when the key exists; ("5", {"w":3}, "w") gives 3, and a missing
     * "w" gives 5.
     */
    public static int getIntOrParse(String defaultValue, JSONObject json, String key) {
        return json.optInt(key, Integer.valueOf(defaultValue).intValue());
    }

    public static int setDrawableColor(String color, GradientDrawable gradientDrawable, Context context, float dp) {
        // An unrecognised colour string throws IllegalArgumentException here, leaving the drawable
        // unchanged.
        gradientDrawable.setColor(Color.parseColor(color));
        // The returned pixel size comes from dp alone and has no link to the drawable.
        return ViewUtils.dpToPx(context, dp);
    }

    public static LinearLayout.LayoutParams setViewIdAndParams(TextView textView, int id, int width, int height) {
        textView.setId(id);
        // Width and height only go into the new params; the caller must still apply them to a
        // view.
        return new LinearLayout.LayoutParams(width, height);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static ConfigBuilder createConfig(int value, Class type) {
        return ConfigBuilder.create().withInt(value).withClass(type);
    }

    public static HashMap<String, Object> singletonMap(String key, String value) {
        // Values are typed Object, so callers can add entries of other types to the returned map.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    // Logs the message with the first number appended and returns the second one.
    public static Integer logInt(int logged, int result, String s) {
        d_2.f(new StringBuilder(s).append(logged).toString());
        return Integer.valueOf(result);
    }

    public static String joinWithFile(String prefix, File file, String suffix) {
        // File is appended through its toString, which is its path: ("a ", new File("x/y"), " b")
        // gives "a x/y b".
        return new StringBuilder(prefix).append(file).append(suffix).toString();
    }

    public static String prefixWithClassName(String s, Number number) {
        // The class name goes first and s becomes the suffix: Integer 5 with "!" gives
        // "java.lang.Integer!".
        return number.getClass().getName().concat(s);
    }

    public static void logBoolean(String s, Boolean value) {
        d_2.f(new StringBuilder(s).append(value).toString());
    }

    public static void logMessage(String s, String message) {
        d_2.f(new StringBuilder(s).append(message).toString());
    }

    public static void logError(String s, String tag, Throwable error) {
        // Unlike the other log helpers, this writes through android.util.Log with the given tag.
        Log.e(tag, new StringBuilder(s).append(error).toString());
    }

    public static void logMap(String s, Map map) {
        d_2.f(new StringBuilder(s).append(map).toString());
    }

    public static void putPair(int value1, SparseArray array, int key1, int value2, int key2) {
        // The keys are written in order, so if key1 equals key2, value2 replaces value1.
        array.put(key1, value1);
        array.put(key2, value2);
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        // sb is modified in place, and the result includes anything it already held.
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }
}
