/*
 * Holds the state of one suspended run of ResultConsumer.stepD, which carries a
 * SpinnerItemSelectionListener slot. invokeSuspend saves the resumed value, flags label and calls
 * stepD on owner with null and this object.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.dispatch.SpinnerItemSelectionListener;

public final class ContinuationD extends BaseContinuation {

    public ContinuationD(ResultConsumer stateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = stateMachine;
    }

    public ResultConsumer consumer;

    public SpinnerItemSelectionListener selectionListener;

    public Object result;

    public int label;

    public final ResultConsumer owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is OR-ed in, so only the sign bit changes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepD(null, this);
    }
}
