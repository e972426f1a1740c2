package app.backup.drive;

import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in Google user of the cloud screens, as live data: userState holds the account's
 * display name (null when signed out), signedInState whether an account is signed in. Sign-out
 * (ProfileClickListener) clears both.
 */
public final class SignedInUser {
    public static final MutableLiveData<String> userState = new MutableLiveData<>(null);
    public static final MutableLiveData<Boolean> signedInState = new MutableLiveData<>(Boolean.FALSE);

    private SignedInUser() {
    }
}
