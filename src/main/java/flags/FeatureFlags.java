package flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/** The app's remote feature switches: Firebase Remote Config over the app's own defaults. */
public final class FeatureFlags {
    private static FeatureFlags instance;

    private FeatureFlags() {
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    /** The defaults the app ships: which ads the screens show. */
    public static Map<String, Object> defaults() {
        Map<String, Object> values = new HashMap<>();
        values.put("showSplashInterstitial", true);
        values.put("showLanguageNativeAd", true);
        values.put("showIntroNativeAd", true);
        values.put("adsDisabled", false);
        return values;
    }

    public boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }
}
