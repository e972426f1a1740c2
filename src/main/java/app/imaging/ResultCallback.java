package app.imaging;

/** Receives the result of an image job (a filtered Bitmap). */
public interface ResultCallback<T> {
    void onResult(T result);
}
