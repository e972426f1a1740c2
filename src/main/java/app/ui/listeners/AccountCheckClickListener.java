/*
 * Starts sign-in from a settings screen only when no Google account was supplied; both branches
 * call signIn on a null account and otherwise do nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountCheckClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Captured once at construction, so signing in later does not change it; later clicks still
     * see the old value.
     */
    public final GoogleSignInAccount account;
    public final SettingClassActivity activity;

    public AccountCheckClickListener(GoogleSignInAccount googleSignInAccount, SettingClassActivity settingClassActivity, int mode) {
        this.mode = mode;
        this.account = googleSignInAccount;
        this.activity = settingClassActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (this.account == null) {
                    this.activity.signIn();
                    return;
                }
                return;
            default:
                if (this.account == null) {
                    this.activity.signIn();
                    return;
                }
                return;
        }
    }
}
