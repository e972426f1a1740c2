package app.dispatch;

/** An item that a DelegatingTask hands to its TaskOwner. */
public interface TaskItem {
}
