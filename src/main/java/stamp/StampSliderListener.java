/*
 * Ties one Material slider to one property of the object selected in the stamp editor's view
 * model. The action code given at construction fixes which LiveData (text, image, polygon, circle,
 * line or rectangle) and which property the slider drives, and every value change goes through
 * applySliderValue. When nothing of that kind is selected, the LiveData holds null and the change
 * is dropped without notifying observers. Only the text radius and text rotation branches clamp
 * the value. The others store it as given, except the polygon side count, which is cast to int.
 */
package stamp;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.google.android.material.slider.Slider;

import androidx.lifecycle.MutableLiveData;

public final class StampSliderListener implements Slider.OnChangeListener {
    /**
     * Fixed at construction, so one listener instance always drives the same property.
     */
    public final int action;
    public final StampMakerActivity owner;

    public StampSliderListener(int i, StampMakerActivity obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onValueChange(Slider slider, final float freq, final boolean from) {
        // The fromUser flag is ignored, so values set from code are applied just like user drags.
        this.applySliderValue(slider, freq);
    }

    /**
     * Every case changes the selected object in place and passes that same instance back through
     * setValue. Indexes 0 to 27 are listed, and anything else reaches the rectangle dotted-stroke branch.
     */
    public final void applySliderValue(Slider slider, float freq_2) {
        int i = this.action;
        switch (i) {
            case 0: {
                // The view model is read again on each change, so the value goes to whatever is
                // selected at that moment.
                MutableLiveData liveData = this.owner.getViewModel().selectedText;
                StampText value_17 = (StampText) liveData.getValue();
                if (value_17 != null) {
                    // Both the textSize field and setTextSize get the raw value, with no bound
                    // here, unlike the radius and rotation branches.
                    value_17.textSize = freq_2;
                    value_17.setTextSize(freq_2);
                    // setValue with the same mutated instance still notifies observers, and as
                    // with any MutableLiveData it must run on the main thread.
                    liveData.setValue(value_17);
                }
                break;
            }
            case 1: {
                MutableLiveData liveData = this.owner.getViewModel().selectedImage;
                StampImage value_13 = (StampImage) liveData.getValue();
                if (value_13 != null) {
                    // Image alpha is written straight to the field with no clamp.
                    value_13.alpha = freq_2;
                    liveData.setValue(value_13);
                }
                break;
            }
            case 2: {
                MutableLiveData liveData = this.owner.getViewModel().selectedText;
                StampText value_12 = (StampText) liveData.getValue();
                if (value_12 != null) {
                    // The raw value is written first and then replaced by the clamped one, so only
                    // the clamped radius remains. For example, 3 becomes 5 and 620 becomes 500.
                    value_12.radius = freq_2;
                    // Keep the radius within 5..500
                    float f = freq_2;
                    if (freq_2 < 5.0f) {
                        f = 5.0f;
                    } else if (freq_2 > 500.0f) {
                        f = 500.0f;
                    }
                    value_12.radius = f;
                    liveData.setValue(value_12);
                }
                break;
            }
            case 3: {
                MutableLiveData liveData = this.owner.getViewModel().selectedImage;
                StampImage value_11 = (StampImage) liveData.getValue();
                if (value_11 != null) {
                    // One value sets both the height and the width, so this slider keeps the image
                    // square.
                    value_11.height = freq_2;
                    value_11.width = freq_2;
                    liveData.setValue(value_11);
                }
                break;
            }
            case 4: {
                // Polygon properties are spread over codes 4, 6, 9, 10, 15, 20 and 26.
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value_10 = (StampPolyGon) liveData.getValue();
                if (value_10 != null) {
                    // The int cast truncates toward zero, so 5.9 gives 5 sides.
                    value_10.sides = (int) freq_2;
                    liveData.setValue(value_10);
                }
                break;
            }
            case 5: {
                MutableLiveData liveData = this.owner.getViewModel().selectedText;
                StampText value_9 = (StampText) liveData.getValue();
                if (value_9 != null) {
                    // arc is stored raw, and no layout rebuild is called here, unlike the text
                    // rotation branch.
                    value_9.arc = freq_2;
                    liveData.setValue(value_9);
                }
                break;
            }
            case 6: {
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value_8 = (StampPolyGon) liveData.getValue();
                if (value_8 != null) {
                    value_8.rotation = freq_2;
                    liveData.setValue(value_8);
                }
                break;
            }
            case 7: {
                // Circle properties use codes 7, 11, 14 and 23.
                MutableLiveData liveData = this.owner.getViewModel().selectedCircle;
                StampCircle value_7 = (StampCircle) liveData.getValue();
                if (value_7 != null) {
                    // Circle alpha is a direct field write, while lines and rectangles take alpha
                    // through setAlpha in cases 19 and 27.
                    value_7.alpha = freq_2;
                    liveData.setValue(value_7);
                }
                break;
            }
            case 8: {
                MutableLiveData liveData = this.owner.getViewModel().selectedRectangle;
                StampRectangle value_6 = (StampRectangle) liveData.getValue();
                if (value_6 != null) {
                    // Rectangle size goes through setters, while circle and polygon branches write
                    // fields directly.
                    value_6.setHeight(freq_2);
                    liveData.setValue(value_6);
                }
                break;
            }
            case 9: {
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value_5 = (StampPolyGon) liveData.getValue();
                if (value_5 != null) {
                    // The polygon's radius and radius1 are driven by separate codes, 9 and 10.
                    value_5.radius = freq_2;
                    liveData.setValue(value_5);
                }
                break;
            }
            case 10: {
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value_4 = (StampPolyGon) liveData.getValue();
                if (value_4 != null) {
                    value_4.radius1 = freq_2;
                    liveData.setValue(value_4);
                }
                break;
            }
            case 11: {
                MutableLiveData liveData = this.owner.getViewModel().selectedCircle;
                StampCircle value_3 = (StampCircle) liveData.getValue();
                if (value_3 != null) {
                    // Circles, polygons (15), rectangles (12) and lines (25) each have their own
                    // stroke-width code.
                    value_3.strokeWidth = freq_2;
                    liveData.setValue(value_3);
                }
                break;
            }
            case 12: {
                MutableLiveData liveData = this.owner.getViewModel().selectedRectangle;
                StampRectangle value_2 = (StampRectangle) liveData.getValue();
                if (value_2 != null) {
                    value_2.setStrokeWidth(freq_2);
                    liveData.setValue(value_2);
                }
                break;
            }
            case 13: {
                MutableLiveData liveData = this.owner.getViewModel().selectedText;
                StampText value_6 = (StampText) liveData.getValue();
                if (value_6 != null) {
                    value_6.spacing = freq_2;
                    // The spacing field and setLetterSpacing both get the value, just as the
                    // text-size branch sets both its field and its setter.
                    value_6.setLetterSpacing(freq_2);
                    liveData.setValue(value_6);
                }
                break;
            }
            case 14: {
                MutableLiveData liveData = this.owner.getViewModel().selectedCircle;
                StampCircle value_4 = (StampCircle) liveData.getValue();
                if (value_4 != null) {
                    // Any positive value turns the dotted stroke on, and 0 or a negative value
                    // turns it off while still storing the value. For example, 0 gives
                    // strokeDotted 0 and dottedStroke false.
                    value_4.strokeDotted = freq_2;
                    if (freq_2 > 0.0f) {
                        value_4.dottedStroke = true;
                    } else {
                        value_4.dottedStroke = false;
                    }
                    liveData.setValue(value_4);
                }
                break;
            }
            case 15: {
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value_2 = (StampPolyGon) liveData.getValue();
                if (value_2 != null) {
                    value_2.strokeWidth = freq_2;
                    liveData.setValue(value_2);
                }
                break;
            }
            case 16: {
                MutableLiveData liveData = this.owner.getViewModel().selectedImage;
                StampImage value_4 = (StampImage) liveData.getValue();
                if (value_4 != null) {
                    // Image rotation is stored unclamped, so values outside 0..360 are kept as
                    // given.
                    value_4.rotation = freq_2;
                    liveData.setValue(value_4);
                }
                break;
            }
            case 17: {
                MutableLiveData liveData = this.owner.getViewModel().selectedText;
                StampText value_3 = (StampText) liveData.getValue();
                if (value_3 != null) {
                    // As with the text radius, the raw value is overwritten by the clamped one.
                    // For example, -10 stores 0 and 400 stores 360.
                    value_3.rotation = freq_2;
                    // Keep the rotation within 0..360 degrees
                    float f = freq_2;
                    if (freq_2 < 0.0f) {
                        f = 0.0f;
                    } else if (freq_2 > 360.0f) {
                        f = 360.0f;
                    }
                    value_3.rotation = f;
                    // rebuildLayout is called only once the clamped rotation is stored, and before setValue.
                    value_3.rebuildLayout();
                    liveData.setValue(value_3);
                }
                break;
            }
            case 18: {
                MutableLiveData liveData = this.owner.getViewModel().selectedRectangle;
                StampRectangle value_11 = (StampRectangle) liveData.getValue();
                if (value_11 != null) {
                    // Width pairs with the height in case 8, and each of these sliders changes one
                    // side, unlike the square image size in case 3.
                    value_11.setWidth(freq_2);
                    liveData.setValue(value_11);
                }
                break;
            }
            case 19: {
                MutableLiveData liveData = this.owner.getViewModel().selectedLine;
                StampLine value_10 = (StampLine) liveData.getValue();
                if (value_10 != null) {
                    value_10.setAlpha(freq_2);
                    liveData.setValue(value_10);
                }
                break;
            }
            case 20: {
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value_9 = (StampPolyGon) liveData.getValue();
                if (value_9 != null) {
                    // Here strokeDotted is the on or off flag and dashLength holds the value,
                    // whereas in the circle branch strokeDotted holds the value.
                    if (freq_2 > 0.0f) {
                        value_9.strokeDotted = true;
                    } else {
                        value_9.strokeDotted = false;
                    }
                    value_9.dashLength = freq_2;
                    liveData.setValue(value_9);
                }
                break;
            }
            case 21: {
                MutableLiveData liveData = this.owner.getViewModel().selectedLine;
                StampLine value_8 = (StampLine) liveData.getValue();
                if (value_8 != null) {
                    // Line dotted stroke goes through setters: first the value, then the enable
                    // flag taken from its sign.
                    value_8.setStrokeDotted(freq_2);
                    if (freq_2 > 0.0f) {
                        value_8.setStrokeDottedEnabled(true);
                    } else {
                        value_8.setStrokeDottedEnabled(false);
                    }
                    liveData.setValue(value_8);
                }
                break;
            }
            case 22: {
                MutableLiveData liveData = this.owner.getViewModel().selectedRectangle;
                StampRectangle value_7 = (StampRectangle) liveData.getValue();
                if (value_7 != null) {
                    value_7.setCorner(freq_2);
                    liveData.setValue(value_7);
                }
                break;
            }
            case 23: {
                MutableLiveData liveData = this.owner.getViewModel().selectedCircle;
                StampCircle value_6 = (StampCircle) liveData.getValue();
                if (value_6 != null) {
                    // Circle radius has no clamp, unlike the text radius in case 2.
                    value_6.radius = freq_2;
                    liveData.setValue(value_6);
                }
                break;
            }
            case 24: {
                MutableLiveData liveData = this.owner.getViewModel().selectedLine;
                StampLine value_5 = (StampLine) liveData.getValue();
                if (value_5 != null) {
                    // Line rotation is stored as given, without the 0..360 clamp used for text in
                    // case 17.
                    value_5.setRotation(freq_2);
                    liveData.setValue(value_5);
                }
                break;
            }
            case 25: {
                MutableLiveData liveData = this.owner.getViewModel().selectedLine;
                StampLine value_3 = (StampLine) liveData.getValue();
                if (value_3 != null) {
                    // setStrokeWidth here is separate from setWidth, which
                    // LineWidthRotationSliderListener uses for the line's width.
                    value_3.setStrokeWidth(freq_2);
                    liveData.setValue(value_3);
                }
                break;
            }
            case 26: {
                MutableLiveData liveData = this.owner.getViewModel().selectedPolygon;
                StampPolyGon value = (StampPolyGon) liveData.getValue();
                if (value != null) {
                    // Polygon alpha is a direct field write, like circle alpha in case 7.
                    value.alpha = freq_2;
                    liveData.setValue(value);
                }
                break;
            }
            case 27: {
                MutableLiveData liveData = this.owner.getViewModel().selectedRectangle;
                StampRectangle value_ = (StampRectangle) liveData.getValue();
                if (value_ != null) {
                    value_.setAlpha(freq_2);
                    liveData.setValue(value_);
                }
                break;
            }
            default: {
                MutableLiveData liveData = this.owner.getViewModel().selectedRectangle;
                StampRectangle value_5 = (StampRectangle) liveData.getValue();
                if (value_5 != null) {
                    // The same sign rule as for circles and lines applies: the value goes to
                    // setStrokeDotted, and only a positive value enables setDotted.
                    value_5.setStrokeDotted(freq_2);
                    if (freq_2 > 0.0f) {
                        value_5.setDotted(true);
                    } else {
                        value_5.setDotted(false);
                    }
                    // setValue runs even when the value is 0, so turning the dots off is also
                    // published.
                    liveData.setValue(value_5);
                }
                break;
            }
        }
    }
}
