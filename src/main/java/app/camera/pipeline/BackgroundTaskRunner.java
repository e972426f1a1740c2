/*
 * Implements TaskRunner by posting the start and stop work, as SplitViewModel objects tagged 0 and
 * 1, to AsyncTask's process-wide serial executor, which runs them one at a time in the order they
 * were posted. The application context is kept instead of the caller's context.
 */
package app.camera.pipeline;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

import callback.IndexedCallback;
import supplier.MemoizingSupplier;

/** A {@link TaskRunner} that hands its start and stop work to {@link AsyncTask}'s serial executor. */
public final class BackgroundTaskRunner implements TaskRunner {

  public final Context context;
  public final PreviewClickListener handler;
  public final MemoizingSupplier settings;
  public volatile boolean cancelled;
  public volatile boolean finished;

  public static final Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;

  public final IndexedCallback listener = new IndexedCallback(this,6);

  public BackgroundTaskRunner(Context context, MemoizingSupplier settings, PreviewClickListener handler) {
    this.context = context.getApplicationContext();
    this.settings = settings;
    this.handler = handler;
  }

  @Override
  public final boolean start() {
    // start returns true as soon as the task is queued, before that task has run.
    serialExecutor.execute(new SplitViewModel(this,0));
    return true;
  }

  @Override
  public final void stop() {
    serialExecutor.execute(new SplitViewModel(this,1));
  }
}
