/*
 * Keeps a shape drawable's shape model, tints, stroke, padding, scale, translation, alpha and
 * shadow settings in public fields. The shape-model constructor starts from fixed defaults, while
 * the copy constructor takes the same defaults and then reads each field from a source state.
 * newDrawable gives this state object to a new MaterialShapeDrawable, so each drawable built from
 * one state starts from those settings.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.shape.ShapeAppearance;

/**
 * Shared state from which newDrawable builds a MaterialShapeDrawable.
 */
public class MaterialShapeDrawableState extends Drawable.ConstantState {
    public ShapeAppearanceModel shapeAppearanceModel;
    public ShapeAppearance shapeAppearance;
    /**
     * Only the copy constructor sets this; a state built from a shape model keeps Java's default
     * of 0.0f.
     */
    public float strokeWidth;
    public ColorStateList fillTintList;
    public ColorStateList strokeTintList;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public Rect padding;
    public float scale;
    /**
     * Starts at 255, the full opacity of Paint's 0 to 255 alpha range, in a fresh state.
     */
    public int alpha;
    public int shadowAlpha;
    /**
     * Kept apart from scale; both start at 1.0f and are copied separately.
     */
    public float scaleY;
    public float translationX;
    public float translationY;
    public int shadowRadius;
    public int shadowColor;
    public Paint.Style paintStyle;
    public int shadowCompatibility;

    /**
     * Defaults are set first and then overwritten from the source. Tint lists, tint mode and shape
     * models are shared references. Only padding gets its own Rect, so changing one state's
     * padding leaves the other's alone.
     */
    public MaterialShapeDrawableState(MaterialShapeDrawableState materialShapeDrawableState) {
        // Each default here except padding's is overwritten by the source's value below. Padding
        // stays null only when the source padding is null.
        this.fillTintList = null;
        this.strokeTintList = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scale = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.shadowCompatibility = 0;
        this.shadowRadius = 0;
        this.shadowAlpha = 0;
        this.shadowColor = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearanceModel = materialShapeDrawableState.shapeAppearanceModel;
        this.shapeAppearance = materialShapeDrawableState.shapeAppearance;
        this.strokeWidth = materialShapeDrawableState.strokeWidth;
        this.fillTintList = materialShapeDrawableState.fillTintList;
        this.strokeTintList = materialShapeDrawableState.strokeTintList;
        this.tintMode = materialShapeDrawableState.tintMode;
        this.tintList = materialShapeDrawableState.tintList;
        this.alpha = materialShapeDrawableState.alpha;
        this.scale = materialShapeDrawableState.scale;
        this.shadowAlpha = materialShapeDrawableState.shadowAlpha;
        this.shadowCompatibility = materialShapeDrawableState.shadowCompatibility;
        this.scaleY = materialShapeDrawableState.scaleY;
        this.translationX = materialShapeDrawableState.translationX;
        this.translationY = materialShapeDrawableState.translationY;
        this.shadowRadius = materialShapeDrawableState.shadowRadius;
        this.shadowColor = materialShapeDrawableState.shadowColor;
        this.paintStyle = materialShapeDrawableState.paintStyle;
        // A null source padding leaves this padding null.
        if (materialShapeDrawableState.padding != null) {
            this.padding = new Rect(materialShapeDrawableState.padding);
        }
    }

    /**
     * Fresh state: alpha 255, unit scale, no translation, no shadow, SRC_IN tint mode,
     * fill-and-stroke paint and no shape appearance.
     */
    public MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.fillTintList = null;
        this.strokeTintList = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scale = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.shadowCompatibility = 0;
        this.shadowRadius = 0;
        this.shadowAlpha = 0;
        this.shadowColor = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // Stored as given with no null check. shapeAppearance is set to null explicitly, unlike
        // strokeWidth, which is left at its field default.
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.shapeAppearance = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares that this state does not vary with any configuration change.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // A call builds a new drawable from this same state object. The Resources-taking
        // newDrawable variants are not overridden, so they fall back to ConstantState's defaults,
        // which end up here.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        // Every drawable built here starts out already flagged as mutated.
        materialShapeDrawable.mutated = true;
        return materialShapeDrawable;
    }
}
