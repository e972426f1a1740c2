/*
 * Continues work on the auto-signature screen after Play tasks finish, choosing the next step from
 * the id given at construction. Id 0 stores a ReviewInfo that was fetched successfully. Id 1 asks
 * for text or opens the save dialog with the first credit entry. Id 2 saves in edit mode or shows
 * settings, and any other id shows settings.
 */
package app.home;

import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class AutoSignatureTaskListener implements OnCompleteListener {
   public final int actionId;
   public final AutoSignatureActivity activity;

   public AutoSignatureTaskListener(AutoSignatureActivity aSig, int aid) {
      this.actionId = aid;
      this.activity = aSig;
   }

   public final void onComplete(Task task) {
      switch(this.actionId) {
      case 0:
         // A failed request leaves reviewInfo unchanged, so a null value stays null and the save
         // click in AutoSignatureActionListener skips the review flow.
         if (task.isSuccessful()) {
            Object o = task.getResult();
            this.activity.reviewInfo = (ReviewInfo) o;
         }
         break;
      case 1:
         if (this.activity.signatureText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this.activity, "Please Enter Sign", Toast.LENGTH_SHORT).show();
         } else {
            // Reads the first entry of the shared credit list, so that list must already hold a
            // CreditModel when this runs.
            CreditModel model = (CreditModel) CreditUtils.creditList.get(0);
            this.activity.showSaveAdDialog(model);
         }
         break;
      case 2:
         // Runs whether or not the review flow succeeded, because the task result is not checked
         // here.
         if (this.activity.isEditMode) {
            try {
               this.activity.saveSignature("");
            } catch (Exception e) {
               e.printStackTrace();
               Toast.makeText(this.activity, "Could not save signature", Toast.LENGTH_SHORT).show();
            }
         } else {
            this.activity.showSignatureSettings();
         }
         break;
      default:
         this.activity.showSignatureSettings();
      }
   }
}
