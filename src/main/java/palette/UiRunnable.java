package palette;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorPanelView;

/** Posted after a shade swatch is laid out (kind 4): sets its colour again once it is attached. */
public final class UiRunnable implements Runnable {
    public final ColorPanelView panel;
    public final int color;
    public final int kind;

    public UiRunnable(ColorPanelView panel, int color, int kind) {
        this.panel = panel;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void run() {
        panel.setColor(color);
    }
}
