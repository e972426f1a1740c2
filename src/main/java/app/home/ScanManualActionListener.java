/*
 * Handles clicks on the manual drawing screen by the id given at construction, working directly on
 * the activity's RasmContext, panels and buttons. The ids cover clearing, undo and redo of the
 * drawing. They also switch the brush to the hard eraser, or to the current tool with stored
 * opacity and size settings, reset the view transform, and tint the zoom and color picker buttons.
 * Other ids request camera permission or toggle the signature panels. The fallback id exports and
 * saves the drawing in edit mode; otherwise it runs a review flow that continues in
 * ScanManualMenuHandler, or asks for a file name.
 */
package app.home;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import com.raed.rasmview.BrushConfig;
import com.raed.rasmview.RasmContext;
import app.gallery.EraserFragment;
import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.raed.rasmview.Brush;
import com.raed.rasmview.BrushesRepository;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import android.graphics.Color;

public final class ScanManualActionListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 to 12 each have their own case, and any other value runs the
    * save path under default.
    */
   public final int actionId;
   public final ScanManualSignatureActivity activity;

   public ScanManualActionListener(ScanManualSignatureActivity aSig, int aid) {
      this.actionId = aid;
      this.activity = aSig;
   }

   public final void onClick(View view) {
      // Looked up once before the switch because cases 4 and 11 both build their brush from it.
      Brush hardEraser = Brush.HardEraser;
      switch(this.actionId) {
      case 0: {
         RasmContext ctx = this.activity.drawingContext;
         ctx.clear();
         this.activity.getDrawingView().setStartDrawing(false);
         break;
      }
      case 1:
         // Goes straight to the file-name dialog, without the edit-mode and review checks of the
         // default path.
         this.activity.showFileNameDialog();
         break;
      case 2:
         try {
            RasmContext ctx = this.activity.drawingContext;
            // Any exception from undo is ignored, so a failed undo leaves the drawing as it was
            // and shows no message.
            ctx.state.undo();
         } catch (Exception e) {
         }
         break;
      case 3:
         try {
            RasmContext ctx = this.activity.drawingContext;
            // Same as undo: an exception from redo is ignored and the click does nothing visible.
            ctx.state.redo();
         } catch (Exception e) {
         }
         break;
      case 4: {
         Animation showAnim = this.activity.showAnimation;
         Resources resources = this.activity.getResources();
         // Each click builds a new repository from resources to look up the hard eraser's default
         // config, which replaces the context's brush before the hint container is shown.
         BrushConfig brush = new BrushesRepository(resources).get(hardEraser);
         RasmContext context = this.activity.drawingContext;
         context.brushConfig = brush;
         View hint = this.activity.hintContainer;
         hint.setAnimation(showAnim);
         View hintView = this.activity.hintContainer;
         hintView.setVisibility(View.VISIBLE);
         this.activity.refreshDrawing();
         break;
      }
      case 5:
         this.activity.getDrawingView().resetTransformation();
         break;
      case 6: {
         this.activity.refreshDrawing();
         ImageView zoom = this.activity.zoomButton;
         // The zoom button is marked selected and tinted with colorAccent; the color picker
         // button, which may be null, gets the same state and tint.
         zoom.setSelected(true);
         zoom = this.activity.zoomButton;
         Resources res = this.activity.getResources();
         int darkColor = res.getColor(R.color.colorAccent);
         ColorStateList colorTint = ColorStateList.valueOf(darkColor);
         zoom.setImageTintList(colorTint);
         ImageView picker = this.activity.colorPickerButton;
         if (picker != null) {
            picker.setSelected(true);
         }

         ImageView button = this.activity.colorPickerButton;
         if (button != null) {
            button.setImageTintList(ColorStateList.valueOf(this.activity.getResources().getColor(R.color.colorAccent)));
         }
         break;
      }
      case 7:
         this.activity.requestCameraPermission();
         break;
      case 8: {
         // Cases 8 and 9 differ in the gradient flag set before the same panel toggle, and case 9
         // also redraws afterwards.
         this.activity.isGradientMode = false;
         ScanManualSignatureActivity activRef = this.activity;
         Animation anim = activRef.showAnimation;
         activRef.toggleSignaturesPanel(anim);
         break;
      }
      case 9: {
         this.activity.isGradientMode = true;
         ScanManualSignatureActivity activRef = this.activity;
         Animation anim = activRef.showAnimation;
         activRef.toggleSignaturesPanel(anim);
         View clear = this.activity.clearIcon;
         clear.isSelected();
         this.activity.refreshDrawing();
         break;
      }
      case 10: {
         Resources res = this.activity.getResources();
         BrushesRepository brushProvider = new BrushesRepository(res);
         Brush toolType = ImageEffects.currentTool;
         BrushConfig brush = brushProvider.get(toolType);

         // Each setting is stored as a percentage and clamped to its allowed range
         float opacityValue = ImageEffects.eraserSize / 100.0f;
         // Opacity is read from ImageEffects.eraserSize. For example, 40 gives 0.4, 150 gives 1.5
         // and is clamped to 1.0, and -20 becomes 0.0.
         if (opacityValue < 0.0f) {
            opacityValue = 0.0f;
         } else if (opacityValue > 1.0f) {
            opacityValue = 1.0f;
         }
         brush.setOpacity(opacityValue);

         float maxSize = ImageEffects.brushMaxSize / 100.0f;
         // Zero or below is raised to 0.1 rather than 0. So 0 becomes 0.1, 35 stays 0.35, and 250
         // is capped at 1.0.
         if (maxSize <= 0.0f) {
            maxSize = 0.1f;
         } else if (maxSize >= 1.0f) {
            maxSize = 1.0f;
         }
         brush.setMaxSize(maxSize);

         float brushSize = ImageEffects.brushSize / 100.0f;
         // Follows the same rule as the maximum size: 0 gives 0.1, 60 gives 0.6, and 100 gives
         // exactly 1.0.
         if (brushSize <= 0.0f) {
            brushSize = 0.1f;
         } else if (brushSize >= 1.0f) {
            brushSize = 1.0f;
         }
         brush.setSize(brushSize);

         RasmContext ctx = this.activity.drawingContext;
         // The configured brush replaces the context's brush before the signatures panel opens,
         // and the hint container is then given the hide animation.
         ctx.brushConfig = brush;
         ScanManualSignatureActivity activRef2 = this.activity;
         activRef2.showSignaturesPanel(activRef2.showAnimation);
         View hint = activRef2.hintContainer;
         hint.setAnimation(activRef2.hideAnimation);
         break;
      }
      case 11: {
         Resources res = this.activity.getResources();
         // Starts from the hard eraser defaults and changes only its opacity, taken from
         // ImageEffects.opacity.
         BrushConfig brush = new BrushesRepository(res).get(hardEraser);
         float opacity = ImageEffects.opacity / 100.0f;
         double opaVal = opacity;
         float clampedOpacity = 1.0f;
         // The clamp starts at 1.0 and keeps the raw value only when it lies between 0 and 1. For
         // example, 50 gives 0.5, 120 stays 1.0, and -10 gives 0.0.
         if (opaVal < 0.0) {
            clampedOpacity = 0.0f;
         } else if (!(opaVal > 1.0)) {
            clampedOpacity = opacity;
         }
         brush.setOpacity(clampedOpacity);

         RasmContext ctx = this.activity.drawingContext;
         ctx.brushConfig = brush;
         Animation anim3 = this.activity.showAnimation;
         this.activity.refreshDrawing();
         // The container's visibility acts as the open or closed state. When it is gone, a new
         // EraserFragment is put into it and it is shown; otherwise it is hidden with the hide
         // animation.
         if (this.activity.getSignaturesContainer().getVisibility() == View.GONE) {
            this.activity.getSignaturesContainer().startAnimation(anim3);
            EraserFragment settingsFragment = new EraserFragment();
            FragmentManager fragm = this.activity.getSupportFragmentManager();
            FragmentTransaction bs = fragm.beginTransaction();
            int bId = R.id.signatures_fragment_container;
            bs.replace(bId, settingsFragment, (String) null);
            bs.commit();
            this.activity.getSignaturesContainer().setVisibility(View.VISIBLE);
         } else {
            this.activity.getSignaturesContainer().startAnimation(this.activity.hideAnimation);
            this.activity.getSignaturesContainer().setVisibility(View.GONE);
         }
         break;
      }
      case 12: {
         ImageView clearSelection = this.activity.colorPickerButton;
         Boolean state = null;
         if (clearSelection != null) {
            state = clearSelection.isSelected();
         }

         // Boolean.TRUE.equals treats a missing button, where state is null, like an unselected
         // one, and the else branch checks for null again.
         if (Boolean.TRUE.equals(state)) {
            ImageView button = this.activity.colorPickerButton;
            if (button != null) {
               button.setSelected(false);
            }

            button = this.activity.colorPickerButton;
            if (button != null) {
               // This branch clears the selected state and applies a colorAccent color filter; the
               // other branch tints the icon with R.color.dark and leaves the selected state
               // unchanged.
               button.setColorFilter(this.activity.getResources().getColor(R.color.colorAccent));
            }
         } else {
            ImageView button = this.activity.colorPickerButton;
            if (button != null) {
               Resources res = this.activity.getResources();
               int darkColor = res.getColor(R.color.dark);
               ColorStateList colorTint = ColorStateList.valueOf(darkColor);
               button.setImageTintList(colorTint);
            }
         }
         break;
      }
      default:
         // In edit mode, the bitmap exported after the background is made transparent is saved
         // through SignatureSaveTask with mode 5 under the activity's saveFileName. Any exception
         // in this path is swallowed, so a failed export saves nothing and shows no message.
         if (this.activity.isEditMode) {
            try {
               RasmContext ctx = this.activity.drawingContext;
               ctx.exportRasm();
               ctx = this.activity.drawingContext;
               ctx.setBackgroundColor(Color.TRANSPARENT);
               ctx = this.activity.drawingContext;
               Bitmap newMarkBitmap = ctx.exportRasm();
               if (this.activity.isEditMode) {
                  this.activity.saveMode = 1;
                  ImageEffects.processedBitmap = newMarkBitmap;
                  String fileName = this.activity.saveFileName;
                  SignatureSaveTask task = new SignatureSaveTask(this.activity, fileName, 5);
                  task.execute(new Bitmap[]{newMarkBitmap});
               }
            } catch (Exception e) {
            }
         } else if (this.activity.reviewInfo != null) {
            ReviewManager manager = this.activity.reviewManager;
            ReviewInfo info = this.activity.reviewInfo;
            Task flow = manager.launchReviewFlow(this.activity, info);
            // The review flow's completion goes to ScanManualMenuHandler with id 2, whose
            // onComplete then opens the file-name dialog whether or not the flow succeeded.
            flow.addOnCompleteListener(new ScanManualMenuHandler(this.activity, 2));
         } else {
            // Without review info, the file-name dialog opens directly.
            this.activity.showFileNameDialog();
         }
      }
   }
}
