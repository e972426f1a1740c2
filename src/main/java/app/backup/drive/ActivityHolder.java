/*
 * Keeps one Profile_CloudBack_Activity reference in a final field that the constructor sets once.
 */
package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;

public final class ActivityHolder {
    public final Profile_CloudBack_Activity activity;

    public ActivityHolder(Profile_CloudBack_Activity profile_CloudBack_Activity) {
        this.activity = profile_CloudBack_Activity;
    }
}
