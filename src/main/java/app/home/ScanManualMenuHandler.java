/*
 * Gathers several callbacks for the manual drawing screen in one class: bottom navigation
 * selection, completion of Play review tasks, and PermissionX's explain, forward-to-settings and
 * result callbacks for a permission request. Each callback works on the
 * ScanManualSignatureActivity passed in, and only onComplete depends on the action id. When every
 * requested permission is granted, it opens CameraActivity for a result. A review task's
 * completion either stores the ReviewInfo or moves on to the file-name dialog.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.List;

public final class ScanManualMenuHandler
implements BottomNavigationView.OnNavigationItemSelectedListener,
OnCompleteListener,
ExplainReasonCallback,
ForwardToSettingsCallback,
RequestCallback {
   /**
    * Read only by onComplete: 1 stores a fetched ReviewInfo, and any other value, such as 2 from
    * ScanManualActionListener, opens the file-name dialog.
    */
   public final int actionId;
   public final ScanManualSignatureActivity activity;

   public ScanManualMenuHandler(ScanManualSignatureActivity aManual, int aid) {
      this.actionId = aid;
      this.activity = aManual;
   }

   @Override
   public void onExplainReason(ExplainScope scope, List list) {
      Context context = this.activity;
      String message = context.getString(2132017506);
      String positiveText = context.getString(2132018124);
      // Shows PermissionX's rationale dialog for the listed permissions, with its message, confirm
      // and cancel texts taken from string resources.
      scope.showRequestReasonDialog(list, message, positiveText, context.getString(2132017381));
   }

   @Override
   public void onResult(boolean allGranted, List grantedList, List deniedList) {
      // If any permission is denied, nothing happens; the camera screen opens only when all are
      // granted, and its result comes back to the activity under REQUEST_CROP.
      if (allGranted) {
         ScanManualSignatureActivity scanSi = this.activity;
         Intent intent = new Intent(scanSi, CameraActivity.class);
         scanSi.startActivityForResult(intent, scanSi.REQUEST_CROP);
      }
   }

   @Override
   public void onForwardToSettings(ForwardScope scope, List list) {
      Context context = this.activity;
      String message = context.getString(2132017353);
      String positiveText = context.getString(2132018124);
      // Uses the same three texts as the rationale dialog, but here PermissionX sends the user to
      // the app settings for permissions that can no longer be requested in place.
      scope.showForwardToSettingsDialog(list, message, positiveText, context.getString(2132017381));
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem menu) {
      ScanManualSignatureActivity scanActivity = this.activity;
      switch(menu.getItemId()) {
      case 2131363885: {
         // The picker starts from the current brush color; the picked color goes to onColorSelected.
         ColorPickerDialogBuilder.with(scanActivity)
               .setTitle("Select Background Color")
               .initialColor(scanActivity.brushColor)
               .wheelType(ColorPickerView.WHEEL_TYPE.indexOf(1))
               .density(12)
               .setOnColorChangedListener(new ManualCallbackListener(1))
               .setPositiveButton("ok", (dialog, color, allColors) -> scanActivity.onColorSelected(color))
               .setNegativeButton("cancel", (dialog, which) -> dialog.dismiss())
               .build().show();
         // show() does not wait for a pick, so this redraw runs as soon as the dialog opens; the
         // chosen color reaches the activity later through onColorSelected.
         scanActivity.refreshDrawing();
         break;
      }
      case 2131363886: {
         com.raed.rasmview.RasmContext ctx = scanActivity.drawingContext;
         // Clearing is skipped while the drawing context is still null.
         if (ctx != null) {
            ctx.clear();
         }
         break;
      }
      case 2131363887:
         scanActivity.toggleSignaturesPanel(scanActivity.showAnimation);
         break;
      case 2131363888:
         scanActivity.showSignaturesPanel(scanActivity.showAnimation);
         break;
      default:
         break;
      }

      // Returning true for every item, including ids not listed above, makes the bottom navigation
      // show the tapped item as selected.
      return true;
   }

   @Override
   public void onComplete(Task task) {
      switch(this.actionId) {
      case 1:
         // A failed fetch leaves reviewInfo unchanged, so while it is null the save path in
         // ScanManualActionListener skips the review.
         if (task.isSuccessful()) {
            this.activity.reviewInfo = (ReviewInfo) task.getResult();
         }
         break;
      default:
         // The task result is not checked, so the file-name dialog follows the review flow whether
         // it succeeded or failed.
         this.activity.showFileNameDialog();
      }
   }
}
