package watermark.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.Alignment;

/**
 * Editor settings as LiveData; the constructor calls k on each field with its starting value.
 */
public final class WatermarkViewModel extends ViewModel {

    /**
     * Each setting has two public names, and both fields hold the same object. Observing or
     * setting through either one sees the same value.
     */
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

    /**
     * fontFamily is the only setting with a single name.
     */
    public final MutableLiveData<String> fontFamily = new MutableLiveData<String>();

    public WatermarkViewModel() {
        type.k(WatermarkKind.Text);
        text.k("Watermark");
        gravity.k(Alignment.CENTER);
        alpha.k(127);
        rotation.k(-45f);
        // -16777216 is 0xFF000000 as an ARGB int, which is opaque black.
        color.k(-16777216);
        size.k(18);
        fontFamily.k("Times Bold");
    }
}
