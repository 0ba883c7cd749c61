package linker;

import app.nativelib.NativeLibraryInstaller;

import com.getkeepsafe.relinker.ReLinkerInstance;

/**
 * ReLinker's instance for the app: loads a native library through the app's own loader and, when
 * the system cannot find it, its own installer (both NativeLibraryInstaller).
 */
public final class AppReLinker extends ReLinkerInstance {
    public AppReLinker() {
        // The same NativeLibraryInstaller instance serves as both the library loader and the
        // installer.
        super(NativeLibraryInstaller.getInstance(), NativeLibraryInstaller.getInstance());
    }
}
