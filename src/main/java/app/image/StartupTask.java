package app.image;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * kind 0 keeps the app's default preferences (PreferenceManager.getDefaultSharedPreferences) in the preference
 * helper's static field. Any other kind set the split-install receiver registry to always on (library code, left out).
 */
public final class StartupTask implements Runnable {

    public final int kind;
    public final Context context;

	public StartupTask(Context context, int kind) {
		this.kind = kind;           
				this.context = context;
	}

	@Override
	public final void run() {
		if (kind == 0) {
					com.bumptech.glide.d_2.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		} else {
			// Any other kind was Play Core SplitCompat's own start-up runnable (left out: StartupTaskLibraryCopies).
		}
	}
}
