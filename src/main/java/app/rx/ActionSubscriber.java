package app.rx;

import functions.Action0;
import functions.Action1;
import functions.Actions;
import reactive.Subscriber;

/**
 * A Subscriber that forwards values and errors to Action callbacks.
 * Completion uses the empty action and does nothing.
 */
public final class ActionSubscriber extends Subscriber {

    public final Action1 onNextAction;

    public final Action1 onErrorAction;

    public final Action0 onCompletedAction;

    /**
     * Constructs an ActionSubscriber with the given onNext and onError callbacks.
     *
     * @param onNext the callback for normal values
     * @param onError the callback for errors
     */
    public ActionSubscriber(Action1 onNext,
                            Action1 onError) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        // Completion is fixed to the empty action, and onCompleted has an empty body, so a
        // completed stream reaches neither the onNext nor the onError callback.
        this.onCompletedAction = Actions.EMPTY;
    }

    @Override
    public final void onCompleted() {
        // the completion action is the empty action
    }

    @Override
    public final void onError(Throwable e) {
        onErrorAction.call(e);
    }

    @Override
    public final void onNext(Object t) {
        onNextAction.call(t);
    }
}
