/*
 * A future that schedules its own work. The constructor asks a ScheduleSource for a
 * ScheduledFuture and gives it a ColorPickerDialog built around this object. The runnables later
 * cast that completer's value back to this class. Delay, ordering and cancellation are all
 * forwarded to the ScheduledFuture.
 */
package app.executor;

import app.database.schema.ColorPickerDialog;

import b0.a_2;
import b0.h_2;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends h_2 implements ScheduledFuture {
   public final ScheduledFuture scheduledFuture;

   public ForwardingScheduledFuture(ScheduleSource source) {
      scheduledFuture = source.schedule(new ColorPickerDialog(this));
   }

   // Cancels the scheduled task, interrupting it when the cancellation asked for that.
   @Override
   public final void b() {
      Future future = this.scheduledFuture;
      Object value = this.a;
      boolean mayInterrupt;
      if(value instanceof a_2) {
         a_2 cancellation = (a_2)value;
         mayInterrupt = cancellation.a;
      } else {
         mayInterrupt = false;
      }

      future.cancel(mayInterrupt);
   }

   @Override
   public final int compareTo(Object obj) {
      // A non-Delayed argument fails the cast with ClassCastException.
      return this.scheduledFuture.compareTo((Delayed)obj);
   }

   @Override
   public final long getDelay(TimeUnit timeUnit) {
      return this.scheduledFuture.getDelay(timeUnit);
   }
}
