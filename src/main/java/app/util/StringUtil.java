/*
 * Static one-line helpers: string concatenation through StringBuilder, view creation with a preset
 * id, RelativeLayout params with one rule, small float and double formulas, and camera
 * surface-combination building. Methods that take a builder append to the caller's instance and so
 * change it. Methods that return a StringBuilder leave it open for more appends. None keep state.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import com.cysania.android.ktslwnykq.util.LogX;

import java.util.ArrayList;
import java.util.List;

public abstract class StringUtil {

    public static TextView createTextView(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }

    /**
     * A null message is appended as the text "null". The caller's builder keeps the appended
     * message.
     */
    public static String appendErrorMessage(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }

    /**
     * Adds one config built from type and size to combination. It then appends sub, not
     * combination, to combinations and returns a new empty SurfaceCombination for the caller to
     * fill next.
     */
    public static SurfaceCombination addSurfaceCombination(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size,
                                                           SurfaceCombination combination, ArrayList combinations, SurfaceCombination sub
    ) {
        combination.addSurfaceConfig(SurfaceConfig.create(type, size));
        combinations.add(sub);
        return new SurfaceCombination();
    }

    public static LinearLayout createLinearLayout(Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        return layout;
    }

    /**
     * The value comes before str. For example, 1.5f and "px" give "1.5px" after any text already
     * in the builder.
     */
    public static String appendFloatAndString(StringBuilder builder, String str, float value) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    /**
     * Linear remap. For example, value 5, min 2, scale 10 and offset 1 give (5-2)*10+1 = 31.
     */
    public static float scaleAndOffset(float value, float min, float scale, float offset) {
        return ((value - min) * scale) + offset;
    }

    /**
     * new StringBuilder(str) throws NullPointerException when str is null, while null later
     * arguments append as "null". The same holds for the other helpers that seed a builder from a
     * String.
     */
    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static ImageView createImageView(Context context, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        return view;
    }

    public static StringBuilder buildFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static String concatThreeStrings(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * addRule(verb, anchor) ties one side or alignment to the view whose id is anchor. Width and
     * height take pixel sizes or the LayoutParams match and wrap constants.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height, int verb, int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb, anchor);
        return params;
    }

    /**
     * Despite the parameter order, prefix comes first: 7 and "id" give "id7".
     */
    public static String concatIntString(int value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    /**
     * The value is in radians: sin(pi/2)*3+1 gives 4.
     */
    public static double sinScaleOffset(double value, double scale, double offset) {
        return Math.sin(value) * scale + offset;
    }

    public static String concatIntStringString(int value, String str, String str2) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(value);
        builder.append(str2);
        return builder.toString();
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * The int goes between the two strings: 5, "a" and "b" build "a5b".
     */
    public static StringBuilder buildIntStrings(int value, String str, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    /**
     * The index counts from the end starting at 1. Index 1 gives the last element, and index 0
     * asks for size(), which throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int index) {
        return list.get(list.size() - index);
    }

    /**
     * Uses plain + concatenation, so a null on either side becomes "null" instead of throwing.
     */
    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    public static RelativeLayout createRelativeLayout(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(id);
        return layout;
    }

    public static StringBuilder buildLongStrings(String str, long value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    /**
     * Both configs go to the same combination, in argument order.
     */
    public static void addSurfaceConfigPair(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size,
                                            SurfaceCombination combination, SurfaceConfig.ConfigType type2, SurfaceConfig.ConfigSize size2)
    {
        combination.addSurfaceConfig(SurfaceConfig.create(type, size));
        combination.addSurfaceConfig(SurfaceConfig.create(type2, size2));
    }

    public static String appendIntAndString(int value, StringBuilder builder, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static String concatTwoStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static StringBuilder buildThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static String appendTwoStrings(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }

    /**
     * Finishes the current message with str, logs it under tag str2, and returns a new builder
     * seeded with str3 for the next message. The old builder still holds the logged text.
     */
    public static StringBuilder logAndRestart(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        LogX.d(str2, builder.toString());
        return new StringBuilder(str3);
    }

    public static String appendLongAndString(long value, String str, StringBuilder builder) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }
}
