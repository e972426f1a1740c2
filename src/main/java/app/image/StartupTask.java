package app.image;

import android.content.Context;
import android.util.Log;

import androidx.preference.v_2;

import app.splitcompat.SplitCompatState;
import app.splitinstall.ReceiverRegistry;

import java.util.concurrent.atomic.AtomicReference;

/**
 * kind 0 assigns v_2.a(context) to a static field. Any other kind sets the split-install receiver
 * registry to always on.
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
					com.bumptech.glide.d_2.b = v_2.a(context);
		} else {
			 Context context = this.context;
		        AtomicReference instanceRef = SplitCompatState.instanceRef;
		        try {
		            ReceiverRegistry registry = ReceiverRegistry.getInstance(context);
		            // The flag change and update() happen under the registry's lock as one step.
		            synchronized (registry) {
		                registry.alwaysOn = true;
		                registry.update();
		            }
		        } catch (SecurityException unused) {
		            Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
		        }
		}
	}
}
