// Stand-in for the Kuaishou ad SDK's video play settings (an ad service, not rebuilt): whether the
// ad's video plays with sound.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    public final boolean videoSoundEnable;

    private KsVideoPlayConfig(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static final class Builder {
        private boolean videoSoundEnable;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable);
        }
    }
}
