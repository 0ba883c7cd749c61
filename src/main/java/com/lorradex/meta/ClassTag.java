package com.lorradex.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The ids under which the plug-in host knows a bridge class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassTag {
    /**
     * Runtime retention lets these ids be read by reflection.
     */
    int[] ids();
}
