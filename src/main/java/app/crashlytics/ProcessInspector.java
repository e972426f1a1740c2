/*
 * Describes the app's own processes for crash reports. getRunningProcesses asks ActivityManager
 * for the running processes, keeps those that share the app's uid and turns each into a
 * ProcessInfo, marking the one whose name equals the application's process name as the default.
 * getCurrentProcess searches that list for the calling process's pid and, if it is absent, builds
 * an entry from the platform's own process name instead.
 */
package app.crashlytics;

import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;
import app.collections.EmptyList;

import app.processes.ProcessInfo;
import app.processes.ProcessInfoBuilder;
import app.processes.ProcessInfoImpl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import app.checks.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessInspector {
  public static final ProcessInspector instance = new ProcessInspector();


  /**
   * When ActivityManager is unavailable or returns a null list, the result is an empty list, not
   * null.
   */
  public static ArrayList getRunningProcesses(Context context) {
    Intrinsics.checkParameter(context, "context");
    int i = context.getApplicationInfo().uid;
    String str = context.getApplicationInfo().processName;
    Object systemService = context.getSystemService("activity");
    ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
    List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
    if (runningAppProcesses == null) {
      EmptyList emptyList = EmptyList.INSTANCE;
      runningAppProcesses = emptyList;
    }
    ArrayList processes = CollectionUtils.toArrayList((Iterable) runningAppProcesses);
    ArrayList arrayList = new ArrayList();
    for (Object next : (Iterable) processes) {
      // Keeps only processes that run under this app's uid; with an app uid of 10123, a process at
      // uid 10200 is dropped.
      if (((ActivityManager.RunningAppProcessInfo) next).uid == i) {
        arrayList.add(next);
      }
    }
    ArrayList arrayList2 = new ArrayList(CollectionHelpers.capacityFor(arrayList, 10));
    for (Object next2 : (Iterable) arrayList) {
      ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) next2;
      ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
      String str2 = runningAppProcessInfo.processName;
      // A process without a name ends the whole call with NullPointerException rather than being
      // skipped.
      if (str2 == null) {
        throw new NullPointerException("Null processName");
      }
      processInfoBuilder.processName = str2;
      processInfoBuilder.pid = runningAppProcessInfo.pid;
      // Bits 1, 2 and 4 are ORed into initBits as pid, importance and defaultProcess are set, so
      // all three are marked before build runs.
      byte b = (byte) (processInfoBuilder.initBits | 1);
      processInfoBuilder.importance = runningAppProcessInfo.importance;
      processInfoBuilder.initBits = (byte) (b | 2);
      processInfoBuilder.defaultProcess = Intrinsics.areEqual(str2, str);
      processInfoBuilder.initBits = (byte) (processInfoBuilder.initBits | 4);
      arrayList2.add(processInfoBuilder.build());
    }
    return arrayList2;
  }


  /**
   * Returns the first listed process whose pid equals this process's pid. The fallback entry has
   * importance 0 and is never marked as the default process.
   */
  public ProcessInfo getCurrentProcess(Context context) {
    String str;
    Object next;
    Intrinsics.checkParameter(context, "context");
    int myPid = Process.myPid();
    Iterator it = getRunningProcesses(context).iterator();
    while (true) {
      if (!it.hasNext()) {
        next = null;
        break;
      }
      next = it.next();
      if (((ProcessInfoImpl) ((ProcessInfo) next)).pid == myPid) {
        break;
      }
    }
    ProcessInfo processInfo = (ProcessInfo) next;
    if (processInfo != null) {
      return processInfo;
    }
    int i = Build.VERSION.SDK_INT;
    // Above SDK 33 the name comes from Process.myProcessName, from 28 to 33 from
    // Application.getProcessName with null turned into an empty string, and below 28 the name is
    // empty.
    if (i > 33) {
      str = Process.myProcessName();
      Intrinsics.checkExpression(str, "{\n      Process.myProcessName()\n    }");
    } else if (i >= 28) {
      String processName = Application.getProcessName();
      if (processName == null) {
        processName = "";
      }
      str = processName;
    } else {
      str = "";
    }
    Intrinsics.checkParameter(str, "processName");
    ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
    processInfoBuilder.processName = str;
    processInfoBuilder.pid = myPid;
    byte b = (byte) (processInfoBuilder.initBits | 1);
    processInfoBuilder.importance = 0;
    processInfoBuilder.defaultProcess = false;
    processInfoBuilder.initBits = (byte) ((byte) (b | 2) | 4);
    return processInfoBuilder.build();
  }
}
