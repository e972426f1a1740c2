package app.pdf.tools;

import app.color.ColorListener;

import colorpicker.ColorChangeListener;

/**
 * The colour sheet's picks (GradientPickerFragment: a recent colour or the colour view) go to the host screen's
 * onColorSelected, as the stamp screen's picker sheet does with its own host.
 */
public final class GradientColorListener implements ColorChangeListener, ColorListener {
    public final GradientPickerFragment fragment;

    public GradientColorListener(GradientPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        fragment.listener.onColorSelected(color);
    }

    @Override
    public void onColorSelected(int color) {
        fragment.listener.onColorSelected(color);
    }
}
