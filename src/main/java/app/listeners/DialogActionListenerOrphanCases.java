package app.listeners;

import android.content.DialogInterface;

import app.tasks.BackgroundTask;
import app.tasks.TaskHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Left out of the build (build/left-out.txt): DialogActionListener's cases that no caller of the app uses, kept as they
 * were: action 4 is androidx.preference ListPreferenceDialogFragmentCompat's entry click (e_2; the library runs its
 * own), action 10 and the default cancel a task (app.tasks.BackgroundTask / TaskHolder, in no file) through the
 * one-argument constructor, which nothing calls.
 */
final class DialogActionListenerOrphanCases {
    int action;
    Object target;


    /**
     * Holds task only weakly, so this listener does not keep it alive. It always uses action 10.
     */
    DialogActionListenerOrphanCases(BackgroundTask task) {
        this.action = 10;
        this.target = new WeakReference<>(task);
    }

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

            case 10:
                // Cancel the referenced task
                Reference reference = (WeakReference) target;
                // The task is held weakly, so a task that has already been collected is skipped.
                if (reference.get() != null) {
                    ((BackgroundTask) reference.get()).cancel(true);
                }
                break;

            default:
                // Cancel the holder's task
                ((TaskHolder) target).task.cancel(true);
        }
    }
}
