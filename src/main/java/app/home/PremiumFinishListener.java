/*
 * Closes the premium screen by finishing the PremimActivity it was built with when the view is
 * clicked.
 */
package app.home;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.PremimActivity;

public final class PremiumFinishListener implements View.OnClickListener {
   public final PremimActivity activity;

   public PremiumFinishListener(PremimActivity act) {
      this.activity = act;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
