// Stand-in for CameraX (androidx.camera, a camera device: not served here): the camera's controls.
package androidx.camera.core;

public interface CameraControl {
    /**
     * CameraX returns a ListenableFuture from these three calls; this stub returns nothing.
     */
    void startFocusAndMetering(FocusMeteringAction action);

    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);
}
