package app.watermark.ui;

import app.graphics.ViewFinder;
import androidx.appcompat.app.d_2;
import app.image.MultiPurposeHolder;
import app.database.schema.ColorPickerDialog;
import app.pdf.actions.DialogClickHandler;
import credentials.init.WatermarkRenderer;
import app.widget.WatermarkView;
import app.dialog.WatermarkTask;
import androidx.appcompat.app.AlertController;

/*
 * Left out of the build: the QuadFlask colour picker's builder internals as WatermarkDialogListener held
 * them inlined (ColorPickerDialogBuilder: its AlertDialog.Builder params d_2, the ColorPickerView
 * (WatermarkView), the wheel renderer factory (ViewFinder.createRenderer = ColorWheelRendererBuilder),
 * the positive-button wrapper DialogClickHandler(5) and the app's ColorPickerClickListener holder
 * ColorPickerDialog). The listener now calls com.flask.colorpicker.builder.ColorPickerDialogBuilder.
 * Lines moved verbatim from app/watermark/ui/WatermarkDialogListener.java.
 */
final class WatermarkDialogListenerPickerInternals {
    void moved() {
        int typefaceFlags = ImgWatermarkActivity.typefaceFlags;
        WatermarkTask task = WatermarkTask.create(renderer);
        d_2 dialogBuilder = (d_2) ((MultiPurposeHolder) task.holder).target;
        dialogBuilder.e = text;
        // Only the first slot is written, so the task's value array must hold at least one
        // element; it starts with the activity's current colour.
        Integer[] loader = (Integer[]) task.values;
        loader[0] = selectedColor;
        WatermarkRenderer watermarkRenderer = ViewFinder.createRenderer(1);
        WatermarkView watermarkView = (WatermarkView) task.view;
        watermarkView.setRenderer(watermarkRenderer);
        watermarkView.setDensity(12);
        StampElement stampElement = new StampElement(0);
        ((WatermarkView) task.view).changeListeners.add(stampElement);
        // The positive button gets the task together with a picker bound to the activity. The
        // negative button only gets a dismiss listener.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(renderer);
        ((MultiPurposeHolder) task.holder).setPositiveButton(
                "ok",
                new DialogClickHandler(5, task, colorPickerDialog)
        );
        ((MultiPurposeHolder) task.holder).setNegativeButton(
                "cancel",
                dismissListener
        );
        // Title, value, view and both buttons are set on the holder before buildDialog is called.
        Dialog dialog = task.buildDialog();
        dialog.show();
// From app/watermark/ui/PasswordPromptClickListener.java (AlertDialog.Builder's AlertController.AlertParams,
// now AlertDialog.Builder.setTitle/setView):
        // The holder's target is taken as the alert parameters, and the title and view are set on
        // it directly.
        final AlertController.AlertParams target = (AlertController.AlertParams) multiPurposeHolder3.target;
    }
}
