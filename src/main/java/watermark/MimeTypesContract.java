/*
 * Extends the platform GetContent contract so one picker launch can offer several content types:
 * the base intent gets the wildcard type, and the real choices travel in the extra.
 */
package watermark;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Collection;

public final class MimeTypesContract extends ActivityResultContracts.GetContent {

    // Accepts a ";"-separated list of MIME types and passes them as extra MIME types.
    @Override
    public Intent createIntent(Context context, String mimeTypes) {
        Intrinsics.checkNotNullParameter(mimeTypes, "input");
        // Split with no limit keeps empty pieces, so "image/png;" yields "image/png" and an empty
        // string.
        Collection list = (Collection) StringsKt.split(mimeTypes, new String[]{";"}, false, 0);
        String[] strArr = (String[]) list.toArray(new String[0]);
        Intent intent = super.createIntent(context, "*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
        return intent;
    }

    /**
     * The int argument is ignored.
     */
    public MimeTypesContract(int i) {
        super();
    }
}
