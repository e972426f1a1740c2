/*
 * Creates threads from the platform default factory and names them with a prefix and a running
 * count. Each thread runs the task wrapped in a FileDeleteTask that also receives this factory.
 */
package app.executor;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.task.FileDeleteTask;

public final class NamedThreadFactory implements ThreadFactory {

   public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
   /**
    * getAndIncrement keeps the numbers unique under concurrent calls; the first thread gets 0.
    */
   public final AtomicLong threadCount = new AtomicLong();
   public final String namePrefix;
   public final int priority;
   public final StrictMode.ThreadPolicy threadPolicy;

   public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
      this.namePrefix = namePrefix;
      this.priority = priority;
      this.threadPolicy = threadPolicy;
   }

   @Override
   public final Thread newThread(Runnable task) {
      FileDeleteTask fileTask = new FileDeleteTask(1, this, task);
      Thread thread = DEFAULT_FACTORY.newThread(fileTask);
      // With the prefix "Worker", the threads are named "Worker Thread #0", "Worker Thread #1" and
      // so on.
      String name = namePrefix + " Thread #" + threadCount.getAndIncrement();
      thread.setName(name);
      return thread;
   }
}
