/*
 * Text watcher for the password fields of ProtectPdfActivity that reruns the activity's password
 * validation on every text change. Only onTextChanged does any work, and both type branches call
 * validatePasswords, so the type value does not change behaviour.
 */
package app.protect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;

public final class PdfPasswordWatcher implements TextWatcher{
    public final int type;
    public final ProtectPdfActivity activity;


    public PdfPasswordWatcher(ProtectPdfActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    private final void afterTextChanged$lambda$0(Editable s) {
    }

    private final void afterTextChanged$lambda$4(Editable s) {
    }

    private final void beforeTextChanged$lambda$1(int start, int count, int after, CharSequence s) {
    }

    private final void beforeTextChanged$lambda$5(int start, int count, int after, CharSequence s) {
    }

    /**
     * Left empty because validation has already run in onTextChanged for the same edit.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Type 0 and every other type reach the same call, so one watcher class can serve several
        // fields.
        switch (this.type) {
            case 0: {
                this.activity.validatePasswords();
                return;
            }
            default: {
                this.activity.validatePasswords();
                return;
            }
        }
    }
}
