/*
 * Holds the watermark editor's settings as observable values in a ViewModel, so they outlive
 * configuration changes of the screen that owns it. Each setting except fontFamily is exposed
 * under two field names that refer to the same MutableLiveData object. A value set through one
 * name reaches observers of the other.
 */
package watermark.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import watermarking.Alignment;

/**
 * Editor settings as LiveData; the constructor calls setValue on each field with its starting value.
 */
public final class WatermarkViewModel extends ViewModel {

    public final MutableLiveData<WatermarkKind> typeLive = new MutableLiveData<>();
    public final MutableLiveData<WatermarkKind> type = typeLive;

    public final MutableLiveData<String> textLive = new MutableLiveData<String>();
    public final MutableLiveData<String> text = textLive;

    public final MutableLiveData<Alignment> gravityLive = new MutableLiveData<Alignment>();
    public final MutableLiveData<Alignment> gravity = gravityLive;

    public final MutableLiveData<Integer> alphaLive = new MutableLiveData<Integer>();
    public final MutableLiveData<Integer> alpha = alphaLive;

    public final MutableLiveData<Float> rotationLive = new MutableLiveData<Float>();
    public final MutableLiveData<Float> rotation = rotationLive;

    public final MutableLiveData<Integer> colorLive = new MutableLiveData<Integer>();
    public final MutableLiveData<Integer> color = colorLive;

    public final MutableLiveData<Integer> sizeLive = new MutableLiveData<Integer>();
    public final MutableLiveData<Integer> size = sizeLive;

    public final MutableLiveData<String> fontFamily = new MutableLiveData<String>();

    /**
     * setValue must run on the main thread, so this model has to be created there or the
     * constructor throws.
     */
    public WatermarkViewModel() {
        type.setValue(WatermarkKind.Text);
        text.setValue("Watermark");
        gravity.setValue(Alignment.CENTER);
        alpha.setValue(127);
        rotation.setValue(-45f);
        color.setValue(-16777216);
        size.setValue(18);
        // The font is held as a display name string, not as a typeface object.
        fontFamily.setValue("Times Bold");
    }
}
