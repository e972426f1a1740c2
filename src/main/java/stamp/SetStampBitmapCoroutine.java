package stamp;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

public final class SetStampBitmapCoroutine extends Sc.j implements ad.p_2 {
    public final Bitmap bitmap;
    public final StampMakerActivity activity;

    public SetStampBitmapCoroutine(Bitmap bitmap, StampMakerActivity stampMakerActivity, Qc.c_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.activity = stampMakerActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        SetStampBitmapCoroutine coroutine = (SetStampBitmapCoroutine) l((Qc.c_2) obj2, (nd.w_2) obj);
        Mc.w_2 nl = Mc.w_2.a;
        coroutine.n(nl);
        return nl;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new SetStampBitmapCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object n(Object c) {
        k2.f_2.D(c);
        final Bitmap bitmap = this.bitmap;
        // A null bitmap leaves the view untouched and still completes with Mc.w_2.a. stampView is
        // only checked when there is a bitmap to set.
        if (bitmap != null) {
            StampView stampView = this.activity.stampView;
            if (stampView != null) {
                stampView.setStamp(bitmap);
            } else {
                bd.i_2.m("stampView");
                throw null;
            }
        }
        return Mc.w_2.a;
    }
}
