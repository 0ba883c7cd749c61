// Stand-in for the SolarEngine analytics SDK's file logger (a service, not rebuilt). Its log files
// end in ".log"; packed logs waiting to go out end in ".zip". The two tests pick either kind among
// the regular files of a directory.
package com.reyun.solar.engine.utils;

import java.io.File;

public final class SolarEngineFileLogger {
    private SolarEngineFileLogger() {
    }

    /** A log file. */
    public static boolean a(File dir, String name) {
        return name.endsWith(".log") && new File(dir, name).isFile();
    }

    /** A packed log. */
    public static boolean b(File dir, String name) {
        return name.endsWith(".zip") && new File(dir, name).isFile();
    }
}
