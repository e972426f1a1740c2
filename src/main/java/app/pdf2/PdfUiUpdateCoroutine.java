package app.pdf2;

import N.PdfPageUpdater;

import Sc.j;

import ad.p_2;

import android.app.Activity;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;

import nd.w_2;

public final class PdfUiUpdateCoroutine extends j implements p_2 {
    public final PdfToImagesActivity $activity;
    public final int $pageIndex;
    public final int $pageCount;

    public PdfUiUpdateCoroutine(PdfToImagesActivity activity, int i, int i2, Qc.c_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$pageIndex = i;
        this.$pageCount = i2;
    }

    @Override
    public Object j(Object obj, Object obj2) {
        w_2 coroutineScope = (w_2) obj;
        return ((PdfUiUpdateCoroutine) l((Qc.c_2) obj2, coroutineScope)).n(Mc.w_2.a);
    }

    @Override
    public Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        int i = this.$pageIndex;
        int i2 = this.$pageCount;
        return new PdfUiUpdateCoroutine(this.$activity, i, i2, continuation);
    }

    @Override
    public Object n(Object obj) {
        k2.f_2.D(obj);
        int i = PdfToImagesActivity.zeroIndex;
        int i2 = this.$pageIndex;
        int i3 = this.$pageCount;
        Activity activity = this.$activity;
        activity.runOnUiThread(new PdfPageUpdater(i2, i3, 1, activity));
        return Mc.w_2.a;
    }
}
