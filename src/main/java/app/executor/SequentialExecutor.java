/*
 * Funnels tasks into a queue and hands one shared worker to a delegate Executor. The state,
 * guarded by the queue's lock, decides whether a submission is needed. In states 3 and 4 tasks are
 * only appended; otherwise the task is wrapped in a RunnableTask, queued, the state set to 2 and
 * the worker submitted.
 */
package app.executor;

import com.google.android.gms.common.internal.Preconditions;

import app.runner.DispatchRunnableLibraryCopies;

import app.wrapper.RunnableTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {

   public final Executor delegate;
   public final ArrayDeque queue;
   /**
    * Starts at 1; this class moves it to 2 on enqueue and to 3 after a successful submission.
    */
   public int state;
   public long runSequence;
   public final DispatchRunnableLibraryCopies worker;
   public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());

   public SequentialExecutor(Executor executor) {
      this.queue = new ArrayDeque();
      this.state = 1;
      this.runSequence = 0L;
      this.worker = new DispatchRunnableLibraryCopies(this);
      this.delegate = Preconditions.checkNotNull(executor);
   }

   @Override
   public final void execute(Runnable runnable) {
      Preconditions.checkNotNull(runnable);
      long seqNum;
      RunnableTask task;
      synchronized(this.queue) {
         int currentState = this.state;
         if(currentState != 4 && currentState != 3) {
            seqNum = this.runSequence;
            task = new RunnableTask(runnable, 1);
            this.queue.add(task);
            this.state = 2;
         } else {
            this.queue.add(runnable);
            return;
         }
      }

      try {
         this.delegate.execute(this.worker);
      } catch (RuntimeException e1) {
         synchronized(this.queue) {
            // Withdrawal is tried only while the state is 1 or 2, and it succeeds only if the task
            // is still queued.
            boolean removed = (this.state == 1 || this.state == 2) && this.queue.removeLastOccurrence(task);
            // Only a RejectedExecutionException whose task could not be withdrawn is swallowed;
            // any other RuntimeException, or a rejection after withdrawal, is rethrown.
            if (!(e1 instanceof RejectedExecutionException) || removed) {
               throw e1;
            }

            return;
         }
      } catch (Error e2) {
         // The task is withdrawn where possible, but an Error always propagates.
         synchronized(this.queue) {
            if (this.state == 1 || this.state == 2) {
               this.queue.removeLastOccurrence(task);
            }

            throw e2;
         }
      }

      // The unlocked check is repeated under the lock, and the state becomes 3 only if runSequence
      // still equals the value read at enqueue.
      if(this.state == 2) {
         synchronized(this.queue) {
            if(this.runSequence == seqNum && this.state == 2) {
               this.state = 3;
            }
         }
      }
   }

   @Override
   public final String toString() {
      String simpleName = this.getClass().getSimpleName();
      int identity = System.identityHashCode(this);
      Executor wrapped = this.delegate;
      // Gives for example "SequentialExecutor@123456{...}": the identity hash in decimal, then the
      // delegate's toString.
      Object[] formatArgs = new Object[]{simpleName, identity, wrapped};
      return String.format("%s@%s{%s}", formatArgs);
   }
}
