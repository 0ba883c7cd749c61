package com.cysania.android.barcode.startup;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.utils.a_2;

import com.cysania.android.barcode.ApplicationAccessor;
import com.cysania.android.barcode.BrowserActivity;
import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.barcode.model.IpInfo;
import com.cysania.android.barcode.model.LogResponse;
import com.cysania.android.ktslwnykq.databinding.ActivitySplashBinding;
import com.cysania.android.ktslwnykq.databinding.DialogPrivacyPolicyBinding;
import com.cysania.android.ktslwnykq.http.NetService;
import com.cysania.android.ktslwnykq.location.LocationLazies;
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryCallback;
import com.cysania.android.ktslwnykq.util.LogX;
import com.cysania.android.ktslwnykq.util.TencentLocationChecker;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.AdManager;
import app.helpers.LinkClickSpan;
import app.helpers.TimeCheckStore;
import app.network.ServerSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * The launcher: privacy consent on first launch, then the start-up requests (ad settings, IP info,
 * the mode choice), then the splash ad or the main screen.
 */
public class SplashInitActivity extends AppCompatActivity implements TencentLocationChecker.OnLocationCheckListener {
    private static final String TAG = "SplashInitActivity";

    public ActivitySplashBinding binding;
    // time_check_sp keeps whether the user agreed to the privacy policy
    public final Lazy timeManager = LazyKt.lazy(new SplashSupplier(0, this));
    // the consent dialog's two links (LinkClickSpan runs them)
    public final Object firstLinkAction = new SplashSupplier(3, this);
    public final Object secondLinkAction = new SplashSupplier(4, this);
    public AlertDialog privacyDialog;
    public final Set<String> targetCities = new HashSet<>();
    public IpInfo ipInfo;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final NetService service = (NetService) LocationLazies.netService.getValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing flag reads as false, so a first launch or cleared data shows the dialog. No
        // start-up request runs until the user agrees.
        if (((TimeCheckStore) timeManager.getValue()).getSp().getBoolean("agreed", false)) {
            requestAdStatus();
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes any start-up request still in flight, so its handlers never run against a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    private void showPrivacyDialog() {
        DialogPrivacyPolicyBinding dialogBinding = DialogPrivacyPolicyBinding.inflate(getLayoutInflater());
        String text = getString(R.string.privacy_content);
        SpannableString content = new SpannableString(text);
        String agreement = getString(R.string.privacy_user_agreement);
        String policy = getString(R.string.privacy_policy);
        // Both link texts must occur in privacy_content. indexOf returns -1 when one is absent,
        // and setSpan then gets an invalid range. Only the first occurrence is linked.
        content.setSpan(new LinkClickSpan(this, 0), text.indexOf(agreement), text.indexOf(agreement) + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new LinkClickSpan(this, 1), text.indexOf(policy), text.indexOf(policy) + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBinding.content.setText(content);
        dialogBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.agree.setOnClickListener(v -> new SplashSupplier(1, this).invoke());
        dialogBinding.exit.setOnClickListener(v -> new SplashSupplier(2, this).invoke());
        // Not cancelable: back and outside taps don't close it, so the only ways out are agree and
        // exit.
        privacyDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
        privacyDialog.show();
    }

    private void requestAdStatus() {
        // The chain is ad status, then IP info, then full info. Each failure still moves on, so
        // start-up always ends at the splash ad or the main screen. Results are observed on the
        // main thread because the handlers start activities and touch views.
        disposables.add(service.getAdStatus(ServerSettings.url("https://api.appserver.example/app/adstatus"), ApplicationAccessor.getChannel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashConsumer(2, new SplashFunction(this, 1)), new SplashConsumer(3, new SplashFunction(this, 2))));
    }

    private void requestIpInfo() {
        String url = ServerSettings.url("https://api.appserver.example/ip/info");
        disposables.add(service.getIpInfo(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashConsumer(0, new IpInfoHandler(targetCities, this, url)), new SplashConsumer(1, new SplashFunction(this, 0))));
    }

    private void requestFullInfo() {
        disposables.add(service.getFullInfo(ServerSettings.url("https://api.appserver.example/app/fullinfo"), ApplicationAccessor.getChannel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashConsumer(4, new ModeSelectListener(this)), new SplashConsumer(5, new SplashFunction(this, 3))));
    }

    /** Reports the start to the app's server; the answer is only logged. */
    private void uploadStartLog(int mode) {
        // ipInfo stays null when the IP request failed, and the ip/city part is then left out.
        // Example: channel "a", mode 1, no IP info gives "启动 channel=a mode=1".
        String message = "启动 channel=" + ApplicationAccessor.getChannel() + " mode=" + mode
                + (ipInfo == null ? "" : " ip=" + ipInfo.ip + " city=" + ipInfo.city);
        AdManager.telemetryManager.uploadLog(message, new SplashFunction(this, 4), new SplashFunction(this, 5), new TelemetryCallback(1, this));
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public static Object createTimeManager(SplashInitActivity activity) {
        return new TimeCheckStore(activity);
    }

    public static Object handleAgreeClick(SplashInitActivity activity) {
        ((TimeCheckStore) activity.timeManager.getValue()).getSp().edit().putBoolean("agreed", true).apply();
        activity.privacyDialog.dismiss();
        activity.requestAdStatus();
        return Unit.INSTANCE;
    }

    public static Object handleExitClick(SplashInitActivity activity) {
        activity.privacyDialog.dismiss();
        activity.finish();
        return Unit.INSTANCE;
    }

    public static Object handleUserAgreementClick(SplashInitActivity activity) {
        activity.openBrowser("file:///android_asset/rr.html");
        return Unit.INSTANCE;
    }

    public static Object handlePrivacyPolicyClick(SplashInitActivity activity) {
        activity.openBrowser("https://api.example/interfacedata/privacy-policy-215.html");
        return Unit.INSTANCE;
    }

    /** The ad settings arrive: the target cities are kept for the IP check, the rest go to the ad layer. */
    public static Object invokeAdStatusSuccess(SplashFunction callback, Object obj) {
        Map<String, Object> status = (Map<String, Object>) obj;
        AdManager ads = AdManager.INSTANCE;
        // A missing or non-boolean value counts as false.
        AdManager.logUploadEnabled = Boolean.TRUE.equals(status.get("logUploadEnabled"));
        ads.setOnlyShowOnce(Boolean.TRUE.equals(status.get("onlyShowOnce")));
        // A missing or non-numeric key keeps the current limit. intValue truncates, so 3.7 becomes
        // 3.
        ads.setSplashLimit(number(status, "splashLimit", ads.getSplashLimit()).intValue());
        ads.setInterstitialLimit(number(status, "interstitialLimit", ads.getInterstitialLimit()).intValue());
        ads.setNativeLimit(number(status, "nativeLimit", ads.getNativeLimit()).intValue());
        ads.setRewardLimit(number(status, "rewardLimit", ads.getRewardLimit()).intValue());
        ads.setPageLimitEnabled(number(status, "pageLimitEnabled", ads.getPageLimitEnabled()).intValue());
        ads.setPageIntervalMs(number(status, "pageIntervalMs", ads.getPageIntervalMs()).longValue());
        AdManager.scheduleIntervalMs = number(status, "scheduleIntervalMs", AdManager.scheduleIntervalMs).longValue();
        // Cities are only added, never cleared, and repeats collapse in the set. Each entry goes
        // through String.valueOf, so a null element is stored as "null".
        if (status.get("targetCities") instanceof List) {
            for (Object city : (List<Object>) status.get("targetCities")) {
                callback.activity.targetCities.add(String.valueOf(city));
            }
        }
        return callback.invoke(obj);
    }

    /**
     * Falls back when the key is absent, maps to null, or holds a non-Number such as a numeric
     * string.
     */
    private static Number number(Map<String, Object> map, String key, Number otherwise) {
        return map.get(key) instanceof Number ? (Number) map.get(key) : otherwise;
    }

    public static Object invokeAdStatusError(SplashFunction callback, Object obj) {
        return callback.invoke(obj);
    }

    public static Object onEmptyResult(SplashInitActivity activity) {
        activity.requestIpInfo();
        return Unit.INSTANCE;
    }

    /**
     * An ad-status failure still moves on to the IP request, with targetCities left as it is.
     */
    public static Object handleAdStatusError(SplashInitActivity activity, Throwable error) {
        LogX.e(TAG, "ad status failed: " + error);
        activity.requestIpInfo();
        return Unit.INSTANCE;
    }

    public static Object invokeIpInfoSuccess(IpInfoHandler callback, Object obj) {
        return callback.invoke(obj);
    }

    public static Object invokeIpInfoError(SplashFunction callback, Object obj) {
        return callback.invoke(obj);
    }

    /** The caller's city decides whether the user is in a target city. */
    public static Object onIpInfoLoaded(Set knownAddresses, SplashInitActivity activity, String address, IpInfo info) {
        LogX.e(TAG, "ip info from " + address + ": " + info.ip + " " + info.city);
        activity.ipInfo = info;
        // The city match is exact and case-sensitive. An empty set, for instance after an
        // ad-status failure, always gives false.
        activity.onSuccess(knownAddresses.contains(info.city), info.city);
        return Unit.INSTANCE;
    }

    public static Object handleIpInfoError(SplashInitActivity activity, Throwable error) {
        activity.onFailure(String.valueOf(error));
        return Unit.INSTANCE;
    }

    @Override
    public void onSuccess(boolean isTargetCity, String cityName) {
        RemoteControlApplication.isLocation = isTargetCity;
        requestFullInfo();
    }

    @Override
    public void onFailure(String errorMsg) {
        LogX.e(TAG, "ip info failed: " + errorMsg);
        // A failed IP lookup counts as outside the target cities, and start-up continues the same
        // way as on success.
        RemoteControlApplication.isLocation = false;
        requestFullInfo();
    }

    public static Object invokeFullInfoSuccess(ModeSelectListener callback, Object obj) {
        return callback.invoke(obj);
    }

    public static Object invokeFullInfoError(SplashFunction callback, Object obj) {
        return callback.invoke(obj);
    }

    /** Mode 1 shows the splash ad before the main screen; any other mode goes straight on. */
    public static Object onModeSelected(SplashInitActivity activity, Map info) {
        // A missing or non-numeric mode becomes 0, which goes straight to the main screen. A
        // fractional mode is truncated.
        int mode = info.get("mode") instanceof Number ? ((Number) info.get("mode")).intValue() : 0;
        // Stored before branching, so the saved mode matches the one this start used.
        MMKV.defaultMMKV().encode("mode", mode);
        activity.uploadStartLog(mode);
        if (mode == 1) {
            // This activity is not finished on this path, unlike goToMain.
            AdManager.loadSplashAd(activity, activity.binding.splashContainer, null);
        } else {
            activity.goToMain();
        }
        return Unit.INSTANCE;
    }

    public static Object handleFullInfoError(SplashInitActivity activity, Throwable error) {
        LogX.e(TAG, "full info failed: " + error);
        // A full-info failure skips the splash ad entirely.
        activity.goToMain();
        return Unit.INSTANCE;
    }

    /** The log upload answered (on OkHttp's thread): handled on the main thread. */
    public static Object handleUploadResponse(SplashInitActivity activity, LogResponse response) {
        new Handler(Looper.getMainLooper()).post(new a_2(10, activity, response));
        return Unit.INSTANCE;
    }

    public static void handleLogResponse(SplashInitActivity activity, LogResponse response) {
        // Response code 0 maps to 1; every other code, negative ones included, maps to 0.
        new SplashRunnable(activity, response.code == 0 ? 1 : 0, response.msg).run();
    }

    public static Object postUploadFailure(SplashInitActivity activity, String message) {
        new Handler(Looper.getMainLooper()).post(new SplashRunnable(activity, 0, message));
        return Unit.INSTANCE;
    }

    public static Object postUploadError(SplashInitActivity activity, int code, String message) {
        // Example: code 500 with message "err" posts "500: err".
        return postUploadFailure(activity, code + ": " + message);
    }

    public static void logUploadFailure(SplashInitActivity activity, String message) {
        LogX.e(TAG, "log upload failed: " + message);
    }

    public static void logUploadCompleted(SplashInitActivity activity, String message) {
        LogX.e(TAG, "log upload completed: " + message);
    }
}
