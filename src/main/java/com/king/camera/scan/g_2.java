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
 * frames to the analyzer g while h is set and no result is being handled (i), posts each outcome
 * to k and delivers it to the callback l, beeps through n, and shows the torch view j by ambient
 * light.
 */
public final class g_2 {
    public final Context b;
    public final PreviewView c;
    public final AppCompatActivity d;
    public Camera e;
    public ProcessCameraProvider f;
    public Analyzer g;
    public volatile boolean h;
    public volatile boolean i;
    public View j;
    public final MutableLiveData k = new MutableLiveData();
    public Object l;
    public final Analyzer.OnAnalyzeListener m;
    public final BeepVibrator n;
    public final AmbientLightSensor o;
    public long p;
    public boolean q;
    public float r;
    public float s;
    private final d_2 frames;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public g_2(AppCompatActivity activity, PreviewView previewView) {
        this.b = activity;
        this.d = activity;
        this.c = previewView;
        this.m = new f_2(this);
        this.frames = new d_2(this);
        this.k.observe(activity, new b_2(this));
        previewView.setOnTouchListener(new c(this, new ScaleGestureDetector(activity, new e(this))));
        this.n = new BeepVibrator(activity);
        this.o = new AmbientLightSensor();
        this.o.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.o.lightSensor = this.o.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        this.o.listener = this.frames;
        this.h = true;
    }

    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(b);
        future.addListener(() -> {
            try {
                f = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(c.getSurfaceProvider());
                ImageAnalysis analysis = new ImageAnalysis.Builder().build();
                analysis.setAnalyzer(executor, frames);
                f.unbindAll();
                e = f.bindToLifecycle(d, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception ex) {
                LogX.w(ex);
            }
        }, ContextCompat.getMainExecutor(b));
        if (o.lightSensor != null) {
            o.enabled = true;
            o.sensorManager.registerListener(o, o.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public ZoomState a() {
        return e != null ? e.getCameraInfo().getZoomState().getValue() : null;
    }

    public void zoomTo(float ratio) {
        ZoomState zoomState = a();
        if (zoomState != null) {
            float zoomRatio = Math.max(zoomState.getMinZoomRatio(), Math.min(zoomState.getMaxZoomRatio(), ratio));
            e.getCameraControl().setZoomRatio(zoomRatio);
        }
    }

    public boolean isTorchEnabled() {
        Integer torchState = e != null ? e.getCameraInfo().getTorchState().getValue() : null;
        return torchState != null && torchState == TorchState.ON;
    }

    public void enableTorch(boolean torch) {
        if (e != null) {
            e.getCameraControl().enableTorch(torch);
        }
    }

    public void release() {
        h = false;
        j = null;
        o.enabled = false;
        o.sensorManager.unregisterListener(o);
        n.close();
        if (f != null) {
            f.unbindAll();
        }
        executor.shutdown();
    }
}
