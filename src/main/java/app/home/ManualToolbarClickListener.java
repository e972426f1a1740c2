/*
 * Dispatches clicks from the manual signature screen's toolbar buttons, with the actionId fixed at
 * construction choosing the action. The actions drive the activity's drawing context and views.
 * They save or start the naming and review flow, clear, undo and redo, set up brushes and erasers
 * from percentages stored in ImageEffects, reset the view transformation, and select or tint tool
 * buttons. Brushes come from a BrushesRepository built on the activity's resources and are
 * assigned to drawingContext.brushConfig. invalidateRasm is called where the canvas must redraw.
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

import app.gallery.EraserFragment;
import app.imagefilter.ImageEffects;
import app.listeners.SignatureSaveTask;
import com.raed.rasmview.BrushConfig;
import com.raed.rasmview.BrushesRepository;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.raed.rasmview.Brush;
import android.graphics.Color;

public final class ManualToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final ManualSignatureActivity activity;

    public ManualToolbarClickListener(ManualSignatureActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.actionId;
        // This is the default for the clamped brush size in action 10 and the eraser opacity in
        // action 11, and it is kept when the stored value is 1.0 or above.
        float clamped = 1.0f;
        Brush hardEraser = Brush.HardEraser;
        // This stays null when there is no background button, and the default case treats that as
        // not selected.
        Boolean selected = null;
        ManualSignatureActivity activity = this.activity;
        switch (action) {
            case 0:
                // In edit mode the drawing is saved under the existing savedFileName without
                // asking. Otherwise a stored review is launched first, or the name dialog opens
                // directly.
                if (activity.openedForEdit) {
                    // Export the drawing on a transparent background and save it straight away
                    try {
                        // The result of the first export is discarded. The second export, taken
                        // after the background is made transparent, is the bitmap that is saved.
                        activity.drawingContext.exportRasm();
                        activity.drawingContext.setBackgroundColor(Color.TRANSPARENT);
                        Bitmap bitmap = activity.drawingContext.exportRasm();
                        if (activity.openedForEdit) {
                            // SaveCompletionAction treats output mode 3 as PDF. Mode 1 with
                            // openedForEdit set takes its branch that returns the image path to
                            // the calling activity.
                            activity.outputMode = 1;
                            ImageEffects.processedBitmap = bitmap;
                            String fileName = activity.savedFileName;
                            new SignatureSaveTask(activity, fileName, 4).execute(new Bitmap[]{bitmap});
                        }
                    } catch (Exception e) {
                        // a failed export leaves the screen unchanged
                    }
                } else if (activity.reviewInfo != null) {
                    ReviewManager reviewManager = activity.manager;
                    ReviewInfo reviewInfo = activity.reviewInfo;
                    Task task = reviewManager.launchReviewFlow(activity, reviewInfo);
                    // Action 2 on the completion listener opens the name dialog when the review
                    // flow ends, whatever its result.
                    task.addOnCompleteListener(new ManualMenuListener(activity, 2));
                } else {
                    activity.showSignatureNameDialog();
                }
                return;
            case 1: {
                // Clears without a confirmation dialog and also switches drawing off, as mode 0 of
                // ManualDialogClickListener does.
                activity.drawingContext.clear();
                activity.getRasmView().setStartDrawing(false);
                return;
            }
            case 2: {
                activity.showSignatureNameDialog();
                return;
            }
            case 3: {
                try {
                    activity.drawingContext.state.undo();
                } catch (Exception e) {
                    // nothing to undo
                }
                return;
            }
            case 4: {
                try {
                    activity.drawingContext.state.redo();
                } catch (Exception e) {
                    // nothing to redo
                }
                return;
            }
            case 5: {
                Animation fadeIn = activity.fadeInAnimation;
                Resources resources = activity.getResources();
                // Selects the hard eraser with its default settings, unlike action 11, which also
                // applies the stored opacity.
                BrushConfig brush = new BrushesRepository(resources).get(hardEraser);
                activity.drawingContext.brushConfig = brush;
                // The toolbar fades in and is shown; action 10 later attaches the fade-out
                // animation to it.
                activity.toolbarLayout.setAnimation(fadeIn);
                activity.toolbarLayout.setVisibility(View.VISIBLE);
                activity.invalidateRasm();
                return;
            }
            case 6: {
                activity.getRasmView().resetTransformation();
                return;
            }
            case 7: {
                // Marks the zoom button, and the background button when present, as selected, and
                // tints both with the same colour resource.
                activity.invalidateRasm();
                ImageView zoom = activity.zoomButton;
                zoom.setSelected(true);
                ImageView zoomAgain = activity.zoomButton;
                zoomAgain.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131100887)));
                ImageView background = activity.backgroundButton;
                if (background != null) {
                    background.setSelected(true);
                }
                ImageView backgroundAgain = activity.backgroundButton;
                if (backgroundAgain != null) {
                    backgroundAgain.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131100887)));
                }
                return;
            }
            case 8:
                // useColorTint is false here and true in action 9. Both actions toggle the
                // signatures panel and then highlight their own tool button.
                activity.useColorTint = false;
                activity.toggleSignaturesPanel(activity.fadeInAnimation);
                activity.selectToolView(activity.highlightButton);
                return;
            case 9: {
                activity.useColorTint = true;
                activity.toggleSignaturesPanel(activity.fadeInAnimation);
                View eraser = activity.eraserButton;
                eraser.isSelected();
                activity.selectToolView(activity.eraserButton);
                activity.invalidateRasm();
                return;
            }
            case 10: {
                Resources resources = activity.getResources();
                BrushesRepository dispatcher = new BrushesRepository(resources);
                // The brush type comes from ImageEffects.currentTool, so the tool stored last is
                // the one configured here.
                Brush calligraphy = ImageEffects.currentTool;
                BrushConfig brush = dispatcher.get(calligraphy);
                // Stored settings are percentages; opacity is kept within [0, 1], sizes within [0.1, 1]
                float opacity = ImageEffects.eraserSize / 100.0f;
                // For example, eraserSize 40 gives 0.4 and passes unchanged, while 150 gives 1.5
                // and is cut to 1.
                if (opacity < 0.0f) {
                    opacity = 0.0f;
                } else if (opacity > 1.0f) {
                    opacity = 1.0f;
                }
                brush.setOpacity(opacity);
                float maxSize = ImageEffects.brushMaxSize / 100.0f;
                // A zero or negative value becomes 0.1 rather than 0, so the maximum size stays
                // above zero: brushMaxSize 0 gives 0.1 and 55 gives 0.55.
                if (maxSize <= 0.0f) {
                    maxSize = 0.1f;
                } else if (maxSize >= 1.0f) {
                    maxSize = 1.0f;
                }
                brush.setMaxSize(maxSize);
                float size = ImageEffects.brushSize / 100.0f;
                // clamped starts at 1.0, so only the low and in-range cases assign it: brushSize
                // 250 leaves 1.0, 30 gives 0.3, and -5 gives 0.1.
                if (size <= 0.0f) {
                    clamped = 0.1f;
                } else if (!(size >= 1.0f)) {
                    clamped = size;
                }
                brush.setSize(clamped);
                activity.drawingContext.brushConfig = brush;
                activity.toggleFragmentContainer(activity.fadeInAnimation);
                activity.selectToolView(activity.pencilButton);
                View toolbar = activity.toolbarLayout;
                // The fade-out animation is only attached to the toolbar; its visibility is not
                // changed here.
                toolbar.setAnimation(activity.fadeOutAnimation);
                return;
            }
            case 11: {
                Resources resources = activity.getResources();
                BrushConfig brush = new BrushesRepository(resources).get(hardEraser);
                // ImageEffects.opacity is read as a percentage. Negative values become 0 and
                // values above 1 keep the 1.0 default; for example, 70 gives 0.7.
                float eraserOpacity = ImageEffects.opacity / 100.0f;
                double value = eraserOpacity;
                if (value < 0.0) {
                    clamped = 0.0f;
                } else if (!(value > 1.0)) {
                    clamped = eraserOpacity;
                }
                brush.setOpacity(clamped);
                activity.drawingContext.brushConfig = brush;
                Animation fadeIn = activity.fadeInAnimation;
                activity.invalidateRasm();
                // Toggle the options panel; opening it loads the eraser settings fragment
                if (activity.getOptionsContainer().getVisibility() == View.GONE) {
                    activity.getOptionsContainer().startAnimation(fadeIn);
                    EraserFragment fragment = new EraserFragment();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // The transaction is not added to the back stack, so pressing Back does not
                    // undo it.
                    transaction.replace(2131364339, fragment, null);
                    transaction.commit();
                    // commit() only schedules the transaction, so the fragment may attach after
                    // the container is already visible.
                    activity.getOptionsContainer().setVisibility(View.VISIBLE);
                } else {
                    activity.getOptionsContainer().startAnimation(activity.fadeOutAnimation);
                    activity.getOptionsContainer().setVisibility(View.GONE);
                }
                activity.selectToolView(activity.markerButton);
                return;
            }
            default: {
                // Any other actionId toggles the background button. If it is selected, it is
                // unselected and given a colour filter; otherwise only its tint changes, and it is
                // not marked selected here.
                View background = activity.backgroundButton;
                if (background != null) {
                    selected = background.isSelected();
                }
                // Boolean.TRUE.equals also covers the null left when there is no background
                // button.
                if (Boolean.TRUE.equals(selected)) {
                    ImageView backgroundButton = activity.backgroundButton;
                    if (backgroundButton != null) {
                        backgroundButton.setSelected(false);
                    }
                    ImageView backgroundAgain = activity.backgroundButton;
                    if (backgroundAgain != null) {
                        backgroundAgain.setColorFilter(activity.getResources().getColor(2131100887));
                    }
                } else {
                    ImageView backgroundButton = activity.backgroundButton;
                    if (backgroundButton != null) {
                        backgroundButton.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131099912)));
                    }
                }
                return;
            }
        }
    }
}
