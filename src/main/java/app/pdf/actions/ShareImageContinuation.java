package app.pdf.actions;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import app.data.ResultChecks;
import app.text.TextHelper;

import java.io.File;

/**
 * Coroutine step that opens the system share chooser for a single image file.
 */
public final class ShareImageContinuation extends Sc.j implements ad.p_2 {
    public final Context context;
    public final File file;

    public ShareImageContinuation(Context context, File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.file = file;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        // Runs the body at once, with the unit value as the resumed result.
        return ((ShareImageContinuation) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object value) {
        return new ShareImageContinuation(this.context, this.file, continuation);
    }

    @Override
    public final Object n(Object result) {
        ResultChecks.checkResult(result);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        Context context = this.context;
        // The file must be under a path that the FileProvider with authority package name plus
        // ".provider" covers. Otherwise getUriForFile throws.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, TextHelper.concat(context.getPackageName(), ".provider"), this.file));
        intent.setType("image/*");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the content
        // URI.
        intent.setFlags(1);
        context.startActivity(Intent.createChooser(intent, "Share image using"));
        return Mc.w_2.a;
    }
}
