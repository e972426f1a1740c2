package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import app.imagefilter.ImageEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import r9.p1_2;

/** Writes the captured bitmap into a one-page PDF and opens it in the PDF viewer. */
public final class CaptureToPdfTask extends Sc.j implements ad.p_2 {

    public final HomeActivity activity;

    public CaptureToPdfTask(HomeActivity homeActivity, Qc.c_2 continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        nd.w_2 coroutineScope = (nd.w_2) obj;
        CaptureToPdfTask captureToPdfTask = (CaptureToPdfTask) l((Qc.c_2) obj2, coroutineScope);
        Mc.w_2 unit = Mc.w_2.a;
        captureToPdfTask.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, Object obj) {
        // Each run gets a new instance bound to the given completion and the same activity.
        return new CaptureToPdfTask(activity, completion);
    }

    @Override
    public final Object n(Object obj) {
        k2.f_2.D(obj);
        Context context = activity;
        // ImageEffects.processedBitmap must be set before this runs. It is dereferenced below.
        Bitmap bitmap = ImageEffects.processedBitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        int i = HomeActivity.INITIAL_VALUE;
        try {
            if (false) {
                throw (l9.h_2) null;
            }
            // A random UUID name gives each capture its own PDF file in app-private storage.
            String uuid = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            String absolutePath = context.getFileStreamPath(uuid.concat(".pdf")).getAbsolutePath();
            // The PNG goes to one fixed file that each capture overwrites. It is loaded back by
            // path when the image is created.
            File fileStreamPath = context.getFileStreamPath("captured_file");
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(fileStreamPath));
            // The page dimensions come from the bitmap itself.
            final l9.z_2 pageSize = new l9.z_2(bitmap.getWidth(), bitmap.getHeight());
            l9.g_2 document = new l9.g_2(pageSize);
            p1_2.E(document, new FileOutputStream(absolutePath));
            document.a();
            l9.n_2 image = l9.n_2.s(fileStreamPath.getAbsolutePath());
            // Keep the bitmap size unless it is larger than the page
            if (!(bitmap.getWidth() > pageSize.o()) && !(bitmap.getHeight() > pageSize.c())) {
                image.z(bitmap.getWidth(), bitmap.getHeight());
            } else {
                image.z(pageSize.o(), pageSize.c());
            }
            // Center the image on the page
            float widthDiff = pageSize.o() - image.w0;
            // Offsets are half the leftover space. For example, a page of 1000 and an image of 800
            // leave 100 on each side.
            float top = (pageSize.c() - image.x0) / 2f;
            image.s0 = widthDiff / 2f;
            image.t0 = top;
            document.g(image);
            document.b();
            document.close();
            String uuid2 = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid2, "toString(...)");
            ImageEffects.hasPurchased = true;
            Intent intent = new Intent(context, PDFViewActivity.class);
            Uri uriFromFile = Uri.fromFile(new File(absolutePath));
            Intent putExtra = intent.putExtra("external_document_request_uri", uriFromFile);
            context.startActivity(putExtra);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (l9.h_2 e2) {
            e2.printStackTrace();
        }
        return Mc.w_2.a;
    }
}
