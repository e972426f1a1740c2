/*
 * Dispatches taps on the cloud-backup screen by kind: 0 starts a restore, 1 starts a backup, 2
 * opens the dialog whose choice is saved under wifiKey, and any other value opens the one saved
 * under intervalKey. The restore and backup paths disable their button, swap the idle view for an
 * animation, stamp the current time into preferences and refresh the summary TextView held in
 * summaryHolder. They then build WorkManager constraints from the saved network option and enqueue
 * or schedule work. A one-time request's WorkInfo is observed by ProfileWorkCallback, which undoes
 * the UI changes when the work finishes. The dialog paths pass a SyncOptionCallback that writes
 * the chosen index back to preferences.
 */
package app.backup.drive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.editor.FunctionObserver;
import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker;
import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;
import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker;
import com.ixnetro.signaturemakerpros.R;
import dialogs.SyncDialogFragment;
import app.format.ItemFormatter;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BackupClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0, 1 or 2, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final Profile_CloudBack_Activity activity;
    /**
     * Receives the start timestamps and is handed to SyncOptionCallback, which saves the dialog
     * choice into it.
     */
    public final SharedPreferences preferences;
    /**
     * Its element is read at click time and cast to TextView, so whatever view the holder points
     * to at that moment is the one rewritten; a non-TextView element throws ClassCastException.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef summaryHolder;

    /**
     * Takes the preferences before the holder; the second constructor at the end takes them in the
     * opposite order and fills the same fields.
     */
    public BackupClickListener(Profile_CloudBack_Activity profile_CloudBack_Activity, SharedPreferences sharedPreferences, kotlin.jvm.internal.Ref.ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.activity = profile_CloudBack_Activity;
        this.preferences = sharedPreferences;
        this.summaryHolder = objectRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Starts empty and becomes the set of content-URI triggers given to the constraints on
        // every API level.
        Set contentTriggers = java.util.Collections.emptySet();
        SharedPreferences sharedPreferences = this.preferences;
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.summaryHolder;
        Profile_CloudBack_Activity profile_CloudBack_Activity = this.activity;
        switch (kind) {
            case 0: {
                int marker = Profile_CloudBack_Activity.initMarker;
                View restoreButton = profile_CloudBack_Activity.restoreBackupButton;
                // An unset restoreBackupButton throws UninitializedPropertyAccessException here,
                // and the throw null after it is never reached; the other view and formatter
                // checks below follow the same pattern.
                if (restoreButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restoreBackupButton");
                    throw null;
                }
                // In the one-time restore path, ProfileWorkCallback kind 3 re-enables it once the
                // work finishes.
                restoreButton.setEnabled(false);
                View viewFindViewById = profile_CloudBack_Activity.findViewById(R.id.tv_backup_or_restore);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                ((TextView) viewFindViewById).setText("Restoring Data…");
                View restoreAnimation = profile_CloudBack_Activity.restoreAnimation;
                if (restoreAnimation == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restoreAnimation");
                    throw null;
                }
                restoreAnimation.setVisibility(View.VISIBLE);
                // Swaps the idle view and profile container for the animation container;
                // ProfileWorkCallback kind 3 reverses each of these.
                profile_CloudBack_Activity.getBinding().restoreIdleView.setVisibility(View.GONE);
                profile_CloudBack_Activity.getAnimationContainer().setVisibility(View.VISIBLE);
                profile_CloudBack_Activity.getProfileContainer().setVisibility(View.GONE);
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                // Stores the current time in milliseconds under abc1; the same key is then passed
                // to formatter.format along with the two resource strings.
                editorEdit.putLong("abc1", new Date().getTime());
                editorEdit.apply();
                TextView textView = (TextView) objectRef.element;
                ItemFormatter formatter = profile_CloudBack_Activity.formatter;
                if (formatter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }
                // Both strings are resolved through the formatter's own activity field.
                Context host = formatter.activity;
                String string = host.getString(R.string.last_restore_in_progress);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = host.getString(R.string.enter_restore_info_here);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                textView.setText(formatter.format("abc1", string, string2));
                // pruneWork deletes WorkManager's records of finished work; running or queued work
                // is not touched.
                androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                // Both settings come from the default shared preferences, and each reads as 0 when
                // unset.
                int interval = profile_CloudBack_Activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(profile_CloudBack_Activity), 0).getInt(profile_CloudBack_Activity.intervalKey, 0);
                int networkOption = profile_CloudBack_Activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(profile_CloudBack_Activity), 0).getInt(profile_CloudBack_Activity.wifiKey, 0);
                Set triggerSet = new LinkedHashSet();
                // maps the saved network option to the constraint's network type
                int networkType = networkOption != 0 ? networkOption != 1 ? 1 : 3 : 2;
                // toSet of the fresh empty set keeps contentTriggers empty on N and above,
                // matching the initial empty set below N.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentTriggers = kotlin.collections.CollectionsKt.toSet(triggerSet);
                }
                // Only the network type is constrained: the four booleans are false and both
                // content-trigger delays are -1.
                androidx.work.Constraints constraints = new androidx.work.Constraints(androidx.work.NetworkType.values()[networkType], false, false, false, false, -1L, -1L, contentTriggers);
                androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                // Interval 0 enqueues a one-time RestoreBackupWorker. Intervals 1, 2 and 3 pass
                // 15, 10080 and 43200 to scheduleBackupWork with the same constraints. Any other
                // value matches no case and schedules nothing.
                if (interval != 0) {
                    switch (interval) {
                        case 1:
                            profile_CloudBack_Activity.scheduleBackupWork(15, constraints);
                            break;
                        case 2:
                            profile_CloudBack_Activity.scheduleBackupWork(10080, constraints);
                            break;
                        case 3:
                            profile_CloudBack_Activity.scheduleBackupWork(43200, constraints);
                            break;
                    }
                } else {
                    androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(RestoreBackupWorker.class);
                    // One input pair, backup_type set to daily, is copied into the worker's Data.
                    kotlin.Pair[] inputPairs = {new kotlin.Pair("backup_type", "daily")};
                    androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
                    kotlin.Pair inputPair = inputPairs[0];
                    String inputKey = (String) inputPair.getFirst();
                    dataBuilder.put(inputKey, inputPair.getSecond());
                    androidx.work.Data inputData = dataBuilder.build();
                    // input data and constraints go straight onto the request's work spec
                    requestBuilder.setInputData(inputData);
                    requestBuilder.setConstraints(constraints);
                    androidx.work.OneTimeWorkRequest workRequest = requestBuilder.build();
                    // The request id is fixed by build(), so its LiveData can be fetched before
                    // enqueue; until then the WorkInfo may be null, which ProfileWorkCallback
                    // ignores.
                    androidx.lifecycle.LiveData workInfoLiveData = androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).getWorkInfoByIdLiveData(workRequest.getId());
                    ProfileWorkCallback callback = new ProfileWorkCallback(profile_CloudBack_Activity, 3);
                    // Observing with the activity as lifecycle owner stops delivery once the
                    // activity is destroyed.
                    workInfoLiveData.observe(profile_CloudBack_Activity, new FunctionObserver(callback, 2));
                    androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).enqueue(workRequest);
                }
                break;
            }
            case 1: {
                int marker = Profile_CloudBack_Activity.initMarker;
                View backupButton = profile_CloudBack_Activity.backupButton;
                if (backupButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backupButton");
                    throw null;
                }
                // ProfileWorkCallback kind 1 re-enables it when the backup work finishes.
                backupButton.setEnabled(false);
                View viewFindViewById2 = profile_CloudBack_Activity.findViewById(R.id.MainBackupText);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                ((TextView) viewFindViewById2).setText("Backing Up…");
                SharedPreferences.Editor editorEdit2 = sharedPreferences.edit();
                // Stores the current time in milliseconds under lastBackupTimeText, which is also
                // the key handed to formatter.format below.
                editorEdit2.putLong("lastBackupTimeText", new Date().getTime());
                editorEdit2.apply();
                TextView textView2 = (TextView) objectRef.element;
                ItemFormatter formatter2 = profile_CloudBack_Activity.formatter;
                if (formatter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }
                Context host2 = formatter2.activity;
                String string3 = host2.getString(R.string.last_backup_in_progress);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = host2.getString(R.string.enter_backup_info_here);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                textView2.setText(formatter2.format("lastBackupTimeText", string3, string4));
                View backupAnimation = profile_CloudBack_Activity.backupAnimation;
                if (backupAnimation == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backupAnimation");
                    throw null;
                }
                backupAnimation.setVisibility(View.VISIBLE);
                profile_CloudBack_Activity.getBinding().backupIdleView.setVisibility(View.GONE);
                profile_CloudBack_Activity.getAnimationContainer().setVisibility(View.VISIBLE);
                profile_CloudBack_Activity.getProfileContainer().setVisibility(View.GONE);
                androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                profile_CloudBack_Activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(profile_CloudBack_Activity), 0).getInt(profile_CloudBack_Activity.intervalKey, 0);
                int networkOption2 = profile_CloudBack_Activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(profile_CloudBack_Activity), 0).getInt(profile_CloudBack_Activity.wifiKey, 0);
                Set triggerSet2 = new LinkedHashSet();
                // maps the saved network option to the constraint's network type
                int networkType2 = networkOption2 != 0 ? networkOption2 != 1 ? 1 : 3 : 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentTriggers = kotlin.collections.CollectionsKt.toSet(triggerSet2);
                }
                androidx.work.Constraints constraints2 = new androidx.work.Constraints(androidx.work.NetworkType.values()[networkType2], false, false, false, false, -1L, -1L, contentTriggers);
                androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                // Unlike restore, backup ignores the saved interval and always enqueues a one-time
                // BackupWorker with the network constraint.
                androidx.work.OneTimeWorkRequest.Builder requestBuilder2 = new androidx.work.OneTimeWorkRequest.Builder(BackupWorker.class);
                kotlin.Pair[] inputPairs2 = {new kotlin.Pair("backup_type", "daily")};
                androidx.work.Data.Builder dataBuilder2 = new androidx.work.Data.Builder();
                kotlin.Pair inputPair2 = inputPairs2[0];
                String inputKey2 = (String) inputPair2.getFirst();
                dataBuilder2.put(inputKey2, inputPair2.getSecond());
                androidx.work.Data inputData2 = dataBuilder2.build();
                // input data and constraints go straight onto the request's work spec
                requestBuilder2.setInputData(inputData2);
                requestBuilder2.setConstraints(constraints2);
                androidx.work.OneTimeWorkRequest workRequest2 = requestBuilder2.build();
                androidx.lifecycle.LiveData workInfoLiveData2 = androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).getWorkInfoByIdLiveData(workRequest2.getId());
                ProfileWorkCallback callback2 = new ProfileWorkCallback(profile_CloudBack_Activity, 1);
                // Kind 1 of the callback hides the backup animation and restores the idle view,
                // the button and the containers.
                workInfoLiveData2.observe(profile_CloudBack_Activity, new FunctionObserver(callback2, 2));
                androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).enqueue(workRequest2);
                break;
            }
            case 2: {
                int marker = Profile_CloudBack_Activity.initMarker;
                // SyncOptionCallback kind 0 saves the chosen index under wifiKey; SyncData is the
                // fragment manager tag.
                new SyncDialogFragment(new SyncOptionCallback(profile_CloudBack_Activity, sharedPreferences, objectRef, 0), 1).show(profile_CloudBack_Activity.getSupportFragmentManager(), "SyncData");
                break;
            }
            default: {
                int marker = Profile_CloudBack_Activity.initMarker;
                // SyncOptionCallback kind 1 saves the chosen index under intervalKey; both dialog
                // paths end in scheduleDailySync.
                new SyncDialogFragment(new SyncOptionCallback(profile_CloudBack_Activity, sharedPreferences, objectRef, 1), 0).show(profile_CloudBack_Activity.getSupportFragmentManager(), "SyncDialog");
                break;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the holder and preferences in swapped parameter
     * order.
     */
    public BackupClickListener(Profile_CloudBack_Activity profile_CloudBack_Activity, kotlin.jvm.internal.Ref.ObjectRef objectRef, SharedPreferences sharedPreferences, int kind) {
        this.kind = kind;
        this.activity = profile_CloudBack_Activity;
        this.summaryHolder = objectRef;
        this.preferences = sharedPreferences;
    }
}
