// Stand-in for CameraX (androidx.camera, a camera device: not served here): the camera's state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean isFocusMeteringSupported(FocusMeteringAction action);

    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();
}
