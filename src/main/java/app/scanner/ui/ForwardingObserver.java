package app.scanner.ui;

import core.FunctionDelegate;
import functions.Function1;
import runtime.FunctionAdapter;

/**
 * Equality and hash use only the wrapped function, so observers wrapping the same function are
 * equal whatever their kind.
 */
public final class ForwardingObserver implements androidx.lifecycle.J_2, FunctionAdapter {
    // Identifies which wrapped callback this observer forwards to
    public final int kind;
    public final Function1 function;

    public ForwardingObserver(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both J_2 and FunctionAdapter compares by its delegate, not only this
        // class.
        if ((obj instanceof androidx.lifecycle.J_2) && (obj instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
