package watermark;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Y_2;

import java.util.Collection;

public final class MimeTypesContract extends Y_2 {
    @Override
    public final Intent a(Context context, Object input) {
        return d(context, (String) input);
    }

    // Accepts a ";"-separated list of MIME types and passes them as extra MIME types.
    @Override
    public final Intent d(Context context, String mimeTypes) {
        bd.i_2.f(mimeTypes, "input");
        Collection list = (Collection) kd.d_2.s0(mimeTypes, new String[]{";"});
        String[] strArr = (String[]) list.toArray(new String[0]);
        Intent intent = super.d(context, "*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
        return intent;
    }

    public MimeTypesContract(int i) {
        super(i);
    }
}
