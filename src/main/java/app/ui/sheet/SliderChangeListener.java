package app.ui.sheet;

import androidx.lifecycle.F_2;

import stamp.StampCircle;
import stamp.StampImage;
import stamp.StampLine;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampText;

import app.viewmodel.PolygonViewModel;

import com.google.android.material.slider.Slider;

/** Applies a slider's value to the shadow of every selected stamp shape. */
public final class SliderChangeListener implements com.google.android.material.slider.f_2 {

    /**
     * Selects which shadow field the slider value is written to. StampEditFragment creates one
     * listener per slider.
     */
    public final int mode;
    public final StampEditFragment owner;

    public SliderChangeListener(StampEditFragment stampEditFragment, int i) {
        this.mode = i;
        this.owner = stampEditFragment;
    }

    @Override
    public final void a(com.google.android.material.slider.d_2 baseSlider, float value, boolean fromUser) {
        applyValue((Slider) baseSlider, value);
    }

    // 0: radius, 1: horizontal offset, otherwise: vertical offset
    public final void applyValue(Slider slider, float value) {
        switch (this.mode) {
            case 0: {
                // The view model comes from the host activity, so these are the same shape slots
                // the stamp screen uses. Any slot whose value is null is skipped. Several slots
                // can hold a shape at once, and all of them get the same value.
                PolygonViewModel polygonViewModel = (PolygonViewModel) this.owner.viewModel.getValue();
                F_2 lineData = polygonViewModel.line;
                F_2 imageData = polygonViewModel.image;
                F_2 textData = polygonViewModel.text;
                F_2 polygonData = polygonViewModel.polygon;
                F_2 rectangleData = polygonViewModel.rectangle;
                F_2 circleData = polygonViewModel.circle;
                StampCircle stampCircle = (StampCircle) circleData.d();
                if (stampCircle != null) {
                    // The slider value is copied unscaled. A slider at 12.5 sets a radius of 12.5,
                    // within the 0 to 50 range set by StampEditFragment.
                    stampCircle.shadow.radius = value;
                    circleData.k(stampCircle);
                }
                StampRectangle stampRectangle = (StampRectangle) rectangleData.d();
                if (stampRectangle != null) {
                    // StampRectangle and StampLine expose their shadow through getShadow(); the
                    // other shapes expose it through a field.
                    stampRectangle.getShadow().radius = value;
                    rectangleData.k(stampRectangle);
                }
                StampPolyGon stampPolyGon = (StampPolyGon) polygonData.d();
                if (stampPolyGon != null) {
                    stampPolyGon.shadow.radius = value;
                    polygonData.k(stampPolyGon);
                }
                StampText stampText = (StampText) textData.d();
                if (stampText != null) {
                    stampText.shadow.radius = value;
                    textData.k(stampText);
                }
                StampImage stampImage = (StampImage) imageData.d();
                if (stampImage != null) {
                    stampImage.shadow.radius = value;
                    imageData.k(stampImage);
                }
                StampLine stampLine = (StampLine) lineData.d();
                if (stampLine != null) {
                    stampLine.getShadow().radius = value;
                    lineData.k(stampLine);
                    // Each shape is updated on its own, so the order of these blocks does not
                    // change the result.
                    return;
                }
                return;
            }
            case 1: {
                PolygonViewModel polygonViewModel = (PolygonViewModel) this.owner.viewModel.getValue();
                F_2 lineData = polygonViewModel.line;
                F_2 imageData = polygonViewModel.image;
                F_2 textData = polygonViewModel.text;
                F_2 polygonData = polygonViewModel.polygon;
                F_2 rectangleData = polygonViewModel.rectangle;
                F_2 circleData = polygonViewModel.circle;
                StampCircle stampCircle = (StampCircle) circleData.d();
                if (stampCircle != null) {
                    // Horizontal offset, which StampEditFragment limits to -50 to 50, so a shadow
                    // can fall to either side.
                    stampCircle.shadow.dx = value;
                    circleData.k(stampCircle);
                }
                StampRectangle stampRectangle = (StampRectangle) rectangleData.d();
                if (stampRectangle != null) {
                    stampRectangle.getShadow().dx = value;
                    rectangleData.k(stampRectangle);
                }
                StampPolyGon stampPolyGon = (StampPolyGon) polygonData.d();
                if (stampPolyGon != null) {
                    stampPolyGon.shadow.dx = value;
                    polygonData.k(stampPolyGon);
                }
                StampText stampText = (StampText) textData.d();
                if (stampText != null) {
                    stampText.shadow.dx = value;
                    textData.k(stampText);
                }
                StampImage stampImage = (StampImage) imageData.d();
                if (stampImage != null) {
                    stampImage.shadow.dx = value;
                    imageData.k(stampImage);
                }
                StampLine stampLine = (StampLine) lineData.d();
                if (stampLine != null) {
                    stampLine.getShadow().dx = value;
                    lineData.k(stampLine);
                    return;
                }
                return;
            }
            default: {
                PolygonViewModel polygonViewModel = (PolygonViewModel) this.owner.viewModel.getValue();
                F_2 lineData = polygonViewModel.line;
                F_2 imageData = polygonViewModel.image;
                F_2 textData = polygonViewModel.text;
                F_2 polygonData = polygonViewModel.polygon;
                F_2 rectangleData = polygonViewModel.rectangle;
                F_2 circleData = polygonViewModel.circle;
                // Unlike modes 0 and 1, this branch also tolerates a null slot holder itself, not
                // only a null value.
                if (circleData != null) {
                    StampCircle stampCircle = (StampCircle) circleData.d();
                    if (stampCircle != null) {
                        stampCircle.shadow.dy = value;
                        circleData.k(stampCircle);
                    }
                }
                if (rectangleData != null) {
                    StampRectangle stampRectangle = (StampRectangle) rectangleData.d();
                    if (stampRectangle != null) {
                        stampRectangle.getShadow().dy = value;
                        rectangleData.k(stampRectangle);
                    }
                }
                if (polygonData != null) {
                    StampPolyGon stampPolyGon = (StampPolyGon) polygonData.d();
                    if (stampPolyGon != null) {
                        stampPolyGon.shadow.dy = value;
                        polygonData.k(stampPolyGon);
                    }
                }
                if (textData != null) {
                    StampText stampText = (StampText) textData.d();
                    if (stampText != null) {
                        stampText.shadow.dy = value;
                        textData.k(stampText);
                    }
                }
                if (imageData != null) {
                    StampImage stampImage = (StampImage) imageData.d();
                    if (stampImage != null) {
                        stampImage.shadow.dy = value;
                        imageData.k(stampImage);
                    }
                }
                if (lineData != null) {
                    StampLine stampLine = (StampLine) lineData.d();
                    if (stampLine != null) {
                        stampLine.getShadow().dy = value;
                        lineData.k(stampLine);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
