/*
 * Click handler that works as a backspace for the entered code by removing the last child view of
 * the passcode view's codeLayout.
 */
package app.passcode.ui;

import android.view.View;

import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;

public final class DeleteClickListener implements View.OnClickListener {
    public final PasscodeView passcodeView;

    public DeleteClickListener(PasscodeView passcodeView) {
        this.passcodeView = passcodeView;
    }
    @Override
    public void onClick(View v) {
        int viewCount = passcodeView.codeLayout.getChildCount();
        // With no children there is nothing to remove, so removeViewAt(-1) is never reached.
        if (viewCount <= 0) {
            return;
        }
        passcodeView.codeLayout.removeViewAt(viewCount - 1);


    }
}
