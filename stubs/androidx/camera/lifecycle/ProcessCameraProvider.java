// Stand-in for CameraX (androidx.camera, a camera device: not served here): the process's camera
// provider and the one back camera behind it. The camera takes no pictures itself: a test or run
// hands it frames (handFrame), which go to the bound ImageAnalysis's analyzer.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ImageAnalysis analysis;
    private BackCamera camera;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // The future is already complete here, whereas CameraX may complete it later.
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analysis = (ImageAnalysis) useCase;
            }
        }
        // The owner and selector are ignored here, and each bind makes a new camera, with torch
        // off and zoom 1. Only the last ImageAnalysis among the use cases is kept.
        camera = new BackCamera();
        return camera;
    }

    public void unbindAll() {
        analysis = null;
        camera = null;
    }

    /**
     * The camera's side: one frame of width x height luminance bytes (the Y plane) goes to the
     * bound analyzer. Returns once the analyzer has closed the frame; false when no analyzer is
     * bound or it did not close the frame within 10 s.
     */
    public static boolean handFrame(int width, int height, byte[] luminance) {
        ImageAnalysis analysis = INSTANCE.analysis;
        Frame frame = new Frame(width, height, luminance);
        if (analysis == null || !analysis.deliver(frame)) {
            return false;
        }
        try {
            return frame.closed.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** The camera that is bound now, or null. */
    public static Camera boundCamera() {
        return INSTANCE.camera;
    }

    private static final class Frame implements ImageProxy {
        final int width;
        final int height;
        final byte[] luminance;
        final CountDownLatch closed = new CountDownLatch(1);

        Frame(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            this.luminance = luminance;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            // Only the Y plane is given here, whereas a CameraX YUV frame has three planes.
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(luminance);
                }
            }};
        }

        @Override
        public void close() {
            closed.countDown();
        }
    }

    private static final class BackCamera implements Camera, CameraControl, CameraInfo {
        final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new Zoom(1f));

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public void startFocusAndMetering(FocusMeteringAction action) {
        }

        @Override
        public void enableTorch(boolean on) {
            torch.setValue(on ? TorchState.ON : TorchState.OFF);
        }

        @Override
        public void setZoomRatio(float ratio) {
            // The ratio is clamped to 1–8 here, so 10 becomes 8. CameraX instead fails the request
            // on an out-of-range ratio and keeps the current zoom.
            zoom.setValue(new Zoom(Math.max(Zoom.MIN, Math.min(Zoom.MAX, ratio))));
        }

        @Override
        public boolean isFocusMeteringSupported(FocusMeteringAction action) {
            // This is always true here, whereas CameraX asks the device.
            return true;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }
    }

    private static final class Zoom implements ZoomState {
        static final float MIN = 1f;
        static final float MAX = 8f;
        final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN;
        }
    }
}
