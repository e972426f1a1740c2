package app.observers;

/** Takes a value a LiveData delivered (ScanObserver's other kinds). */
public interface ValueReceiver {
    void receive(Object value);
}
