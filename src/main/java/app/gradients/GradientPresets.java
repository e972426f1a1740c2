package app.gradients;

import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.ArrayList;

/**
 * The gradients the colour pickers offer once their type spinner leaves plain colour: the same named colour sets,
 * painted as a linear, a radial or a sweep gradient (one list per type, fresh on each call so a selection mark on
 * one list does not carry over to another).
 */
public final class GradientPresets {
    private static final String[] NAMES = {"Sunset", "Ocean", "Forest", "Berry", "Fire", "Night"};
    private static final int[][] COLORS = {
            {Color.rgb(255, 94, 58), Color.rgb(255, 42, 104)},
            {Color.rgb(33, 150, 243), Color.rgb(0, 188, 212)},
            {Color.rgb(56, 142, 60), Color.rgb(205, 220, 57)},
            {Color.rgb(142, 36, 170), Color.rgb(233, 30, 99)},
            {Color.rgb(229, 57, 53), Color.rgb(251, 140, 0), Color.rgb(253, 216, 53)},
            {Color.rgb(26, 35, 126), Color.rgb(0, 0, 0)},
    };

    private GradientPresets() {
    }

    /** Left-to-right gradients. */
    public static ArrayList<ShapeItem> linear() {
        ArrayList<ShapeItem> items = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            items.add(new ShapeItem(NAMES[i], COLORS[i]));
        }
        return items;
    }

    /** Gradients from the centre out to the farther edge. */
    public static ArrayList<ShapeItem> radial() {
        ArrayList<ShapeItem> items = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            items.add(new ShapeItem(NAMES[i], COLORS[i]) {
                @Override
                public Shader resize(int width, int height) {
                    float radius = Math.max(1, Math.max(width, height)) / 2f;
                    return new RadialGradient(width / 2f, height / 2f, radius, colors, null, Shader.TileMode.CLAMP);
                }
            });
        }
        return items;
    }

    /** Gradients swept once around the centre. */
    public static ArrayList<ShapeItem> sweep() {
        ArrayList<ShapeItem> items = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            items.add(new ShapeItem(NAMES[i], COLORS[i]) {
                @Override
                public Shader resize(int width, int height) {
                    return new SweepGradient(width / 2f, height / 2f, colors, null);
                }
            });
        }
        return items;
    }
}
