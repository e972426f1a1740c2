package app.scanner.ui;

import androidx.lifecycle.LiveData;

import app.callbacks.CallbackAdapter;
import app.data.db.AppHelpers;

import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;

/** Starts observing the document shown in PageSliderActivity. */
public final class PageSliderObserveJob extends Sc.j implements ad.p_2 {
    public final PageSliderActivity activity;

    public PageSliderObserveJob(PageSliderActivity activity, Qc.c_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        // This builds a fresh job for the given completion and runs it at once with the unit
        // value.
        nd.w_2 coroutineScope = (nd.w_2) scope;
        PageSliderObserveJob job = (PageSliderObserveJob) l((Qc.c_2) completion, coroutineScope);
        Mc.w_2 unit = Mc.w_2.a;
        job.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, Object value) {
        return new PageSliderObserveJob(activity, completion);
    }

    @Override
    public final Object n(Object result) {
        k2.f_2.D(result);
        PageSliderActivity receiver = this.activity;
        // The activity is the LifecycleOwner, so updates follow its lifecycle. Each run adds
        // another observer for the same document id.
        LiveData liveData = AppHelpers.getDatabase(receiver).documentDao().loadDocument(receiver.documentId);
        CallbackAdapter callback = new CallbackAdapter(receiver, 10);
        liveData.observe(receiver, new ForwardingObserver(callback, 2));
        return Mc.w_2.a;
    }
}
