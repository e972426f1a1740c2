package config;

import app.items.AppSettings;

/**
 * Switches the conversion screen reads. featureEnabled: the user owns premium (ads removed), so the
 * screen does not show its interstitial while the document converts.
 */
public final class AppConfig {
    private static AppConfig instance;

    public boolean featureEnabled;

    private AppConfig() {
    }

    /** The one instance, with featureEnabled read from the current purchase state. */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        instance.featureEnabled = AppSettings.getInstance().isPremium;
        return instance;
    }
}
