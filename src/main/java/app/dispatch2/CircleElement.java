package app.dispatch2;

/** An item that a DelegatingTask hands to its TaskOwner. */
public interface CircleElement {
}
