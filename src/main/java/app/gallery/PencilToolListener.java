/*
 * Handles a click on the pencil tool row: it highlights the first of its five icons and dims the
 * rest through BrushOptionsFragment.updateToolIcons, then asks the fragment's EditorCallback to
 * switch to Brush.Pencil with the shared brush repository and canvas context. Every reference is
 * captured once, when the panel's view is created.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.raed.rasmview.RasmContext;
import com.raed.rasmview.BrushesRepository;
import com.raed.rasmview.Brush;

public final class PencilToolListener implements View.OnClickListener {
    public final RasmContext canvasContext;
    public final BrushesRepository brushConfig;
    public final ImageView firstToolIcon;
    public final ImageView secondToolIcon;
    public final ImageView thirdToolIcon;
    public final ImageView fourthToolIcon;
    public final ImageView fifthToolIcon;
    public final BrushOptionsFragment fragment;

    /**
     * The first ImageView must be the pencil icon, because updateToolIcons highlights whichever
     * icon is passed first.
     */
    public PencilToolListener(RasmContext canvasContext, BrushesRepository brushConfig, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, BrushOptionsFragment brushOptionsFragment) {
        this.fragment = brushOptionsFragment;
        this.firstToolIcon = imageView;
        this.secondToolIcon = imageView2;
        this.thirdToolIcon = imageView3;
        this.fourthToolIcon = imageView4;
        this.fifthToolIcon = imageView5;
        this.brushConfig = brushConfig;
        this.canvasContext = canvasContext;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BrushOptionsFragment fragment = this.fragment;
        // The activity is read at click time and supplies the tint colors.
        Activity activity = fragment.activity;
        BrushOptionsFragment.updateToolIcons(this.firstToolIcon, this.secondToolIcon, this.thirdToolIcon, this.fourthToolIcon, this.fifthToolIcon, activity);
        fragment.callback.selectTool(Brush.Pencil, this.brushConfig, this.canvasContext);
    }
}
