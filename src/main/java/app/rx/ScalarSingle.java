package app.rx;

import android.graphics.Bitmap;

import app.pdf.handler.ActionDispatcher;
import functions.Func1;
import plugins.HookRegistry;
import reactive.Single;
import schedulers.EventLoopScheduler;
import singles.ScheduledValueSource;
import singles.ValueSource;

/**
 * A Single that emits a single constant value to Subscribers.
 */
public final class ScalarSingle extends Single {
    public final Object value;

    public static final boolean strongMode;

    static {
        String strongModeKey = "rx.just.strong-mode";
        // Boolean.valueOf is true only for "true", ignoring case; a missing property reads as
        // false.
        strongMode = Boolean.valueOf((System.getProperty(strongModeKey, "false")));
    }

    public ScalarSingle(Bitmap value) {
        super(new ValueSource(value, 1));
        HookRegistry.INSTANCE.singleHook();
        this.value = value;
    }

    public final Single subscribeOn(final com.bumptech.glide.d_2 scheduler) {
        Func1 onSchedule;
        // Event-loop schedulers get a kind-0 TaggedWrapperLibraryCopies, whose call hands tasks to the pool's
        // workers round-robin. Any other scheduler goes through ActionDispatcher.
        if (scheduler instanceof EventLoopScheduler) {
            EventLoopScheduler es = (EventLoopScheduler) scheduler;
            onSchedule = new TaggedWrapperLibraryCopies(es, 0);
        } else {
            onSchedule = new ActionDispatcher(scheduler, 28);
        }
        ScheduledValueSource c = new ScheduledValueSource(value, onSchedule, 2);
        HookRegistry.INSTANCE.singleHook();
        return new Single(c);
    }
}
