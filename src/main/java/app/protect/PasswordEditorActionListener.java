package app.protect;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;

/**
 * The keyboard action of the protect screen's password fields: field 0 (the password) moves on to the confirmation,
 * field 1 (the confirmation) checks the pair, which enables or disables the protect button.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ProtectPdfActivity activity;
    public final int field;

    public PasswordEditorActionListener(ProtectPdfActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (field == 0) {
            activity.getBinding().confirmPasswordInput.requestFocus();
        } else {
            activity.validatePasswords();
        }
        return true;
    }
}
