package app.stream;

/**
 * Continuation for {@link SuspendingTask#execute}: stores the resumed value,
 * flags the label and re-enters the task.
 */
public final class SuspendContinuation extends Sc.c_2 {
    public Object result;
    public vd.e_2 context;
    public Object resultValue;
    public int label;
    public final SuspendingTask coroutine;

    public SuspendContinuation(SuspendingTask c, Sc.c_2 completion) {
        super(completion);
        this.coroutine = c;
    }

    @Override
    public final Object n(Object result) {
        this.resultValue = result;
        // Sets only the sign bit, so the lower bits of label are kept; execute is re-entered right
        // away with this continuation.
        label |= Integer.MIN_VALUE;
        return coroutine.execute(this);
    }
}
