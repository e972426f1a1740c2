/*
 * Turns rollout assignments into report entries and saves them to a shared report store, then
 * queues follow-up work on a background executor. The entry list is built outside the store's
 * lock, and the save and snapshot happen together inside it.
 */
package app.crashlytics;

import app.collections.CollectionHelpers;

import app.tasks.FileDeleteTask;

import app.reports.ReportStore;

import app.entries.ReportConfig;
import app.entries.ReportEntry;

import app.rollouts.RolloutAssignment;
import app.rollouts.RolloutsConstants;
import app.rollouts.RolloutsState;

import app.storage.ReportStoreHolder;

import app.workers.Worker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CrashReportSaver {
  public final ReportStoreHolder store;


  public CrashReportSaver(ReportStoreHolder reportStoreHolder) {
    this.store = reportStoreHolder;
  }


  /**
   * Each assignment's parameter value is cut to its first 256 characters, so a 300-character value
   * is stored as characters 0 to 255; the other fields pass through unchanged.
   */
  public final void persistEvents(RolloutsState rolloutsState) {
    ReportStoreHolder reportStoreHolder = this.store;
    HashSet hashSet = rolloutsState.assignments;
    ArrayList arrayList = new ArrayList(CollectionHelpers.capacityFor(hashSet, 10));
    for (RolloutsConstants rolloutsConstants : (HashSet<RolloutsConstants>) hashSet) {
      RolloutAssignment rolloutAssignment = (RolloutAssignment) rolloutsConstants;
      String str = rolloutAssignment.rolloutId;
      String str2 = rolloutAssignment.parameterKey;
      String str3 = rolloutAssignment.parameterValue;
      String str4 = rolloutAssignment.variantId;
      long j = rolloutAssignment.templateVersion;
      com.google.android.material.internal.b_2 config = ReportConfig.CONFIG;
      if (str3.length() > 256) {
        str3 = str3.substring(0, 256);
      }
      arrayList.add(new ReportEntry(str, str2, str3, str4, j));
    }
    synchronized (((ReportStore) reportStoreHolder.lock)) {
      // Only a true result from trySave takes a snapshot and queues a FileDeleteTask with it.
      // Because the snapshot is taken under the same lock, it matches the list just saved.
      if (((ReportStore) reportStoreHolder.lock).trySave(arrayList)) {
        List snapshot = ((ReportStore) reportStoreHolder.lock).snapshot();
        ((Worker) reportStoreHolder.worker).executor.execute(new FileDeleteTask(8, reportStoreHolder, snapshot));
      }
    }
  }
}
