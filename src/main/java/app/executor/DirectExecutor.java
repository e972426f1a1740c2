/*
 * Runs each command synchronously on the calling thread, so any exception reaches the caller of
 * execute.
 */
package app.executor;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable command) {
       command.run();
    }
}
