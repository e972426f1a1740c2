/*
 * Left out of the build: Play Core's own SplitCompat start-up runnable as StartupTask held it for kinds other than
 * 0 (com.google.android.play.core.splitcompat.zzo of feature-delivery 2.1.0: the split-install receiver registry
 * zzx set to always on). Lines moved verbatim from app/image/StartupTask.java.
 */
package app.image;

import android.content.Context;
import android.util.Log;

import app.splitcompat.SplitCompatState;
import app.splitinstall.ReceiverRegistry;

import java.util.concurrent.atomic.AtomicReference;

final class StartupTaskLibraryCopies {
	public final Context context = null;

	public final void run() {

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
