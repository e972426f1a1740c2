/*
 * Wraps a one-argument Kotlin function so it can be registered as an androidx LiveData Observer.
 * Each emitted value goes to the function, and the function's return value is discarded. Equality
 * and hashing both come from the wrapped function, so two wrappers around the same function
 * instance compare equal and hash alike whatever their kind. The kind field is stored, but every
 * switch branch does the same thing for every value, default included, so kind has no effect on
 * behaviour.
 */
package app.editor;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a function to a LiveData observer; equality follows the wrapped function.
public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Selects a switch branch in each method, but all branches are identical, so any int gives the
     * same result, including values outside 0 to 5.
     */
    public final int kind;
    /**
     * The single source of both behaviour and identity: it is returned as the delegate, invoked on
     * change, and used for equals and hashCode.
     */
    public final Function1 function;

    public FunctionObserver(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        // Returns the wrapped function for every kind; equals on another FunctionObserver reads
        // this to compare delegates.
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            case 3:
                return this.function;
            case 4:
                return this.function;
            case 5:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Passes the LiveData value straight through, null included, and ignores whatever the
        // function returns; an exception thrown by the function propagates to whoever called
        // onChanged.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter qualifies, not only a
        // FunctionObserver. It is equal when its delegate equals this function, so new
        // FunctionObserver(f, 0) equals new FunctionObserver(f, 3). Anything else, null included,
        // is unequal.
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 5:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function alone, so objects that are equal under equals (which ignores
        // kind) also share a hash code.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
