/*
 * Holds the state of one suspended run of ResultConsumer.stepC, including the split state, the
 * processing context, the view flow and a chooser listener. Unlike the A and B continuations, it
 * re-enters through an instance call on owner rather than a static one.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.state.ProcessingContext;
import app.state.SplitState;
import app.viewtarget.ChooserClickListener;
import app.viewtarget.ViewFlow;

public final class ContinuationC extends BaseContinuation {

    public ContinuationC(ResultConsumer stateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = stateMachine;
    }

    /**
     * Public slots for the stepC run; within this class only invokeSuspend writes to any fields,
     * namely result and label.
     */
    public int spilledInt;

    public Object result;

    public ResultConsumer consumer;

    public ProcessingContext processingContext;

    public int label;

    public ViewFlow viewFlow;

    public Object spilledValue;

    public ChooserClickListener chooserClickListener;

    public SplitState splitState;

    public final ResultConsumer owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // The five leading arguments are null, and this continuation is passed last.
        return this.owner.stepC(null, null, null, null, null, this);
    }
}
