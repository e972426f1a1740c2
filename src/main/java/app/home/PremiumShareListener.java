package app.home;

import android.content.Context;
import android.view.View;

import app.imagefilter.ImageEffects;
import app.items.AppSettings;
import com.ixnetro.signaturemakerpros.Activities.PremimActivity;

/**
 * On click, reads the value stored under the monthly product id and passes it, with the clicked
 * view and 0 (LENGTH_LONG), to a Snackbar.
 */
public final class PremiumShareListener implements View.OnClickListener {
   public final PremimActivity activity;

   public PremiumShareListener(PremimActivity act) {
      this.activity = act;
   }

   public void onClick(View view) {
      Context context = this.activity;
      String productId = ImageEffects.monthlyProductId;
      String info = AppSettings.getInstance().getValue(context, productId);
      com.google.android.material.snackbar.Snackbar.make(view, info, 0).show();
   }
}
