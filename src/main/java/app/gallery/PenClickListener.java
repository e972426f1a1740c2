package app.gallery;

import android.view.View;
import android.widget.ImageView;

import app.callbacks.CanvasContext;
import app.imagefilter.ImageEffects;
import app.support.MultiTypeDispatcher;

import tools.ToolType;

/**
 * Makes the pen the current tool when clicked.
 */
public final class PenClickListener implements View.OnClickListener {

    public final MultiTypeDispatcher brushSettings;
    public final CanvasContext colorSettings;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final BrushOptionsFragment owner;

    public PenClickListener(CanvasContext colorSettings, MultiTypeDispatcher brushSettings, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, BrushOptionsFragment owner) {
        this.owner = owner;
        this.brushSettings = brushSettings;
        this.colorSettings = colorSettings;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ToolType pen = ToolType.Pen;
        ImageEffects.currentTool = pen;
        owner.callback.selectTool(pen, brushSettings, colorSettings);
        BrushOptionsFragment brushOptionsFragment = owner;
        BrushOptionsFragment.updateToolIcons(iconOne, iconTwo, iconThree, iconFour, iconFive, brushOptionsFragment.activity);
    }
}
