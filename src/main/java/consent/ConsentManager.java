package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/** The process-wide consent state: the UMP consent information and whether ads were initialised already. */
public final class ConsentManager {
    public static ConsentManager instance;

    public final int kind;
    public AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ConsentInformation target;

    public ConsentManager(int kind) {
        this.kind = kind;
    }

    /** Whether personalised ads may be shown: consent was given, or no consent is required. */
    public static boolean isConsentGiven(Context context) {
        int status = UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
        return status == ConsentInformation.ConsentStatus.OBTAINED
            || status == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }
}
