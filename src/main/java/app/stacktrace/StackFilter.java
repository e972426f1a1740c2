/*
 * Contract for turning a stack trace's frames into a filtered array.
 */
package app.stacktrace;

public interface StackFilter {
    StackTraceElement[] filterFrames(StackTraceElement[] stack);
}
