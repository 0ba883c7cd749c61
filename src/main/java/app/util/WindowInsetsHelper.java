/*
 * Static pass-throughs to platform APIs for shortcut metadata, status-bar contrast, WindowInsets
 * building and saving styleable attribute data. The insets setters change the builder and return
 * nothing. A caller therefore creates a builder with newInsetsBuilder or newInsetsBuilderFrom,
 * applies the setters, then calls build on it. No state is kept.
 */
package app.util;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class WindowInsetsHelper {

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean isLongLived) {
        builder.setLongLived(isLongLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Passing false stops the system from adding a contrast scrim behind a transparent status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    /**
     * The two saveStyleable wrappers differ only in which argument is fixed at 0. This one passes
     * 0 as the default style attribute and forwards defStyleRes. The other forwards defStyleAttr
     * and passes 0 as the style resource.
     */
    public static void saveStyleableDataZeroIndex(CoordinatorLayout coordinatorLayout, Context context,
                                                  int[] attrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleRes)
    {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, defStyleRes);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void saveStyleableDataIndexZero(CoordinatorLayout coordinatorLayout, Context context,
                                                  int[] attrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr)
    {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttr, 0);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from every inset already in clone, so the setters then override only the types they
     * name.
     */
    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets clone) {
        return new WindowInsets.Builder(clone);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * Mandatory gesture insets mark areas where system gestures always take priority over the app.
     */
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
