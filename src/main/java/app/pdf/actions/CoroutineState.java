package app.pdf.actions;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.values.ValueFactory;

/**
 * Holds the locals of ValueFactory.loadItems between suspensions, so the call can resume where it
 * stopped.
 */
public final class CoroutineState extends Sc.c_2 {
    public Object result;
    public int label;
    public Context context;
    public List list;
    public Iterator iterator;
    public Object state;
    public Object pending;
    public int counter;
    public final ValueFactory owner;

    public CoroutineState(ValueFactory valueFactory, Sc.c_2 continuation) {
        super(continuation);
        this.owner = valueFactory;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resuming. The call passes null
        // arguments and reads the saved state instead.
        this.label |= Integer.MIN_VALUE;
        return ValueFactory.loadItems(this.owner, null, null, this);
    }
}
