package colorpicker;

import android.view.View;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorPanelView;

/** A long press on a shade swatch (kind 1) names its colour. */
public final class ColorLongClickListener implements View.OnLongClickListener {
    public final ColorPanelView panel;
    public final int kind;

    public ColorLongClickListener(ColorPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        panel.showHint();
        return true;
    }
}
