package app.gallery;

import android.view.View;
import android.widget.ImageView;

import app.callbacks.CanvasContext;
import app.imagefilter.ImageEffects;
import app.support.MultiTypeDispatcher;

import tools.ToolType;

/**
 * Makes the air brush the current tool when clicked.
 */
public final class AirBrushClickListener implements View.OnClickListener {
    public final BrushOptionsFragment owner;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final MultiTypeDispatcher brushSettings;
    public final CanvasContext colorSettings;

    public AirBrushClickListener(CanvasContext colorSettings, MultiTypeDispatcher brushSettings, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, BrushOptionsFragment owner) {
        this.owner = owner;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.brushSettings = brushSettings;
        this.colorSettings = colorSettings;
    }

    @Override
    public void onClick(View view) {
        ToolType airBrush = ToolType.AirBrush;
        ImageEffects.currentTool = airBrush;
        BrushOptionsFragment brushOptionsFragment = owner;
        BrushOptionsFragment.updateToolIcons(iconOne, iconTwo, iconThree, iconFour, iconFive, brushOptionsFragment.activity);
        owner.callback.selectTool(airBrush, brushSettings, colorSettings);
    }
}
