/*
 * The order of calls matters. The constructor wires the results observer, the preview's touch
 * handling and the light-sensor lookup. startCamera binds the back camera asynchronously and
 * registers the light listener at once, and release stops analysis and the sensor and then
 * unbinds. Until the provider future completes, camera is null, so zoom, torch and focus calls
 * made earlier do nothing. The listener classes work on the scanner's public fields: frames both
 * feeds images to the analyzer and reacts to light.
 */
package com.king.camera.scan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.king.camera.scan.analyze.Analyzer;
import com.king.logx.LogX;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import camera.feedback.AmbientLightSensor;
import camera.feedback.BeepVibrator;

/**
 * The camera scanner: binds the preview and the frame analysis to the activity's lifecycle, hands
 * frames to the analyzer while analyzing is set and no result is being handled, posts each outcome
 * to results and delivers it to the scan result callback, beeps through beepVibrator, and shows the
 * torch view by ambient light.
 */
public final class CameraScanner {
    public final Context context;
    public final PreviewView previewView;
    public final AppCompatActivity lifecycleOwner;
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
    public Analyzer analyzer;
    /**
     * Read on the analysis executor thread and written elsewhere, hence volatile; together with
     * handlingResult it decides whether a frame reaches the analyzer.
     */
    public volatile boolean analyzing;
    public volatile boolean handlingResult;
    public View torchView;
    public final MutableLiveData results = new MutableLiveData();
    public Object scanResultCallback;
    public final Analyzer.OnAnalyzeListener analyzeListener;
    public final BeepVibrator beepVibrator;
    public final AmbientLightSensor ambientLight;
    /**
     * The down time, position and tap flag of the current single-finger touch, kept here so that
     * PreviewTouchListener has them between events.
     */
    public long touchDownTime;
    public boolean tapping;
    public float touchDownX;
    public float touchDownY;
    private final FrameAndLightListener frames;
    /**
     * One thread, so frames are analyzed one at a time in arrival order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CameraScanner(AppCompatActivity activity, PreviewView previewView) {
        this.context = activity;
        this.lifecycleOwner = activity;
        this.previewView = previewView;
        this.analyzeListener = new AnalyzeResultPoster(this);
        this.frames = new FrameAndLightListener(this);
        this.results.observe(activity, new ScanResultObserver(this));
        previewView.setOnTouchListener(new PreviewTouchListener(this, new ScaleGestureDetector(activity, new PinchZoomListener(this))));
        this.beepVibrator = new BeepVibrator(activity);
        this.ambientLight = new AmbientLightSensor();
        // The sensor manager must be set before the light sensor is looked up; getDefaultSensor
        // gives null on devices without such a sensor.
        this.ambientLight.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.ambientLight.lightSensor = this.ambientLight.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        this.ambientLight.listener = this.frames;
        // Analysis starts enabled, so frames are analyzed as soon as the camera is bound.
        this.analyzing = true;
    }

    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        // Runs on the main thread once the provider is ready; any failure while binding is only
        // logged, which leaves camera null.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                ImageAnalysis analysis = new ImageAnalysis.Builder().build();
                analysis.setAnalyzer(executor, frames);
                // Unbinding first lets a repeated startCamera replace the earlier use cases
                // instead of adding to them.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception ex) {
                LogX.w(ex);
            }
        }, ContextCompat.getMainExecutor(context));
        // Registered right away rather than after binding, and skipped when the device has no
        // light sensor.
        if (ambientLight.lightSensor != null) {
            ambientLight.enabled = true;
            ambientLight.sensorManager.registerListener(ambientLight, ambientLight.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public ZoomState getZoomState() {
        return camera != null ? camera.getCameraInfo().getZoomState().getValue() : null;
    }

    public void zoomTo(float ratio) {
        ZoomState zoomState = getZoomState();
        if (zoomState != null) {
            // Clamped to the camera's range: with a minimum of 1 and a maximum of 8, a ratio of 10
            // becomes 8 and a ratio of 0.5 becomes 1.
            float zoomRatio = Math.max(zoomState.getMinZoomRatio(), Math.min(zoomState.getMaxZoomRatio(), ratio));
            camera.getCameraControl().setZoomRatio(zoomRatio);
        }
    }

    public boolean isTorchEnabled() {
        Integer torchState = camera != null ? camera.getCameraInfo().getTorchState().getValue() : null;
        // False while no camera is bound or while the torch state is not yet known.
        return torchState != null && torchState == TorchState.ON;
    }

    public void enableTorch(boolean torch) {
        if (camera != null) {
            camera.getCameraControl().enableTorch(torch);
        }
    }

    public void release() {
        // Cleared first, so frames still queued on the executor are dropped by the check in
        // analyze.
        analyzing = false;
        // Nulling the view stops later light events from changing it.
        torchView = null;
        ambientLight.enabled = false;
        ambientLight.sensorManager.unregisterListener(ambientLight);
        beepVibrator.close();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        executor.shutdown();
    }
}
