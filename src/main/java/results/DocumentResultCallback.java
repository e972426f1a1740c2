package results;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.items.DelegatingHandler;

/**
 * The document pickers' results; kind picks the screen, as in DelegatingHandler.onActivityResult, which does the work.
 * Kind 7: the unlock screen (keep the Uri and name, then try to open the document).
 */
public final class DocumentResultCallback implements ActivityResultCallback<Uri> {
    public final Object host;
    public final int kind;

    public DocumentResultCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        new DelegatingHandler(host, kind).onActivityResult(uri);
    }
}
