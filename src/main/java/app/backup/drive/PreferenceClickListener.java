/*
 * Handles clicks on a CustomPreference by mode. Modes 0 and 1 only call getClass, which throws
 * NullPointerException if preference is null. Any other mode signs out locally: it clears
 * TokenManager, shows viewsign and hides viewaftersignin.
 */
package app.backup.drive;

import android.content.Context;
import android.view.View;

import com.ixnetro.signaturemakerpros.CloudBackUp.CustomPreference;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;

public final class PreferenceClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int mode;
    public final CustomPreference preference;
    public PreferenceClickListener(CustomPreference preference, int mode) {
        this.mode = mode;
        this.preference = preference;
    }
    @Override
        public final void onClick(View it) {
            switch (this.mode) {
                case 0: {
                    this.preference.getClass();
                    return;
                }
                case 1: {
                    this.preference.getClass();
                    return;
                }
                default: {
                    final CustomPreference pref = this.preference;
                    Context context = pref.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Tokens are cleared before the views are checked, so an unset viewsign or
                    // viewaftersignin throws only after the clear has happened.
                    new TokenManager(context).clearAll();
                    View view = pref.viewsign;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewsign");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    View signedInView = pref.viewaftersignin;
                    if (signedInView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewaftersignin");
                        throw null;
                    }
                    signedInView.setVisibility(View.GONE);
                    return;
                }
            }
        }
}
