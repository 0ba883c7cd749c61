// Stand-in for CameraX (androidx.camera, a camera device: not served here): what a camera is bound with.
package androidx.camera.core;

public abstract class UseCase {
}
