package app.tasks;

import android.os.AsyncTask;

/**
 * Holds a running task for a dialog's cancel button: DialogActionListener's default action cancels holder.task.
 */
public final class TaskHolder {
    public final AsyncTask task;

    public TaskHolder(AsyncTask task) {
        this.task = task;
    }
}
