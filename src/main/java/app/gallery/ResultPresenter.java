package app.gallery;

/** Shows a value a LiveData delivered (ScanObserver kind 2). */
public interface ResultPresenter {
    void present(Object value);
}
