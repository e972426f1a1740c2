/*
 * Handles clicks on the auto-signature screen and picks its behaviour from the id given at
 * construction, working directly on the activity's public fields. Two ids open or close a shared
 * slide-in panel that holds a SignatureStyleFragment, and the activity's isLocked flag records
 * whether that panel is open. Other ids close the screen or open the color or font panel. One id
 * checks the typed text, may run the in-app review flow, and then saves or shows settings;
 * AutoSignatureTaskListener takes over after the review completes.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.gallery.SignatureStyleFragment;
import androidx.fragment.app.FragmentTransaction;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.tasks.Task;

public final class AutoSignatureActionListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick: 0 opens the style panel for plain text, 1 finishes, 2 opens
    * the color panel, 3 opens the style panel with a gradient background, 4 saves, and any other
    * value opens the font panel.
    */
   public final int actionId;
   public final AutoSignatureActivity activity;

   public AutoSignatureActionListener(AutoSignatureActivity aSig, int aid) {
      this.actionId = aid;
      this.activity = aSig;
   }

   public final void onClick(View view) {
      switch(this.actionId) {
      case 0:
         this.activity.isGradientBackground = false;
         this.activity.selectToolbarOption(R.id.txtSignature);

         SignatureStyleFragment fragment2;
         // Id 3 shares isLocked with this branch, so if the other button opened the panel, this
         // click closes it instead of swapping the fragment. The background flag and toolbar
         // selection set above still change either way.
         if (!this.activity.isLocked) {
            this.activity.panelContainer.setVisibility(View.VISIBLE);
            this.activity.panelContainer.startAnimation(this.activity.slideInAnimation);
            this.activity.isLocked = true;
            fragment2 = SignatureStyleFragment.newInstance(true);
            FragmentManager fragm = this.activity.getSupportFragmentManager();
            FragmentTransaction bs = fragm.beginTransaction();
            int fragContainer = R.id.frame_layout;
            // Replacing rather than adding means frame_layout holds one style fragment, however
            // often the panel is reopened.
            bs.replace(fragContainer, fragment2, (String) null);
            bs.commit();
         } else {
            this.activity.panelContainer.startAnimation(this.activity.slideOutAnimation);
            this.activity.panelContainer.setVisibility(View.GONE);
            this.activity.isLocked = false;
         }
         break;
      case 1:
         this.activity.finish();
         break;
      case 2:
         this.activity.toggleColorPanel();
         break;
      case 3:
         this.activity.isGradientBackground = true;
         this.activity.selectToolbarOption(R.id.txtStyle);

         SignatureStyleFragment fragment1;
         if (!this.activity.isLocked) {
            this.activity.panelContainer.setVisibility(View.VISIBLE);
            this.activity.panelContainer.startAnimation(this.activity.slideInAnimation);
            this.activity.isLocked = true;
            fragment1 = SignatureStyleFragment.newInstance(false);
            FragmentManager fragm = this.activity.getSupportFragmentManager();
            FragmentTransaction bs = fragm.beginTransaction();
            int fragContainer = R.id.frame_layout;
            bs.replace(fragContainer, fragment1, (String) null);
            bs.commit();
         } else {
            this.activity.panelContainer.startAnimation(this.activity.slideOutAnimation);
            this.activity.panelContainer.setVisibility(View.GONE);
            this.activity.isLocked = false;
         }
         break;
      case 4:
         String signText = this.activity.inputText.getText().toString();
         // Only text of two or more characters goes on to save. For example, "A" is not empty but
         // fails length > 1, so it reaches the last toast, while "" gets the add-signature toast.
         if (!signText.isEmpty() && signText.length() > 1) {
            if (this.activity.reviewInfo != null) {
               // When review info was fetched earlier, saving waits for the review flow;
               // AutoSignatureTaskListener id 2 then saves in edit mode or shows settings.
               Task<Void> flow = this.activity.reviewManager.launchReviewFlow(this.activity, this.activity.reviewInfo);
               flow.addOnCompleteListener(new AutoSignatureTaskListener(this.activity, 2));
            } else if (this.activity.isEditMode) {
               // If saving fails, the exception is caught and its text is shown in a long toast,
               // so the click does not crash the screen.
               try {
                  this.activity.saveSignature("");
               } catch (Exception e) {
                  e.printStackTrace();
                  Toast.makeText(this.activity.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
               }
            } else if (this.activity.reviewInfo != null) {
               Task<Void> flow = this.activity.reviewManager.launchReviewFlow(this.activity, this.activity.reviewInfo);
               flow.addOnCompleteListener(new AutoSignatureTaskListener(this.activity, 3));
            } else {
               this.activity.showSignatureSettings();
            }
         } else if (signText.length() == 0) {
            Toast.makeText(this.activity.getApplicationContext(), R.string.tx_add_Signature, Toast.LENGTH_LONG).show();
         } else {
            Toast.makeText(this.activity.getApplicationContext(), R.string.yoursigneture, Toast.LENGTH_LONG).show();
         }
         break;
      default:
         this.activity.toggleFontPanel();
      }
   }
}
