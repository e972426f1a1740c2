/*
 * Holds the state of one suspended run of ResultConsumer.stepA, along with the consumer it belongs
 * to. The public fields are slots for that run; within this class only invokeSuspend touches them,
 * writing just result and label. On resumption, invokeSuspend records the incoming value, flags
 * label and re-enters stepA with this object.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.pages.PageRangeList;
import app.state.ProcessingContext;
import app.state.SplitState;
import app.viewtarget.ChooserClickListener;
import app.viewtarget.ViewFlow;

public final class ContinuationA extends BaseContinuation {

    public ContinuationA(ResultConsumer stateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = stateMachine;
    }

    public SplitState splitState;

    public int spilledInt;

    public Object result;

    public ResultConsumer consumer;

    public PageRangeList pageRangeList;

    public int label;

    public ProcessingContext processingContext;

    public ViewFlow viewFlow;

    public Object spilledValue;

    public ChooserClickListener chooserClickListener;

    /**
     * The consumer whose static stepA is re-entered; it is fixed by the constructor.
     */
    public final ResultConsumer owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the owner and this continuation is passed as null.
        return ResultConsumer.stepA(this.owner, null, null, null, null, null, null, this);
    }
}
