/*
 * Subscribes PageSliderActivity to the live list of pages of its current document. The job fetches
 * the page LiveData from the database DAO by the activity's documentId, wraps a CallbackAdapter in
 * a ForwardingObserver, and registers it with the activity as lifecycle owner, so LiveData drops
 * the observer once the activity is destroyed.
 */
package app.scanner.ui;

import androidx.lifecycle.LiveData;

import app.callbacks.CallbackAdapter;
import app.data.db.AppHelpers;

import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;

/** Starts observing the document shown in PageSliderActivity. */
public final class PageSliderObserveJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PageSliderActivity activity;

    public PageSliderObserveJob(PageSliderActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        PageSliderObserveJob job = (PageSliderObserveJob) create(coroutineScope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit returned, since the body never suspends.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new PageSliderObserveJob(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        PageSliderActivity receiver = this.activity;
        LiveData liveData = AppHelpers.getDatabase(receiver).getDocumentDao().observePages(receiver.documentId);
        // The adapter is bound to the activity with mode 10 and receives each emitted page list
        // through the ForwardingObserver created below.
        CallbackAdapter callback = new CallbackAdapter(receiver, 10);
        // This job runs on the IO dispatcher; LiveData may only be observed from the main thread.
        receiver.runOnUiThread(() -> liveData.observe(receiver, new ForwardingObserver(callback, 2)));
        return kotlin.Unit.INSTANCE;
    }
}
