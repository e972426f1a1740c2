/*
 * Starts a repeating schedule on the ExecutorPair's scheduler when ForwardingScheduledFuture asks
 * for one. Each tick only dispatches the task to the pair's executor through ScheduleDispatch.
 */
package app.executor;

import app.database.schema.ColorPickerDialog;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicSchedule implements ScheduleSource {

   public final int mode;
   public final ExecutorPair executor;
   public final Runnable task;
   public final long initialDelay;
   public final long period;
   public final TimeUnit unit;

   public PeriodicSchedule(ExecutorPair executor, Runnable task, long initialDelay, long period, TimeUnit unit, int mode) {
      this.mode = mode;
      this.executor = executor;
      this.task = task;
      this.initialDelay = initialDelay;
      this.period = period;
      this.unit = unit;
   }

   @Override
   public final ScheduledFuture schedule(ColorPickerDialog completer) {
      switch(this.mode) {
      case 0:
         ExecutorPair wrapper = this.executor;
         // Mode 0 uses a fixed rate and dispatch mode 0, so a task failure is reported and also
         // rethrown.
         return wrapper.scheduler.scheduleAtFixedRate(new ScheduleDispatch(wrapper, this.task, completer, 0), this.initialDelay, this.period, this.unit);
      default:
         ExecutorPair wrapper1 = this.executor;
         // Any other mode uses a fixed delay and dispatch mode 2, whose runnable reports failures
         // without rethrowing.
         return wrapper1.scheduler.scheduleWithFixedDelay(new ScheduleDispatch(wrapper1, this.task, completer, 2), this.initialDelay, this.period, this.unit);
      }
   }
}
