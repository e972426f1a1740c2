/*
 * Delivers one stored value to one Subscriber. The first positive request passes this object to
 * onSchedule, and the returned Subscription is added to the subscriber's group, so cancelling the
 * subscriber also cancels the scheduled run. The AtomicBoolean state changes from false to true at
 * that first request, so later requests schedule nothing.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import common.Preconditions2;
import functions.Func1;
import reactive.Subscriber;
import reactive.Subscription;

/**
 * A Producer that emits a single value once to a single Subscriber,
 * scheduling the emission on the first positive request.
 */
public final class ScalarAsyncProducer extends AtomicBoolean implements reactive.Producer, functions.Producer {

    public final Subscriber subscriber;
    public final Object value;
    public final Func1 onSchedule;

    public ScalarAsyncProducer(Subscriber s, Object value, Func1 onSchedule) {
        subscriber = s;
        this.value = value;
        this.onSchedule = onSchedule;
    }

    @Override
    public final void run() {
        Subscriber subscriber = this.subscriber;
        // Skips emission if the subscriber was cancelled before the run; the check is repeated
        // after onNext, which may itself cancel.
        if (subscriber.subscriptions.unsubscribed) {
            return;
        }
        Object value = this.value;
        try {
            subscriber.onNext(value);
        } catch (Throwable t) {
            // If onNext throws, onCompleted is never called.
            Preconditions2.throwOrReport(t, subscriber, value);
            return;
        }
        if (subscriber.subscriptions.unsubscribed) {
            return;
        }
        subscriber.onCompleted();
    }

    @Override
    public final void request(long n) {
        if (n < 0L) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        }
        // For example, request(0) does nothing, while request(5) followed by request(1) schedules
        // only once.
        if (n != 0L && compareAndSet(false, true)) {
            Subscription s = (Subscription) onSchedule.call(this);
            subscriber.subscriptions.add(s);
        }
    }

    @Override
    public final String toString() {
        return "ScalarAsyncProducer[" + value + ", " + get() + "]";
    }
}
