/*
 * Holds the PDF screen's watermark settings as LiveData, each seeded with a default in the
 * constructor. Several fields are aliases of one shared instance: the mutable and plain names, and
 * the typed names textColor, opacity, size and mode. A value set through any alias therefore
 * reaches observers of all of them. pageBitmap and imageSelection start with no value, and
 * fontName is the only setting that has a single name.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.graphics.Bitmap;

import watermarking.Alignment;
import watermark.type.WatermarkType;

// Watermark settings; each mutable field and its plain counterpart are the same LiveData instance.
public final class PdfWatermarkViewModel extends ViewModel {
    public final MutableLiveData mutableAlignment;
    public final MutableLiveData mutableAlpha;
    public final MutableLiveData mutableColor;
    public final MutableLiveData mutableFontSize;
    public final MutableLiveData mutableRotation;
    public final MutableLiveData mutableText;
    public final MutableLiveData mutableTextType;

    public final MutableLiveData alignment;
    public final MutableLiveData alpha;
    public final MutableLiveData color;
    public final MutableLiveData fontName;
    public final MutableLiveData fontSize;
    public final MutableLiveData<Float> rotation;
    public final MutableLiveData<String> text;
    public final MutableLiveData textType;

    /**
     * The PDF watermark screen's names: page 1 of the loaded document, the picked overlay image,
     * and typed views of the settings above (textColor is color, opacity alpha, size fontSize,
     * mode alignment).
     */
    public final MutableLiveData<Bitmap> pageBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> imageSelection = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor;
    public final MutableLiveData<Integer> opacity;
    public final MutableLiveData<Integer> size;
    public final MutableLiveData<Alignment> mode;
    public final ColorState colorState = new ColorState();

    /** Sets the text colour, for the colour buttons and the colour picker. */
    public final class ColorState {
        /**
         * Writes through mutableColor, so observers of both color and textColor see the change;
         * setValue here must also run on the main thread.
         */
        public void update(int color) {
            mutableColor.setValue(color);
        }
    }

    public PdfWatermarkViewModel() {
        this.mutableTextType = new MutableLiveData();
        this.textType = this.mutableTextType;
        this.mutableText = new MutableLiveData();
        this.text = this.mutableText;
        this.mutableAlignment = new MutableLiveData();
        this.alignment = this.mutableAlignment;
        this.mutableAlpha = new MutableLiveData();
        this.alpha = this.mutableAlpha;
        this.mutableRotation = new MutableLiveData();
        this.rotation = this.mutableRotation;
        this.mutableColor = new MutableLiveData();
        this.color = this.mutableColor;
        this.mutableFontSize = new MutableLiveData();
        this.fontSize = this.mutableFontSize;
        this.fontName = new MutableLiveData();
        // These unchecked casts create no new LiveData. Generic types are checked only at compile
        // time, so a raw alias and its typed alias share whatever value is stored.
        this.textColor = (MutableLiveData<Integer>) this.mutableColor;
        this.opacity = (MutableLiveData<Integer>) this.mutableAlpha;
        this.size = (MutableLiveData<Integer>) this.mutableFontSize;
        this.mode = (MutableLiveData<Alignment>) this.mutableAlignment;
        // Defaults are set with setValue, which LiveData allows only on the main thread, so the
        // view model must be constructed there.
        this.textType.setValue(WatermarkType.Text);
        this.text.setValue("Watermark");
        this.alignment.setValue(Alignment.CENTER);
        this.alpha.setValue(127);
        // Rotation is stored boxed as a Float to match the typed rotation field.
        this.rotation.setValue(Float.valueOf(-45.0f));
        // -16777216 is 0xFF000000, opaque black as an Android ARGB colour int.
        this.color.setValue(-16777216);
        this.fontSize.setValue(18);
        this.fontName.setValue("Times Bold");
    }
}
