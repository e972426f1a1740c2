/*
 * Produces the ScheduledFuture behind a ForwardingScheduledFuture, given the completer that wraps
 * it.
 */
package app.executor;

import app.database.schema.MultiRoleListener;

import java.util.concurrent.ScheduledFuture;

public interface ScheduleSource {
   ScheduledFuture schedule(MultiRoleListener completer);
}
