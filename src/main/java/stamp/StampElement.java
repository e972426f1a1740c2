package stamp;

/** An element of a stamp that an event is about, handed to StampEventListener.onEvent; the listener reads no member. */
public interface StampElement {
}
