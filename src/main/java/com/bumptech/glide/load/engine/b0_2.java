package com.bumptech.glide.load.engine;

/** The object NativeLibraryInstaller's kind-6 pool factory makes (Glide's locked-resource role): empty until used. */
public final class b0_2 {
}
