/*
 * Runs a task and routes its outcome to the ForwardingScheduledFuture stored in the completer's
 * value, in one of three ways picked by mode. ScheduleDispatch creates one of these on each run
 * and hands it to an executor. Every mode passes a failure to j on that future, and only the
 * default mode calls i(null) after a normal run.
 */
package app.executor;

import app.database.schema.ColorPickerDialog;

import b0.h_2;

public final class CallbackRunnable implements Runnable {

   public final int mode;
   public final Runnable callbackTask;
   public final ColorPickerDialog completer;

   public CallbackRunnable(Runnable callbackTask, ColorPickerDialog completer, int mode) {
      this.mode = mode;
      this.callbackTask = callbackTask;
      this.completer = completer;
   }

   // Mode 0 reports and rethrows failures, mode 1 only reports them, any other mode also completes the future.
   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         Runnable runnable = this.callbackTask;
         try {
            runnable.run();
            return;
         } catch (Exception exception) {
            ((ForwardingScheduledFuture)this.completer.value).j(exception);
            // Rethrowing lets the failure also reach whichever executor runs this, after the
            // future has already been given it.
            throw exception;
         }
      case 1:
         Runnable runnable2 = this.callbackTask;
         try {
            runnable2.run();
         } catch (Exception exception2) {
            ((ForwardingScheduledFuture)this.completer.value).j(exception2);
         }
         return;
      default:
         Runnable task = this.callbackTask;
         h_2 future = (ForwardingScheduledFuture)this.completer.value;
         try {
            task.run();
            future.i(null);
         } catch (Exception exception3) {
            future.j(exception3);
         }
         return;
      }
   }
}
