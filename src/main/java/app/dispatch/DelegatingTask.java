/*
 * Wraps a handler and an item as a Runnable, so running it passes the item to the handler's handle
 * method.
 */
package app.dispatch;

public final class DelegatingTask implements Runnable {

    public final int kind;
    public final TaskOwner handler;
    public final TaskItem item;

    public DelegatingTask(TaskOwner handler, TaskItem item, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void run() {
        // Both branches call handle the same way, so kind never changes what runs; a null handler
        // fails here when run, not when the task is built.
        switch (kind) {
            case 0:
                TaskOwner handler = this.handler;
                TaskItem taskItem = this.item;
                handler.handle(taskItem);
                return;
            default:
                handler = this.handler;
                taskItem = this.item;
                handler.handle(taskItem);
                return;
        }
    }
}
