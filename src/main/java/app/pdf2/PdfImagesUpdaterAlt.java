package app.pdf2;

import R4.MultiTypeAdapter;

import Sc.j;

import ad.p_2;

import androidx.appcompat.app.B_2;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;

import java.util.ArrayList;

import nd.w_2;

public final class PdfImagesUpdaterAlt extends j implements p_2 {
    public final PdfToImagesActivity $activity;
    public final ArrayList $images;

    public PdfImagesUpdaterAlt(PdfToImagesActivity activity, ArrayList uriList, Qc.c_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$images = uriList;
    }

    @Override
    public Object j(Object obj, Object obj2) {
        w_2 coroutineScope = (w_2) obj;
        return ((PdfImagesUpdaterAlt) l((Qc.c_2) obj2, coroutineScope)).n(Mc.w_2.a);
    }

    @Override
    public Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new PdfImagesUpdaterAlt(this.$activity, this.$images, continuation);
    }

    @Override
    public Object n(Object obj) {
        k2.f_2.D(obj);
        PdfToImagesActivity pdfToImagesActivity = this.$activity;
        MultiTypeAdapter multiTypeAdapter = pdfToImagesActivity.imageAdapter;
        if (multiTypeAdapter != null) {
            ((ArrayList) multiTypeAdapter.items).clear();
            ((ArrayList) multiTypeAdapter.items).addAll(this.$images);
            multiTypeAdapter.refresh();
        }
        B_2 dialog = pdfToImagesActivity.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Mc.w_2.a;
    }
}
