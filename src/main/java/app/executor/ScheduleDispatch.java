/*
 * Runs on the scheduler at each tick and moves the real work to the ExecutorPair's executor,
 * wrapping the task in a new CallbackRunnable each time. Its mode only selects the
 * CallbackRunnable mode, and the numbers differ: 0 maps to 0, 1 maps to 2, and anything else maps
 * to 1.
 */
package app.executor;

import app.database.schema.ColorPickerDialog;

public final class ScheduleDispatch implements Runnable {

   public final int mode;
   public final ExecutorPair taskWrapper;
   public final Runnable delegate;
   public final ColorPickerDialog completer;

   public ScheduleDispatch(ExecutorPair taskWrapper, Runnable delegate, ColorPickerDialog completer, int mode) {
      this.mode = mode;
      this.taskWrapper = taskWrapper;
      this.delegate = delegate;
      this.completer = completer;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         ExecutorPair rethrowingPair = this.taskWrapper;
         CallbackRunnable rethrowing = new CallbackRunnable(this.delegate, this.completer, 0);
         // The scheduler thread returns at once, and the task's own exceptions come up on the
         // executor's thread.
         rethrowingPair.executor.execute(rethrowing);
         return;
      case 1:
         ExecutorPair completingPair = this.taskWrapper;
         CallbackRunnable completing = new CallbackRunnable(this.delegate, this.completer, 2);
         completingPair.executor.execute(completing);
         return;
      default:
         ExecutorPair reportingPair = this.taskWrapper;
         CallbackRunnable reporting = new CallbackRunnable(this.delegate, this.completer, 1);
         reportingPair.executor.execute(reporting);
      }
   }
}
