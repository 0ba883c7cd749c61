package androidx.camera.camera2.internal.compat.workaround;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.permissions.OnRequestPermissionsResultCallback;
import com.cysania.android.ktslwnykq.adapter.RemoteScenePagerAdapter;
import com.cysania.android.ktslwnykq.feature.remote.RemoteDashboardActivity;
import com.reyun.solar.engine.core.DependencyProxyListener;
import com.reyun.solar.engine.core.SolarEngine;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;

// Shared callback implementation; kind selects which target call is made. SolarEngine's own
// RequestQueue.RequestFilter, Response.Listener (SettingManager) and OAIDService.RemoteCaller
// (Coolpad, OppoExt, Oppo OAID getters) bodies are left out: the SDK is a stand-in without them.
public final class a_2 implements
        CallbackToFutureAdapter.Resolver,
        InputConnectionCompat.OnCommitContentListener,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        OnRequestPermissionsResultCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        EventListener.Factory,
        DependencyProxyListener {
    /**
     * kind is read only by attachCompleter and run(Canvas). Every other
     * method ignores it and casts target to one fixed type.
     */
    public final int kind;
    /**
     * target must match the type expected by the method that will be invoked. A mismatch throws
     * ClassCastException at call time, not at construction.
     */
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 to 3 and the default were CameraX's own completers (WaitForRepeatingRequestStart,
        // CameraRepository, LiveDataObservable, Futures, AudioSource): the camera is a stand-in
        // without these internals, and no public API does their work.
        throw new UnsupportedOperationException("CameraX internal, kind " + kind);
    }

    @Override
    public EventListener create(Call call) {
        // Every call gets target, the shared EventListener.
        return (EventListener) target;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i,
                                   Bundle bundle) {
        // target is cast to View here. The committed content goes to the view's receiver; true when
        // the view took all of it.
        if (Build.VERSION.SDK_INT >= 25
                && (i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        return ViewCompat.performReceiveContent((View) target, payload) == null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab setup is delegated with the adapter held in target.
        RemoteDashboardActivity.configureSceneTab((RemoteScenePagerAdapter) target, tab, i);
    }

    @Override
    public void onDependencyChange(ConcurrentHashMap concurrentHashMap) {
        SolarEngine.b((SolarEngine) target, concurrentHashMap);
    }

    /**
     * The permission and result arrays are ignored. target is simply run as a Runnable.
     */
    @Override
    public void onRequestPermissionsResult(String[] strArr, int[] iArr) {
        ((Runnable) target).run();
    }

    @Override
    public boolean perform(View view,
                           AccessibilityViewCommand.CommandArguments commandArguments) {
        // The drag handle's click action expands or collapses its bottom sheet.
        return ViewCompat.performAccessibilityAction((View) target,
                AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 8 (MaskableFrameLayout) and the default (NavigationView) drew the view's children
        // through its super.dispatchDraw, which no public API reaches.
        throw new UnsupportedOperationException("Material internal, kind " + kind);
    }
}
