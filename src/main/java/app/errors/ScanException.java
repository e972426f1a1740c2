package app.errors;

/** A native library the scanner needs could not be found or loaded (ReLinker's MissingLibraryException). */
public class ScanException extends RuntimeException {
    public ScanException(String message, Throwable cause) {
        super(message, cause);
    }
}
