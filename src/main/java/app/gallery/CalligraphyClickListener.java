package app.gallery;

import android.view.View;
import android.widget.ImageView;

import app.callbacks.CanvasContext;
import app.imagefilter.ImageEffects;
import app.support.MultiTypeDispatcher;

import tools.ToolType;

/**
 * Makes calligraphy the current tool when clicked.
 */
public final class CalligraphyClickListener implements View.OnClickListener {
    public final BrushOptionsFragment owner;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final MultiTypeDispatcher brushSettings;
    public final CanvasContext colorSettings;

    public CalligraphyClickListener(CanvasContext colorSettings, MultiTypeDispatcher brushSettings, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, BrushOptionsFragment owner) {
        this.owner = owner;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.brushSettings = brushSettings;
        this.colorSettings = colorSettings;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ToolType calligraphy = ToolType.Calligraphy;
        ImageEffects.currentTool = calligraphy;
        BrushOptionsFragment brushOptionsFragment = owner;
        BrushOptionsFragment.updateToolIcons(iconOne, iconTwo, iconThree, iconFour, iconFive, brushOptionsFragment.activity);
        owner.callback.selectTool(calligraphy, brushSettings, colorSettings);
    }
}
