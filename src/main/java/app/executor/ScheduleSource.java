package app.executor;

import app.database.schema.ColorPickerDialog;

import java.util.concurrent.ScheduledFuture;

public interface ScheduleSource {
   /**
    * Starts scheduling and returns its future; the completer carries results or failures back.
    */
   ScheduledFuture schedule(ColorPickerDialog completer);
}
