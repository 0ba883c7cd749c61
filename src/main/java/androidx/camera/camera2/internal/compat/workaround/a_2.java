package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.hjq.permissions.OnRequestPermissionsResultCallback;
import com.cysania.android.ktslwnykq.adapter.RemoteScenePagerAdapter;
import com.cysania.android.ktslwnykq.feature.remote.RemoteDashboardActivity;
import com.reyun.plugin.oaid.OAIDException;
import com.reyun.plugin.oaid.impl.CoolpadImpl;
import com.reyun.plugin.oaid.impl.OAIDService;
import com.reyun.plugin.oaid.impl.OppoExtImpl;
import com.reyun.plugin.oaid.impl.OppoImpl;
import com.reyun.solar.engine.core.DependencyProxyListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.setting.SettingManager;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONObject;

// Shared callback implementation; kind selects which target call is made.
public final class a_2 implements
        CallbackToFutureAdapter.Resolver,
        InputConnectionCompat.OnCommitContentListener,
        RequestQueue.RequestFilter,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        OnRequestPermissionsResultCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        Response.Listener,
        EventListener.Factory,
        OAIDService.RemoteCaller,
        DependencyProxyListener {
    /**
     * kind is read only by attachCompleter, callRemoteInterface and run(Canvas). Every other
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
    public boolean apply(Request request) {
        // The filter result comes straight from RequestQueue.a with target and the request.
        return RequestQueue.a(target, request);
    }


    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 to 3 select explicit calls. Any other kind falls through to the AudioSource
        // call, so target must then be an AudioSource.
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.b((CameraRepository) target, completer);
            case 2:
                return LiveDataObservable.a((LiveDataObservable) target, completer);
            case 3:
                return Futures.a((ListenableFuture) target, completer);
            default:
                return AudioSource.a((AudioSource) target, completer);
        }
    }

    @Override
    public String callRemoteInterface(IBinder iBinder) throws RemoteException, OAIDException {
        // 14 and 15 are handled explicitly. Every other kind is treated as OppoImpl.
        switch (kind) {
            case 14:
                return CoolpadImpl.a((CoolpadImpl) target, iBinder);
            case 15:
                return OppoExtImpl.b((OppoExtImpl) target, iBinder);
            default:
                return OppoImpl.a((OppoImpl) target, iBinder);
        }
    }

    @Override
    public EventListener create(Call call) {
        // A new listener is produced per call, with target as the shared EventListener.
        return EventListener.a((EventListener) target, call);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i,
                                   Bundle bundle) {
        // target is cast to View here.
        return InputConnectionCompat.a((View) target, inputContentInfoCompat, i, bundle);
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
    public void onResponse(Object obj, Request request) {
        // The response object must be a JSONObject or the cast throws.
        SettingManager.a((SettingManager) target, (JSONObject) obj, request);
    }

    @Override
    public boolean perform(View view,
                           AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view,
                commandArguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Only 8 is distinct. Any other kind draws through NavigationView.
        switch (kind) {
            case 8:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) target, canvas);
                break;
        }
    }
}
