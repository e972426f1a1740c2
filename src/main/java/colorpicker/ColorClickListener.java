package colorpicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorPanelView;
import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.R;

/**
 * A tap on a shade swatch of the colour view: the swatch's colour becomes the selected one and goes to the view's
 * listener; only that swatch shows the check mark.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorView colorView;
    public final ColorPanelView panel;

    public ColorClickListener(ColorView colorView, ColorPanelView panel) {
        this.colorView = colorView;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        int color = panel.getColor();
        colorView.selectedColor = color;
        for (int i = 0; i < colorView.panelContainer.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) colorView.panelContainer.getChildAt(i);
            ColorPanelView other = item.findViewById(R.id.color_panel_view);
            ImageView check = item.findViewById(R.id.image_view);
            boolean chosen = other == panel;
            other.setTag(chosen);
            check.setImageResource(chosen ? R.drawable.ic_check_small : 0);
        }
        if (colorView.listener != null) {
            colorView.listener.onColorChanged(color);
        }
    }
}
