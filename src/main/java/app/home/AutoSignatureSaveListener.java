/*
 * Handles the choices in a save bottom sheet on the auto-signature screen. Each choice records one
 * usage through CreditUtils and sets the activity's saveMode to 1, 2 or 3. It then captures the
 * canvas layout's drawing cache as a bitmap, hands it to a SignatureSaveTask with the share text
 * and mode 3, and dismisses the sheet. The choices differ only in the steps around the capture.
 */
package app.home;

import android.graphics.Bitmap;
import android.view.View;

import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import android.graphics.Color;

public final class AutoSignatureSaveListener implements View.OnClickListener {
   public final int actionId;
   public final AutoSignatureActivity activity;
   /**
    * Passed unchanged to every SignatureSaveTask started by this listener.
    */
   public final String shareText;
   public final com.google.android.material.bottomsheet.BottomSheetDialog listener;

   public AutoSignatureSaveListener(AutoSignatureActivity aSig, String shareText, com.google.android.material.bottomsheet.BottomSheetDialog listener, int aid) {
      this.actionId = aid;
      this.activity = aSig;
      this.shareText = shareText;
      this.listener = listener;
   }

   public final void onClick(View view) {
      switch(this.actionId) {
      case 0: {
         CreditUtils.incrementUsage(0, this.activity);
         this.activity.saveMode = 1;
         this.activity.stickerView.setBackgroundColor(Color.TRANSPARENT);
         // The cache is read into a bitmap before caching is switched off, because turning it off
         // releases the cache the bitmap is made from.
         Bitmap bt = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
         this.activity.canvasLayout.setDrawingCacheEnabled(false);
         SignatureSaveTask task = new SignatureSaveTask(this.activity, shareText, 3);
         task.execute(new Bitmap[]{bt});
         // The sheet is dismissed only after the save task has been started.
         this.listener.dismiss();
         break;
      }
      case 1: {
         CreditUtils.incrementUsage(0, this.activity);
         this.activity.saveMode = 2;
         int transparentColor = -1;
         if (this.activity.stickerBackgroundColor == transparentColor) {
            Bitmap bt = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
            SignatureSaveTask task = new SignatureSaveTask(this.activity, shareText, 3);
            task.execute(new Bitmap[]{bt});
            this.listener.dismiss();
         } else {
            Bitmap bt = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
            SignatureSaveTask task = new SignatureSaveTask(this.activity, shareText, 3);
            task.execute(new Bitmap[]{bt});
            this.listener.dismiss();
         }
         break;
      }
      default: {
         CreditUtils.incrementUsage(0, this.activity);
         this.activity.saveMode = 3;
         Bitmap newMarkBitmap = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
         this.activity.canvasLayout.setDrawingCacheEnabled(false);
         // The captured bitmap is also stored in ImageEffects.previewBitmap, so it can still be
         // reached after this listener returns.
         ImageEffects.previewBitmap = newMarkBitmap;
         SignatureSaveTask task = new SignatureSaveTask(this.activity, shareText, 3);
         task.execute(new Bitmap[]{newMarkBitmap});
         this.listener.dismiss();
      }
      }
   }
}
