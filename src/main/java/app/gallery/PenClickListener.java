/*
 * Handles a tap on the pen tool. It stores Brush.Pen in the static ImageEffects.currentTool, asks
 * the owner's callback to select it with the stored repository and context, and then has
 * BrushOptionsFragment refresh the five tool icons using the owner's activity. It follows the same
 * order as the marker listener: callback first, icons second.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.raed.rasmview.RasmContext;
import app.imagefilter.ImageEffects;
import com.raed.rasmview.BrushesRepository;

import com.raed.rasmview.Brush;

public final class PenClickListener implements View.OnClickListener {

    /**
     * Captured once at construction and shared by every tap; none of them is checked for null.
     */
    public final BrushesRepository brushSettings;
    public final RasmContext colorSettings;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final BrushOptionsFragment owner;

    public PenClickListener(RasmContext colorSettings, BrushesRepository brushSettings, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, BrushOptionsFragment owner) {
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
        Brush pen = Brush.Pen;
        ImageEffects.currentTool = pen;
        // If the callback throws, the icon refresh below never runs, and the icons keep showing
        // the old tool even though currentTool already changed.
        owner.callback.selectTool(pen, brushSettings, colorSettings);
        BrushOptionsFragment brushOptionsFragment = owner;
        BrushOptionsFragment.updateToolIcons(iconOne, iconTwo, iconThree, iconFour, iconFive, brushOptionsFragment.activity);
    }
}
