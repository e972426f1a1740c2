/*
 * Builds a credential option for one server client id. Two bundles are made by a_2.M from the id,
 * and both get auto-select allowed and a type priority of 500 under the androidx.credentials keys.
 */
package credentials.option;

import Nc.t_2;

import android.os.Bundle;

import android.support.v4.media.session.a_2;

import java.util.Set;

public final class GoogleIdOption {
    public final Bundle bundle;
    public final Bundle secondBundle;
    public final Set extraScopes;

    public final String serverClientId;

    public final boolean enabled;

    public GoogleIdOption(String serverClientId) {
        Bundle requestBundle = a_2.M(serverClientId);
        Bundle candidateBundle = a_2.M(serverClientId);
        this.bundle = requestBundle;
        this.secondBundle = candidateBundle;
        // Every instance gets t_2.a here, and the constructor offers no way to pass other scopes.
        this.extraScopes = t_2.a;
        requestBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        candidateBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        requestBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        candidateBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.serverClientId = serverClientId;
        this.enabled = true;
        // Only a zero-length id is rejected; a string of two spaces has length 2 and passes.
        if (serverClientId.length() <= 0) {
            throw new IllegalArgumentException("serverClientId should not be empty");
        }
    }
}
