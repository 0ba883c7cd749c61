// Stand-in for CameraX (androidx.camera, a camera device: not served here): an opened camera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
