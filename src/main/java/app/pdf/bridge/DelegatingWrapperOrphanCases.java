package app.pdf.bridge;

import android.content.DialogInterface;
import android.graphics.Color;

import app.lottie.content.ViewInflater;

import editorcore.EditorHolder;
import photoedit.DrawingSurface;
import shapes.ShapeSettings;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;

/**
 * DelegatingWrapper's colour-picker callback for the advance document editor
 * (AdvanceEditor.DocumentEditor_Activity), moved here verbatim and left out of the build: nothing in the app
 * starts that screen or builds a DelegatingWrapper around it.
 */
final class DelegatingWrapperOrphanCases implements colorpicker.ColorPickListener {
    Object target;

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] integerArray) {
        DocumentEditor_Activity documentEditor_Activity = (DocumentEditor_Activity)this.target;
        documentEditor_Activity.selectedColor = color;
        DrawingSurface drawingSurface = (DrawingSurface)documentEditor_Activity.editorHolder.content;
        if(drawingSurface != null) {
            ShapeSettings shapeSettings = drawingSurface.getCurrentShapeBuilder();
            if(shapeSettings != null) {
                shapeSettings.shapeColor = color;
            }
        }
        EditorHolder editorHolder = documentEditor_Activity.editorHolder;
        int opacity = (int)((double)Color.alpha((int)color) / 100.0 * 255.0);
        if((drawingSurface = (DrawingSurface)editorHolder.content) != null) {
            ShapeSettings shapeSettings = drawingSurface.getCurrentShapeBuilder();
            if(shapeSettings != null) {
                shapeSettings.shapeOpacity = opacity;
            }
        }
        // Resets the tab icons and tints, then shows the colour picker and hides the shape
        // options.
        documentEditor_Activity.colorIcon.setImageResource(2131231057);
        documentEditor_Activity.shapeIcon.setImageResource(2131231055);
        ViewInflater.applyTint(documentEditor_Activity, 2131099693, documentEditor_Activity.colorTab);
        ViewInflater.applyTint(documentEditor_Activity, 2131099827, documentEditor_Activity.shapeTab);
        ViewInflater.applyTint(documentEditor_Activity, 2131099827, documentEditor_Activity.eraserTab);
        documentEditor_Activity.colorPickerLayout.setVisibility(0);
        documentEditor_Activity.shapeOptionsLayout.setVisibility(8);
    }
}
