/*
 * Lets a directory listing filter file names through one of two static checks, picked by the mode
 * given at construction.
 */
package app.analytics2;

import com.reyun.solar.engine.utils.SolarEngineFileLogger;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    public final int mode;

    public LogFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file, String name) {
        // Mode 0 uses b, and every other value, negative ones included, falls through to a.
        switch (mode) {
            case 0:
                return SolarEngineFileLogger.b(file, name);
            default:
                return SolarEngineFileLogger.a(file, name);
        }
    }
}
