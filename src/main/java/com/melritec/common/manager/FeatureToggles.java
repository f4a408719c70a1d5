package com.melritec.common.manager;

/**
 * Switches of single features (a field of the order ticket, a trade option), as the tenant's
 * configuration turns them on.
 */
public class FeatureToggles {

    public static final FeatureToggles instance = new FeatureToggles();

    private FeatureToggles() {
    }

    public boolean isEnabled(String key) {
        return TenantConfigManager.getInstance().isFeatureEnabled(key);
    }

    /** The same switches, read statically. */
    public static final class Flags {

        private Flags() {
        }

        public static boolean isOn(String key) {
            return instance.isEnabled(key);
        }
    }
}
