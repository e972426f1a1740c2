package stamp;

/** Hears the events of a stamp's elements. */
public interface StampEventListener {
    void onEvent(StampElement event);
}
