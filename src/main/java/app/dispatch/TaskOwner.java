package app.dispatch;

/** Handles the item that a DelegatingTask hands it, on the thread that runs the task. */
public interface TaskOwner {
    void handle(TaskItem item);
}
