/*
 * Handles the confirm button of two kinds of dialog, chosen by the mode passed to the constructor.
 * Mode 0 renames a file listed by a FileListAdapter. Any other mode checks an old password against
 * the value kept in SharedPreferences under "password_value" and stores a new one. Mode 1 shows
 * its toasts on a SettingClassActivity, and other nonzero modes use a FilesFragment's context. The
 * four Object fields hold different types in each mode and are cast back in onClick, so the
 * constructor arguments must match the mode that reads them.
 */
package app.documents.ui;

import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.Strings;

public final class DialogActionListener implements android.view.View.OnClickListener {
    public final int mode;
    /**
     * Holds the FileListAdapter in mode 0 and the SharedPreferences in the password modes.
     */
    public final Object context;
    public final android.widget.EditText input;
    /**
     * The File to rename in mode 0; the SettingClassActivity in mode 1, or the FilesFragment in
     * other modes.
     */
    public final Object target;
    /**
     * The extension string in mode 0; the new-password EditText in the password modes.
     */
    public final Object extra;
    public final android.app.Dialog dialog;

    /**
     * Used for the password modes: input is the old-password field and editText the new-password
     * field. mode must be 1 when O is a SettingClassActivity and another nonzero value when O is a
     * FilesFragment.
     */
    public DialogActionListener(android.widget.EditText input, android.content.SharedPreferences sharedPreferences, Object O, android.widget.EditText editText, android.app.Dialog dialog, int mode) {
        this.mode = mode;
        this.input = input;
        this.context = sharedPreferences;
        this.target = O;
        this.extra = editText;
        this.dialog = dialog;
    }

    /**
     * Rename constructor, always mode 0; str is the extension added to the typed name, such as
     * ".pdf".
     */
    public DialogActionListener(FileListAdapter fileListAdapter, android.widget.EditText editText,
                                java.io.File file, String str, android.app.Dialog dialog) {
        this.mode = 0;
        this.context = fileListAdapter;
        this.input = editText;
        this.target = file;
        this.extra = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0: {
                FileListAdapter adapter = (FileListAdapter) context;
                java.io.File targetFile = (java.io.File) target;
                String extension = (String) extra;
                android.app.Dialog dialog = this.dialog;

                // The typed name is used untrimmed, so "report" with ".pdf" is checked and used as
                // "report.pdf".
                String newName = input.getText().toString();
                try {
                    // A taken name only shows a toast. A failed or throwing rename shows a toast
                    // and keeps the dialog open.
                    if (adapter.isNameAvailable(kotlin.jvm.internal.Intrinsics.stringPlus(newName, extension))) {

                        java.io.File parentDir = targetFile.getParentFile();

                        // When there is no parent directory, the parent is missing, or the old
                        // file no longer exists, nothing is renamed and the dialog still closes
                        // below.
                        if (parentDir != null && parentDir.exists()) {
                            java.io.File oldFile = new java.io.File(parentDir, targetFile.getName());
                            java.io.File newFile = new java.io.File(parentDir, kotlin.jvm.internal.Intrinsics.stringPlus(newName, extension));

                            // renameTo signals failure by returning false rather than throwing, so
                            // that case needs its own toast and return to keep the dialog open.
                            if (oldFile.exists() && !oldFile.renameTo(newFile)) {
                                android.widget.Toast.makeText((android.content.Context) adapter.context, "Could not rename file", android.widget.Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else {
                        // After this toast, control leaves the try normally, so the dialog is
                        // still dismissed below.
                        android.widget.Toast.makeText((android.content.Context) adapter.context, R.string.please_enter_another_name, android.widget.Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    android.widget.Toast.makeText((android.content.Context) adapter.context, "Could not rename file", android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) context;
                SettingClassActivity settingClassActivity = (SettingClassActivity) target;
                android.widget.EditText et_new_pass = (android.widget.EditText) extra;

                CharSequence charSequence = input.getText();
                String string = sharedPreferences.getString("password_value", "");
                // Blank or whitespace-only old input does nothing: no toast, and the dialog stays
                // open.
                if (!Strings.isEmptyOrWhitespace(charSequence.toString())) {
                    // The old password must be at least 5 characters and equal the stored value.
                    if (charSequence.length() < 5 || !kotlin.text.StringsKt.equals(string, charSequence.toString(), false)) {
                        // The comparison is case-sensitive, so a stored "abcde" rejects the input
                        // "ABCDE".
                        Toast.makeText(settingClassActivity, R.string.wrong_old_password, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The new password is measured untrimmed, so five spaces meet the
                    // five-character minimum.
                    if (et_new_pass.getText().toString().length() < 5) {
                        Toast.makeText(settingClassActivity, R.string.password_minimum_length, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only after both checks above have passed; apply writes the
                    // preference asynchronously, and then the dialog closes.
                    if (kotlin.text.StringsKt.equals(string, charSequence.toString(), false)) {
                        sharedPreferences.edit().putString("password_value", et_new_pass.getText().toString()).apply();
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Same checks and order as mode 1, but the toasts use the FilesFragment's context.
                android.content.SharedPreferences sharedPreferences2 = (android.content.SharedPreferences) context;
                FilesFragment filesFragment = (FilesFragment) target;
                android.widget.EditText currentPasswordField = (android.widget.EditText) extra;

                CharSequence oldPassInput = input.getText();
                String savedPassword2 = sharedPreferences2.getString("password_value", "");

                if (!Strings.isEmptyOrWhitespace(oldPassInput.toString())) {
                    if (oldPassInput.length() < 5 || !kotlin.text.StringsKt.equals(savedPassword2, oldPassInput.toString(), false)) {
                        Toast.makeText(filesFragment.getContext(), R.string.wrong_old_password, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String newPass = currentPasswordField.getText().toString();
                    if (newPass.length() < 5) {
                        Toast.makeText(filesFragment.getContext(), R.string.password_minimum_length, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (kotlin.text.StringsKt.equals(savedPassword2, oldPassInput.toString(), false)) {
                        sharedPreferences2.edit().putString("password_value", newPass).apply();
                        dialog.dismiss();
                    }
                }
                break;
            }
        }
    }
}
