/*
 * Shares one static signed-in flag as LiveData, starting at false.
 */
package app.backup.drive;

public abstract class AuthStateHolder {
    public static final androidx.lifecycle.MutableLiveData<Boolean> signedIn = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
}
