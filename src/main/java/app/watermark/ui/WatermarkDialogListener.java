package app.watermark.ui;

import app.graphics.ViewFinder;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.d_2;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.R;

import app.image.MultiPurposeHolder;

import app.database.schema.ColorPickerDialog;

import app.pdf.actions.DialogClickHandler;

import app.listeners.DialogDismissListener;

import credentials.init.WatermarkRenderer;

import app.widget.WatermarkView;

import app.dialog.WatermarkTask;

/**
 * Click handler that builds and shows the add-colour dialog for the given watermark activity each
 * time it fires.
 */
public final class WatermarkDialogListener implements View.OnClickListener {

    public final ImgWatermarkActivity activity;

    public WatermarkDialogListener(ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImgWatermarkActivity renderer = activity;
        String text = renderer.getString(R.string.add_color);

        int typefaceFlags = ImgWatermarkActivity.typefaceFlags;
        WatermarkTask task = WatermarkTask.create(renderer);

        d_2 dialogBuilder = (d_2) ((MultiPurposeHolder) task.holder).target;
        dialogBuilder.e = text;

        // Only the first slot is written, so the task's value array must hold at least one
        // element; it starts with the activity's current colour.
        Integer[] loader = (Integer[]) task.values;
        int selectedColor = renderer.color;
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

        DialogDismissListener dismissListener = new DialogDismissListener(1);
        ((MultiPurposeHolder) task.holder).setNegativeButton(
                "cancel",
                dismissListener
        );

        // Title, value, view and both buttons are set on the holder before buildDialog is called.
        Dialog dialog = task.buildDialog();
        dialog.show();
    }

}
