/*
 * Writes one shadow property, chosen by mode, into every shape currently held by the shared
 * PolygonViewModel, which keeps a circle, rectangle, polygon, text, image and line in separate
 * LiveData fields. StampEditFragment creates three instances, one per slider. Each call reads the
 * view model through that fragment's lazy, so it depends on the fragment being attached. Every
 * shape object is changed in place and then set back into its own LiveData. That setValue call is
 * what notifies observers, because changing the field alone notifies nobody.
 */
package app.ui.sheet;

import androidx.lifecycle.MutableLiveData;

import stamp.StampCircle;
import stamp.StampImage;
import stamp.StampLine;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampText;

import app.viewmodel.PolygonViewModel;

import com.google.android.material.slider.Slider;

/** Applies a slider's value to the shadow of every selected stamp shape. */
public final class SliderChangeListener implements Slider.OnChangeListener {

    /**
     * Fixed per instance; StampEditFragment passes 0, 1 and 2 for its first, second and third
     * slider.
     */
    public final int mode;
    public final StampEditFragment owner;

    public SliderChangeListener(StampEditFragment stampEditFragment, int i) {
        this.mode = i;
        this.owner = stampEditFragment;
    }

    /**
     * fromUser is ignored, so values set on the slider by code are written into the shapes exactly
     * like drags by the user.
     */
    @Override
    public final void onValueChange(Slider baseSlider, float value, boolean fromUser) {
        applyValue(baseSlider, value);
    }

