// Left out of the build: kinds 1 and 2 of app.doc2pdf.MultiActionClickListener, moved here verbatim. They toggle
// and start the Drive sync of Profile_CloudBack_Activity, which now does both itself (syncOnKey, scheduleDailySync);
// no call site builds these kinds. SyncManager is WorkManager (getInstance, cancelAllWork); bd.r_2 is kotlin's
// Ref.ObjectRef (field a = element).
package app.doc2pdf;

import app.sync.SyncManager;

final class MultiActionClickListenerOrphanCases {
    public final void onClick(final View view) {
        switch (this.kind) {
            // Kind 1 toggles cloud sync. The switch is flipped first, so the saved "syncon" flag
            // and the branch below both use the new state.
            case 1:
                final SwitchMaterial switchMaterial = (SwitchMaterial)this.primary;
                final SharedPreferences sharedPreferences = (SharedPreferences)this.secondary;
                final RelativeLayout relativeLayout = (RelativeLayout)this.tertiary;
                final Profile_CloudBack_Activity profile_CloudBack_Activity = (Profile_CloudBack_Activity)this.quaternary;
                final int default_INT = Profile_CloudBack_Activity.DEFAULT_INT;
                switchMaterial.setChecked(switchMaterial.isChecked() ^ true);
                sharedPreferences.edit().putBoolean("syncon", switchMaterial.isChecked()).apply();
                // Enabled shows the layout (0 is VISIBLE) and schedules daily sync; disabled hides
                // it (8 is GONE) and cancels all sync work.
                if (switchMaterial.isChecked()) {
                    relativeLayout.setVisibility(0);
                    profile_CloudBack_Activity.scheduleDailySync();
                    break;
                }
                relativeLayout.setVisibility(8);
                SyncManager.getInstance(profile_CloudBack_Activity).cancelAll();
                break;
            // Kind 2 starts a manual sync. The button is disabled and the click time in
            // milliseconds is stored under "abc", the same key handed to the formatter below.
            case 2:
                ((Button)((bd.r_2)this.primary).a).setEnabled(false);
                ((SharedPreferences)this.secondary).edit().putLong("abc", new Date().getTime()).apply();
                final TextView textView = (TextView)((bd.r_2)this.tertiary).a;
                final Profile_CloudBack_Activity profile_CloudBack_Activity2 = (Profile_CloudBack_Activity)this.quaternary;
                final int default_INT2 = Profile_CloudBack_Activity.DEFAULT_INT;
                final ItemFormatter formatter = profile_CloudBack_Activity2.formatter;
                // If formatter was never set, the click ends in an exception here rather than
                // reaching the label update.
                if (formatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }
                final Context context = formatter.activity;
                final String string = context.getString(2132017882);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                final String string2 = context.getString(2132017881);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                textView.setText((CharSequence)formatter.format("abc", string, string2));
                final View syncAnimation = profile_CloudBack_Activity2.syncAnimation;
                if (syncAnimation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syncAnimation");
                    throw null;
                }
                // While syncing, the animation is shown and the profile and content views are
                // hidden.
                syncAnimation.setVisibility(0);
                profile_CloudBack_Activity2.getAnimationContainer().setVisibility(0);
                profile_CloudBack_Activity2.getProfileContainer().setVisibility(8);
                profile_CloudBack_Activity2.getBinding().contentGroup.setVisibility(8);
                final TextView textView2 = (TextView)profile_CloudBack_Activity2.findViewById(2131364488);
                Intrinsics.checkNotNullExpressionValue(textView2, "findViewById(...)");
                textView2.setText((CharSequence)"Synchronizing\u2026");
                profile_CloudBack_Activity2.scheduleDailySync();
                break;
        }
    }
}
