/*
 * Continuation object that lets ImageExporter.loadItems suspend and then resume later, with the
 * fields below carrying that call's working values between steps.
 */
package app.pdf.actions;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.pdf.export.ImageExporter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of ImageExporter.loadItems between suspensions, so the call can resume where it
 * stopped.
 */
public final class CoroutineState extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public List list;
    public Iterator iterator;
    public Object state;
    public Object pending;
    public int counter;
    public final ImageExporter owner;

    public CoroutineState(ImageExporter valueFactory, Continuation continuation) {
        super(continuation);
        this.owner = valueFactory;
    }

    /**
     * Stores the resumed value in result and sets the sign bit of label while keeping its lower
     * bits. It then re-enters loadItems with this object as the continuation and null for the two
     * other arguments.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageExporter.loadItems(this.owner, null, null, this);
    }
}
