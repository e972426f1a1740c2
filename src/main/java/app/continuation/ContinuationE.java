/*
 * Holds the state of one suspended SpinnerItemSelectionListener.dispatch run. Here the owner is
 * the selection listener, not a ResultConsumer. invokeSuspend stores the resumed value, sets the
 * sign bit of label and calls owner.dispatch(null, this).
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.dispatch.SpinnerItemSelectionListener;

public final class ContinuationE extends BaseContinuation {

    public ContinuationE(SpinnerItemSelectionListener activityStarterManager, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = activityStarterManager;
    }

    public SpinnerItemSelectionListener selectionListener;

    public ResultConsumer consumer;

    public Object result;

    public int label;

    /**
     * The listener whose dispatch method this continuation re-enters.
     */
    public final SpinnerItemSelectionListener owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
