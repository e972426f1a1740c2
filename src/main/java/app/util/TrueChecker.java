/*
 * Implements Checker with a fixed answer, so every check passes.
 */
package app.util;

/**
 * Always returns true.
 */
public final class TrueChecker implements Checker {
    @Override
    public final boolean check() {
        return true;
    }
}
