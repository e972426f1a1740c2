package intents;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.IntentCompat;

/** The document a screen was started with: the Uri in extra "doc_path". */
public final class IntentReader {
    private IntentReader() {
    }

    public static Uri getDocumentUri(Intent intent) {
        return IntentCompat.getParcelableExtra(intent, "doc_path", Uri.class);
    }
}
