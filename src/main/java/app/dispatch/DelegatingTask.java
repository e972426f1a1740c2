package app.dispatch;

/**
 * Runs handler.handle(item). Every value of kind, including 0, takes the same path, so kind does
 * not change the behavior.
 */
public final class DelegatingTask implements Runnable {

    public final int kind;
    public final TaskOwner handler;
    public final CircleElement item;

    public DelegatingTask(TaskOwner handler, CircleElement item, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TaskOwner handler = this.handler;
                CircleElement circleElement = this.item;
                handler.handle(circleElement);
                return;
            default:
                handler = this.handler;
                circleElement = this.item;
                handler.handle(circleElement);
                return;
        }
    }
}
