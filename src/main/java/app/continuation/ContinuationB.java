/*
 * Holds the state of one suspended run of ResultConsumer.stepB. Its four r_2 slots and two spilled
 * values are public for that run's use. invokeSuspend stores the resumed value, sets label's sign
 * bit and calls the static stepB with this object last.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.viewtarget.ViewFlow;

import bd.r_2;

public final class ContinuationB extends BaseContinuation {

    public ContinuationB(ResultConsumer stateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = stateMachine;
    }

    /**
     * Slots used by the stepB run; this class never reads or writes them.
     */
    public r_2 firstRef;

    public r_2 secondRef;

    public Object result;

    public ResultConsumer consumer;

    public ViewFlow viewFlow;

    public int label;

    public Object spilledValue;

    public Object secondSpilledValue;

    public r_2 thirdRef;

    public r_2 fourthRef;

    public final ResultConsumer owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower label bits stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return ResultConsumer.stepB(this.owner, null, null, null, null, this);
    }
}
