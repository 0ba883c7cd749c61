package com.cysania.android.ktslwnykq.feature.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's infrared emitter for the remote screens' tests: present or not, as a test sets it. */
@Implements(ConsumerIrManager.class)
public class IrEmitterShadow {
    /**
     * Static, so it carries over from one test to the next; each test sets it before opening a
     * screen.
     */
    public static boolean present;

    /** The framework's constructor needs the system's infrared service, which Robolectric lacks. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return present;
    }
}
