/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each onChanged value goes
 * straight to the wrapped function. Equality and hash code come from the wrapped function, so two
 * adapters around the same function are equal.
 */
package app.scanner.ui;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ForwardingObserver implements androidx.lifecycle.Observer, FunctionAdapter {
    // Identifies which wrapped callback this observer forwards to
    public final int kind;
    public final Function1 function;

    public ForwardingObserver(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other object that is both an Observer and a FunctionAdapter is compared by its
        // delegate; kind plays no part.
        if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
