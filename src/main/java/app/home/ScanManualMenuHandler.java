package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import app.dialogs.BackgroundDialogClickListener;
import app.items.ColorPickedCallback;
import app.listeners.OverlayView;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves several callbacks. Only onComplete reads actionId; the other methods behave
 * the same for every id.
 */
public final class ScanManualMenuHandler
implements R6.d_2,
OnCompleteListener,
wa.a_2,
wa.b_2,
wa.c_2 {
   public final int actionId;
   public final ScanManualSignatureActivity activity;

   public ScanManualMenuHandler(ScanManualSignatureActivity aManual, int aid) {
      this.actionId = aid;
      this.activity = aManual;
   }

   @Override
   public void U(k2.t_2 scope, ArrayList list) {
      Context context = this.activity;
      String message = context.getString(2132017506);
      String positiveText = context.getString(2132018124);
      scope.v(list, message, positiveText, context.getString(2132017381));
   }

   @Override
   public void h(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
      // The camera opens only when every request was granted. Any denial does nothing here.
      if (allGranted) {
         ScanManualSignatureActivity scanSi = this.activity;
         Intent intent = new Intent(scanSi, CameraActivity.class);
         // The result comes back under REQUEST_CROP.
         scanSi.startActivityForResult(intent, scanSi.REQUEST_CROP);
      }
   }

   @Override
   public void i(k2.l_2 scope, List list) {
      Context context = this.activity;
      String message = context.getString(2132017353);
      String positiveText = context.getString(2132018124);
      scope.e(list, message, positiveText, context.getString(2132017381));
   }

   /**
    * Always returns true, so every item, including unknown ids, counts as handled.
    */
   @Override
   public boolean l(MenuItem menu) {
      ScanManualSignatureActivity scanActivity = this.activity;
      switch(menu.getItemId()) {
      case 2131363885: {
         w.f0_2 builder = w.f0_2.h(scanActivity);
         ((androidx.appcompat.app.d_2) ((F5.f_2) builder.a).c).e = "Select Background Color";
         // The picker starts from the current brush color.
         int initialColor = scanActivity.brushColor;
         ((Integer[]) builder.f)[0] = initialColor;
         D0.c_2 renderer = G.o_2.C(1);
         p6.b_2 pickerView = (p6.b_2) builder.c;
         pickerView.setRenderer(renderer);
         pickerView.setDensity(12);
         ColorSchemeDialog selectedListener = new ColorSchemeDialog(1);
         ((p6.b_2) builder.c).u0.add(selectedListener);
         ColorPickedCallback callback = new ColorPickedCallback(scanActivity, 6);
         ((F5.f_2) builder.a).p("ok", new BackgroundDialogClickListener(5, builder, callback));
         OverlayView cancelListener = new OverlayView(16);
         ((F5.f_2) builder.a).m("cancel", cancelListener);
         builder.b().show();
         // show does not block, so the refresh runs before any color is picked.
         scanActivity.refreshDrawing();
         break;
      }
      case 2131363886: {
         app.callbacks.CanvasContext ctx = scanActivity.drawingContext;
         // drawingContext can be null here; the reset is then skipped.
         if (ctx != null) {
            ctx.reset();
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

      return true;
   }

   @Override
   public void onComplete(Task task) {
      switch(this.actionId) {
      case 1:
         // Caches review info only on success. Every other id opens the file-name dialog once the
         // task completes.
         if (task.isSuccessful()) {
            this.activity.reviewInfo = (ReviewInfo) task.getResult();
         }
         break;
      default:
         this.activity.showFileNameDialog();
      }
   }
}
