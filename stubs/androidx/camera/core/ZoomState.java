// Stand-in for CameraX (androidx.camera, a camera device: not served here): the zoom ratio and its range.
package androidx.camera.core;

/**
 * Has no getLinearZoom, which CameraX's ZoomState has.
 */
public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