    // 0: radius, 1: horizontal offset, otherwise: vertical offset
    public final void applyValue(Slider slider, float value) {
        switch (this.mode) {
            case 0: {
                // Resolving the lazy needs the fragment's activity, and it yields the
                // activity-scoped instance, so every fragment sharing that view model sees the
                // change.
                PolygonViewModel polygonViewModel = (PolygonViewModel) this.owner.viewModel.getValue();
                MutableLiveData lineData = polygonViewModel.line;
                MutableLiveData imageData = polygonViewModel.image;
                MutableLiveData textData = polygonViewModel.text;
                MutableLiveData polygonData = polygonViewModel.polygon;
                MutableLiveData rectangleData = polygonViewModel.rectangle;
                MutableLiveData circleData = polygonViewModel.circle;
                // Shapes are visited in the fixed order circle, rectangle, polygon, text, image,
                // line, and a null value, meaning no such shape is held, is skipped. If only a
                // circle and a text are held and the value is 12.5, both shadow radii become 12.5
                // and exactly two setValue notifications fire.
                StampCircle stampCircle = (StampCircle) circleData.getValue();
                if (stampCircle != null) {
                    stampCircle.shadow.radius = value;
                    // setValue re-emits the same object. LiveData requires this call on the main
                    // thread, which is where a slider's view callbacks arrive.
                    circleData.setValue(stampCircle);
                }
                StampRectangle stampRectangle = (StampRectangle) rectangleData.getValue();
                if (stampRectangle != null) {
                    // Rectangle and line expose their shadow through getShadow(), the other shapes
                    // through a shadow field, and both are mutated in place.
                    stampRectangle.getShadow().radius = value;
                    rectangleData.setValue(stampRectangle);
                }
                StampPolyGon stampPolyGon = (StampPolyGon) polygonData.getValue();
                if (stampPolyGon != null) {
                    stampPolyGon.shadow.radius = value;
                    polygonData.setValue(stampPolyGon);
                }
                StampText stampText = (StampText) textData.getValue();
                if (stampText != null) {
                    stampText.shadow.radius = value;
                    textData.setValue(stampText);
                }
                StampImage stampImage = (StampImage) imageData.getValue();
                if (stampImage != null) {
                    stampImage.shadow.radius = value;
                    imageData.setValue(stampImage);
                }
                StampLine stampLine = (StampLine) lineData.getValue();
                if (stampLine != null) {
                    stampLine.getShadow().radius = value;
                    lineData.setValue(stampLine);
                    return;
                }
                return;
            }
            case 1: {
                PolygonViewModel polygonViewModel = (PolygonViewModel) this.owner.viewModel.getValue();
                MutableLiveData lineData = polygonViewModel.line;
                MutableLiveData imageData = polygonViewModel.image;
                MutableLiveData textData = polygonViewModel.text;
                MutableLiveData polygonData = polygonViewModel.polygon;
                MutableLiveData rectangleData = polygonViewModel.rectangle;
                MutableLiveData circleData = polygonViewModel.circle;
                StampCircle stampCircle = (StampCircle) circleData.getValue();
                if (stampCircle != null) {
                    // This is the same pass as the radius branch but it writes dx. The second
                    // slider spans -50 to 50, so dx may be negative here, for example -20.
                    stampCircle.shadow.dx = value;
                    circleData.setValue(stampCircle);
                }
                StampRectangle stampRectangle = (StampRectangle) rectangleData.getValue();
                if (stampRectangle != null) {
                    stampRectangle.getShadow().dx = value;
                    rectangleData.setValue(stampRectangle);
                }
                StampPolyGon stampPolyGon = (StampPolyGon) polygonData.getValue();
                if (stampPolyGon != null) {
                    stampPolyGon.shadow.dx = value;
                    polygonData.setValue(stampPolyGon);
                }
                StampText stampText = (StampText) textData.getValue();
                if (stampText != null) {
                    stampText.shadow.dx = value;
                    textData.setValue(stampText);
                }
                StampImage stampImage = (StampImage) imageData.getValue();
                if (stampImage != null) {
                    stampImage.shadow.dx = value;
                    imageData.setValue(stampImage);
                }
                StampLine stampLine = (StampLine) lineData.getValue();
                if (stampLine != null) {
                    stampLine.getShadow().dx = value;
                    lineData.setValue(stampLine);
                    return;
                }
                return;
            }
            default: {
                // Writes dy to the same shapes in the same order, taking values from the third
                // slider's range of -50 to 50.
                PolygonViewModel polygonViewModel = (PolygonViewModel) this.owner.viewModel.getValue();
                MutableLiveData lineData = polygonViewModel.line;
                MutableLiveData imageData = polygonViewModel.image;
                MutableLiveData textData = polygonViewModel.text;
                MutableLiveData polygonData = polygonViewModel.polygon;
                MutableLiveData rectangleData = polygonViewModel.rectangle;
                MutableLiveData circleData = polygonViewModel.circle;
                if (circleData != null) {
                    StampCircle stampCircle = (StampCircle) circleData.getValue();
                    if (stampCircle != null) {
                        stampCircle.shadow.dy = value;
                        circleData.setValue(stampCircle);
                    }
                }
                if (rectangleData != null) {
                    StampRectangle stampRectangle = (StampRectangle) rectangleData.getValue();
                    if (stampRectangle != null) {
                        stampRectangle.getShadow().dy = value;
                        rectangleData.setValue(stampRectangle);
                    }
                }
                if (polygonData != null) {
                    StampPolyGon stampPolyGon = (StampPolyGon) polygonData.getValue();
                    if (stampPolyGon != null) {
                        stampPolyGon.shadow.dy = value;
                        polygonData.setValue(stampPolyGon);
                    }
                }
                if (textData != null) {
                    StampText stampText = (StampText) textData.getValue();
                    if (stampText != null) {
                        stampText.shadow.dy = value;
                        textData.setValue(stampText);
                    }
                }
                if (imageData != null) {
                    StampImage stampImage = (StampImage) imageData.getValue();
                    if (stampImage != null) {
                        stampImage.shadow.dy = value;
                        imageData.setValue(stampImage);
                    }
                }
                if (lineData != null) {
                    StampLine stampLine = (StampLine) lineData.getValue();
                    if (stampLine != null) {
                        stampLine.getShadow().dy = value;
                        lineData.setValue(stampLine);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
