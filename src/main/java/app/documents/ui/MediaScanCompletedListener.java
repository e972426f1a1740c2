/*
 * Receives media scanner completion callbacks. Every kind does the same thing: it turns the URI
 * into a string and discards it, and a null URI is accepted.
 */
package app.documents.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanCompletedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        switch (this.kind) {
            case 0:
                Objects.toString(uri);
                break;
            case 1:
                Objects.toString(uri);
                break;
            default:
                Objects.toString(uri);
                break;
        }
    }
}
