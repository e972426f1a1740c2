/*
 * Applies a choice from SyncDialogFragment: it writes the selected label into the summary TextView
 * held by summaryHolder and saves the selected index under wifiKey for kind 0 or under intervalKey
 * for any other kind. It then calls scheduleDailySync. BackupClickListener creates kind 0 for the
 * SyncData dialog and kind 1 for the SyncDialog one.
 */
package app.backup.drive;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;

public final class SyncOptionCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.internal.Ref.ObjectRef summaryHolder;
    public final SharedPreferences preferences;
    public final Profile_CloudBack_Activity activity;

    public SyncOptionCallback(Profile_CloudBack_Activity profile_CloudBack_Activity, SharedPreferences sharedPreferences, kotlin.jvm.internal.Ref.ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.summaryHolder = objectRef;
        this.preferences = sharedPreferences;
        this.activity = profile_CloudBack_Activity;
    }

    @Override // ad.p_2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Profile_CloudBack_Activity profile_CloudBack_Activity = this.activity;
        SharedPreferences sharedPreferences = this.preferences;
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.summaryHolder;
        String selectedOption = (String) obj;
        // Unboxing throws NullPointerException on a null index, and the cast throws
        // ClassCastException on a non-Integer.
        int selectedIndex = (Integer) obj2;
        switch (kind) {
            case 0: {
                int marker = Profile_CloudBack_Activity.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
                ((TextView) objectRef.element).setText(selectedOption);
                // apply updates the in-memory preferences at once and writes to disk later, so
                // scheduleDailySync, if it reads these preferences, already sees the new index.
                sharedPreferences.edit().putInt(profile_CloudBack_Activity.wifiKey, selectedIndex).apply();
                profile_CloudBack_Activity.scheduleDailySync();
                break;
            }
            default: {
                int marker = Profile_CloudBack_Activity.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
                ((TextView) objectRef.element).setText(selectedOption);
                sharedPreferences.edit().putInt(profile_CloudBack_Activity.intervalKey, selectedIndex).apply();
                profile_CloudBack_Activity.scheduleDailySync();
                break;
            }
        }
        return unit;
    }

    /** The dialog's confirm button (ConfirmClickListener): the chosen label and its index. */
    public final Object onSyncOptionSelected(String selectedOption, int selectedIndex) {
        // Boxes the index and goes through invoke, so both entry points share one path.
        return invoke(selectedOption, selectedIndex);
    }
}
