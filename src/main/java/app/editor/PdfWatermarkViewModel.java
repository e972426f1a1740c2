package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import textstyle.Alignment;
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

    /**
     * These are the same instances as the mutable fields, so writing through either name reaches
     * the same observers.
     */
    public final MutableLiveData alignment;
    public final MutableLiveData alpha;
    public final MutableLiveData color;
    /**
     * fontName has no mutable twin and is its own LiveData.
     */
    public final MutableLiveData fontName;
    public final MutableLiveData fontSize;
    public final MutableLiveData rotation;
    public final MutableLiveData text;
    public final MutableLiveData textType;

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
        // SeekBarListener kind 0 passes progress to mutableFontSize, the object fontSize also
        // names.
        this.mutableFontSize = new MutableLiveData();
        this.fontSize = this.mutableFontSize;
        this.fontName = new MutableLiveData();
        // Values handed over here: type Text, text "Watermark", centred, rotation -45, font size
        // 18 and font "Times Bold".
        this.textType.k(WatermarkType.Text);
        this.text.k("Watermark");
        this.alignment.k(Alignment.CENTER);
        this.alpha.k(127);
        this.rotation.k(Float.valueOf(-45.0f));
        this.color.k(-16777216);
        this.fontSize.k(18);
        this.fontName.k("Times Bold");
    }
}
