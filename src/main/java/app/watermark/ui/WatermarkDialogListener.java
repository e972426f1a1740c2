/*
 * Opens a colour picker for the watermark when its view is clicked, titled with the add_color
 * string and starting from the activity's current colour.
 */
package app.watermark.ui;


import android.app.Dialog;
import android.view.View;
import android.util.Log;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;


import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.R;




import app.listeners.DialogDismissListener;




public final class WatermarkDialogListener implements View.OnClickListener {

    public final ImgWatermarkActivity activity;

    public WatermarkDialogListener(ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImgWatermarkActivity renderer = activity;
        String text = renderer.getString(R.string.add_color);



        int selectedColor = renderer.color;




        DialogDismissListener dismissListener = new DialogDismissListener(1);

        // The picker opens on the current colour; "ok" takes the picked colour as the
        // watermark's and renders again, "cancel" only closes the dialog.
        ColorPickerDialogBuilder.with(renderer)
                .setTitle(text)
                .initialColor(selectedColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorChangedListener(color -> Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(color)))
                .setPositiveButton("ok", (dialog, color, allColors) -> {
                    // Colour changes are only logged while the wheel moves. Only ok writes the
                    // colour back to the activity, so the next opening starts from it, and the
                    // redraw keeps the current rotation, opacity and size.
                    renderer.color = color;
                    renderer.applyWatermark(renderer.rotation, renderer.opacity, renderer.sizePercent, renderer.color);
                })
                .setNegativeButton("cancel", dismissListener)
                .build()
                .show();
    }

}
