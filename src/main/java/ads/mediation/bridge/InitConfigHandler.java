package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** The adapter's start: keeps the init settings the mediation layer applies. */
public final class InitConfigHandler {
    public MediationInitConfig config;

    /**
     * Each call replaces the previous config; null is stored as given.
     */
    public void applyConfig(MediationInitConfig config) {
        this.config = config;
    }
}
