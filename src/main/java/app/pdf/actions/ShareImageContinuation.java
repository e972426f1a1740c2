/*
 * Suspend lambda that shares an image file through the system chooser. It turns the captured file
 * into a content URI through FileProvider, using the package name plus ".provider" as the
 * authority. invoke builds a fresh copy bound to the completion before running it.
 */
package app.pdf.actions;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.io.File;

public final class ShareImageContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final File file;

    public ShareImageContinuation(Context context, File file, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShareImageContinuation) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareImageContinuation(this.context, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        Context context = this.context;
        // FileProvider throws IllegalArgumentException if the file is not under a path that the
        // provider exposes.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", this.file));
        intent.setType("image/*");
        // setFlags replaces any existing flags with only the read grant, which lets the receiving
        // app open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share image using"));
        return kotlin.Unit.INSTANCE;
    }
}
