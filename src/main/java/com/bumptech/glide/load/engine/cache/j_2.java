package com.bumptech.glide.load.engine.cache;

import java.security.MessageDigest;

/** A pooled message digest (Glide's safe-key digest-container role). */
public final class j_2 {
    public final MessageDigest digest;

    public j_2(MessageDigest digest) {
        this.digest = digest;
    }
}
