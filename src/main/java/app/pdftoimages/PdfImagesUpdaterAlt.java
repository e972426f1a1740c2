/*
 * Replaces the activity image adapter's contents with a given list and then dismisses the progress
 * dialog, as a coroutine body. create copies the activity and list into a new instance for each
 * continuation, invoke starts that instance with Unit, and invokeSuspend does the update in one
 * step.
 */
package app.pdftoimages;

import app.signature.ui.MultiTypeAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

public final class PdfImagesUpdaterAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfToImagesActivity $activity;
    public final ArrayList $images;

    public PdfImagesUpdaterAlt(PdfToImagesActivity activity, ArrayList uriList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$images = uriList;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is cast but plays no part in the update, and Unit is always the
        // initial result.
        return ((PdfImagesUpdaterAlt) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per continuation keeps each launch separate while sharing the same
        // activity and image list.
        return new PdfImagesUpdaterAlt(this.$activity, this.$images, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, before any adapter or dialog change.
        kotlin.ResultKt.throwOnFailure(obj);
        PdfToImagesActivity pdfToImagesActivity = this.$activity;
        MultiTypeAdapter multiTypeAdapter = pdfToImagesActivity.imageAdapter;
        // A null adapter skips the list update only, and the dialog is still closed.
        if (multiTypeAdapter != null) {
            ((ArrayList) multiTypeAdapter.items).clear();
            ((ArrayList) multiTypeAdapter.items).addAll(this.$images);
            // The items list is emptied and refilled first, so this refresh shows exactly the
            // given images.
            multiTypeAdapter.notifyDataSetChanged();
        }
        AlertDialog dialog = pdfToImagesActivity.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
