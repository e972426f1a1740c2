// Left out of the build (listed in build/left-out.txt). The case of app/listeners/DialogActionListener.java moved here
// verbatim that is a library internal: action 4 is androidx.preference.ListPreferenceDialogFragmentCompat's own entry
// click (e_2 = the fragment: y = mClickedDialogEntryIndex, x = the clicked button); the library runs its own listener
// and no app code builds action 4.
package app.listeners.librarycopies;

import android.content.DialogInterface;

final class DialogActionListener {
    int action;
    Object target;

    void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 4:
                // Preference list dialog - remember the chosen entry
                androidx.preference.e_2 e2 = (androidx.preference.e_2) target;
                e2.y = which;
                e2.x = -1;
                dialog.dismiss();
                break;
        }
    }
}
