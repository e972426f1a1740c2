package app.home;

import android.content.Context;
import android.view.View;

import app.imagefilter.ImageEffects;
import app.items.AppSettings;
import com.ixnetro.signaturemakerpros.Activities.PremimActivity;

/**
 * On click, reads the value stored under the yearly product id and passes it, with the clicked
 * view and 0 (LENGTH_LONG), to a Snackbar.
 */
public final class PremiumCopyListener implements View.OnClickListener {
   public final PremimActivity activity;

   public PremiumCopyListener(PremimActivity act) {
      this.activity = act;
   }

   public void onClick(View view) {
      Context context = this.activity;
      String productId = ImageEffects.yearlyProductId;
      String info = AppSettings.getInstance().getValue(context, productId);
      com.google.android.material.snackbar.Snackbar.make(view, info, 0).show();
   }
}
