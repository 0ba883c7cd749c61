/*
 * Wraps android.util.Log so each level forwards tag and message only while the static isDebug flag
 * is true.
 */
package com.cysania.android.ktslwnykq.util;

import android.util.Log;

public class LogX {

    /**
     * Public and mutable; setting it false silences every later call from all LogX methods, and it
     * starts true.
     */
    public static boolean isDebug = true;


    public static void e(String tag, String msg){
        if (isDebug){
            Log.e(tag, msg);
        }
    }

    /**
     * Passes the Throwable through so Log prints its stack trace after the message.
     */
    public static void e(String tag, String msg, Throwable tr){
        if (isDebug){
            Log.e(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg){
        if (isDebug){
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg){
        if (isDebug){
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg){
        if (isDebug){
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg){
        if (isDebug){
            Log.w(tag, msg);
        }
    }

    private static final int MAX_LENGTH = 3000;
    
}
