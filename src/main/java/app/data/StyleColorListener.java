package app.data;

import app.gallery.SignatureStyleFragment;
import colorpicker.ColorChangeListener;

/**
 * Colour changes of a panel's colour view. Kind 14: the signature style panel's solid colour goes to the host
 * screen (StylePanelListener.onColorSelected).
 */
public final class StyleColorListener implements ColorChangeListener {
    public final int kind;
    public final Object owner;
    public final Object view;
    public final boolean flag;

    public StyleColorListener(int kind, Object owner, Object view, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onColorChanged(int color) {
        ((SignatureStyleFragment) owner).listener.onColorSelected(color);
    }
}
