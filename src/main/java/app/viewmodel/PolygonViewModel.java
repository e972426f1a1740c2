package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import stamp.Stamp;
import stamp.StampAsset;
import stamp.StampCircle;
import stamp.StampImage;
import stamp.StampLine;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampText;

/**
 * State shared by the stamp maker and its sheets: the element selected on the canvas (one
 * LiveData per element kind, null when another kind or nothing is selected), the element whose
 * shadow and stroke the sheets edit, and the canvas-wide settings. Several fields are other names
 * of the same LiveData, as the screens that read them call them.
 */
public final class PolygonViewModel extends ViewModel {

    public final MutableLiveData<StampText> selectedText = new MutableLiveData<>();
    public final MutableLiveData<StampCircle> selectedCircle = new MutableLiveData<>();
    public final MutableLiveData<StampRectangle> selectedRectangle = new MutableLiveData<>();
    public final MutableLiveData<StampPolyGon> selectedPolygon = new MutableLiveData<>();
    public final MutableLiveData<StampLine> selectedLine = new MutableLiveData<>();
    public final MutableLiveData<StampImage> selectedImage = new MutableLiveData<>();

    public final MutableLiveData<StampText> text = selectedText;
    public final MutableLiveData<StampText> textLive = selectedText;
    public final MutableLiveData<StampText> sizeLive = selectedText;
    public final MutableLiveData<StampCircle> circle = selectedCircle;
    public final MutableLiveData<StampCircle> circleLive = selectedCircle;
    public final MutableLiveData<StampCircle> opacityLive = selectedCircle;
    public final MutableLiveData<StampRectangle> rectangle = selectedRectangle;
    public final MutableLiveData<StampRectangle> rectangleLive = selectedRectangle;
    public final MutableLiveData<StampRectangle> layersLive = selectedRectangle;
    public final MutableLiveData<StampPolyGon> polygon = selectedPolygon;
    public final MutableLiveData<StampPolyGon> polygonLive = selectedPolygon;
    public final MutableLiveData<StampPolyGon> strokeLive = selectedPolygon;
    public final MutableLiveData<StampLine> line = selectedLine;
    public final MutableLiveData<StampLine> lineLive = selectedLine;
    public final MutableLiveData<StampLine> colorLive = selectedLine;
    public final MutableLiveData<StampImage> image = selectedImage;
    public final MutableLiveData<StampImage> imageLive = selectedImage;
    public final MutableLiveData<StampImage> rotationLive = selectedImage;

    /** The selected element of any kind, for the shadow and stroke sheets. */
    public final MutableLiveData<Stamp> selectedValues = new MutableLiveData<>();

    /** The asset picked in the stamp or logo sheet, to be added to the canvas. */
    public final MutableLiveData<StampAsset> stampChangeLive = new MutableLiveData<>();

    /** False removes the canvas background image. */
    public final MutableLiveData<Boolean> layoutLive = new MutableLiveData<>();

    /** The text elements to show on the canvas. */
    public final MutableLiveData<List<Stamp>> shapeLive = new MutableLiveData<>();

    /** The canvas background colour. */
    public final MutableLiveData<Integer> backgroundColorLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> fontLive = backgroundColorLive;

    /** The state of the stamp switch in the tool sheet. */
    public final MutableLiveData<Boolean> stampSwitchState = new MutableLiveData<>();

    /** Whether the canvas background shows; the background switch sets it. */
    public final Toggle backgroundState = new Toggle();

    /** The background picked for the canvas, once the background switch is on. */
    public final Holder stampsHolder = new Holder();

    public static final class Toggle extends MutableLiveData<Boolean> {
        public void setVisible(boolean visible) {
            setValue(visible);
        }
    }

    public static final class Holder extends MutableLiveData<Object> {
        public void setBackground(Object background) {
            setValue(background);
        }
    }
}
