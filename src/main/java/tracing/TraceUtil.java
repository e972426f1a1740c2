/*
 * Thin static wrappers over android.os.Trace. setTraceCounter takes the value first and the name
 * second, then passes them to Trace.setCounter in name-then-value order.
 */
package tracing;

import android.os.Trace;

/** Collection of tracing helpers. */
public abstract class TraceUtil {

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    public static void setTraceCounter(int counterValue, String counterName) {
        Trace.setCounter(counterName, counterValue);
    }
}
