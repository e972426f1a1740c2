/*
 * Routes one-argument callbacks from the stamp editor into StampMakerActivity, with the branch
 * chosen by an action code fixed at construction and the argument cast to the type that branch
 * expects. Branches cover selection changes, back presses, asset loading, text and stamp lists,
 * the background colour, and the shape or text stamp that became current. For a current circle,
 * polygon, rectangle or image, the branch copies its properties into the matching sliders and
 * colour button, appends a clone carrying the same id to the StampView's undo list, then redraws;
 * a null value skips everything but the redraw. Every activity view field read must already be
 * set, or an UninitializedPropertyAccessException naming that field is thrown.
 */
package stamp;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import drawables.DrawableBuilder;
import kotlin.jvm.functions.Function1;
import app.listeners.DialogButtonListener;
import app.listeners.BackPressHandler;
import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.stamp.CustomToolButton;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;
import com.google.android.material.slider.Slider;

import java.util.List;

/**
 * Kotlin one-argument function object; one instance is built per action code and reused for every
 * value it is handed.
 */
public final class StampUiUpdater implements Function1 {
    /**
     * 0 selection flag, 1 back press, 2 asset load, 3 a flag whose false value clears the view's
     * stamp, 4 text list, 5 background colour, 6 circle, 7 line, 8 polygon, 9 stamp list, 10
     * rectangle, 11 image, and any other value a text stamp.
     */
    public final int action;
    /**
     * Every branch reads and writes the editor's views and state through this activity; nothing is
     * kept in this object between calls.
     */
    public final StampMakerActivity activity;

    public StampUiUpdater(int action, StampMakerActivity stampMakerActivity) {
        this.action = action;
        this.activity = stampMakerActivity;
    }

    /**
     * The argument's runtime type must match the branch or the cast throws ClassCastException; for
     * example action 5 needs an Integer colour and action 9 a List. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        StampMakerActivity stampMakerActivity = this.activity;
        switch (action) {
            case 0:
                // A null Boolean would throw on unboxing; true clears the activity's selection,
                // false refreshes the selection controls instead.
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    stampMakerActivity.clearSelection();
                    break;
                } else {
                    stampMakerActivity.updateSelectionUi();
                    break;
                }
            case 1:
                // The argument is only null-checked as the receiver of the back callback and is
                // not otherwise used. Back is handled by precedence: an open layers preview is
                // closed first, then a stale selected index is dropped, and only otherwise the
                // three-button dialog appears.
                BackPressHandler observableFlag = (BackPressHandler) obj;
                Intrinsics.checkNotNullParameter(observableFlag, "$this$addCallback");
                View view2 = stampMakerActivity.layersPreview;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layersPreview");
                    throw null;
                }
                if (view2.getVisibility() == View.VISIBLE) {
                    stampMakerActivity.toggleLayersPreview();
                    break;
                } else {
                    StampView stampView = stampMakerActivity.stampView;
                    if (stampView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    // When an index is set but that stamp's selected flag is still true, control
                    // falls through to the dialog, just as when no index is set; get(intValue)
                    // relies on the index being inside getStampsToDraw().
                    Integer selectedStampIndex = stampView.getSelectedStampIndex();
                    if (selectedStampIndex != null) {
                        int intValue = selectedStampIndex.intValue();
                        StampView stampView1 = stampMakerActivity.stampView;
                        if (stampView1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stampView");
                            throw null;
                        }
                        if (!((Stamp) stampView1.getStampsToDraw().get(intValue)).selected) {
                            StampView stampView2 = stampMakerActivity.stampView;
                            if (stampView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                                throw null;
                            }
                            // The view's own index is reset and redrawn before the activity clears
                            // its selection state, and the back press ends here without the
                            // dialog.
                            stampView2.selectedIndex = null;
                            stampView2.invalidate();
                            stampMakerActivity.clearSelection();
                            break;
                        }
                    }
                    // Title, message and button labels are string resources; the positive and
                    // negative buttons are handled by StampDialogClickListener with codes 0 and 1
                    // on the activity, and the neutral one by DialogButtonListener with code 5.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(stampMakerActivity);
                    String string = stampMakerActivity.getString(2132018356);
                    alertDialogBuilder.setTitle(string);
                    String string2 = stampMakerActivity.getString(2132017554);
                    alertDialogBuilder.setMessage(string2);
                    String string3 = stampMakerActivity.getString(2132018350);
                    alertDialogBuilder.setPositiveButton(string3, new StampDialogClickListener(0, stampMakerActivity));
                    String string4 = stampMakerActivity.getString(2132017544);
                    alertDialogBuilder.setNegativeButton(string4, new StampDialogClickListener(1, stampMakerActivity));
                    String string5 = stampMakerActivity.getString(2132017381);
                    DialogButtonListener dialogButtonListener = new DialogButtonListener(5);
                    alertDialogBuilder.setNeutralButton(string5, dialogButtonListener);
                    alertDialogBuilder.show();
                    break;
                }
            case 2:
                StampAsset stampAsset = (StampAsset) obj;
                // Loading runs off the main thread: a fresh scope on Dispatchers.Default is
                // created for each call and not stored, and StampBitmapLoader does the work inside
                // the coroutine with the activity and asset it was given.
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StampBitmapLoader(stampMakerActivity, stampAsset).load(continuation));
                break;
            case 3:
                Boolean bool2 = (Boolean) obj;
                // Only false acts, removing the view's stamp with setStamp(null); true leaves the
                // view as it is.
                if (!bool2.booleanValue()) {
                    StampView stampView3 = stampMakerActivity.stampView;
                    if (stampView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView3.setStamp(null);
                    break;
                }
                break;
            case 4:
                List list = (List) obj;
                StampView stampView4 = stampMakerActivity.stampView;
                if (stampView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                // A null list fails this check before the view is changed; otherwise the view
                // receives the list as given.
                Intrinsics.checkNotNull(list);
                stampView4.setTexts(list);
                break;
            case 5:
                Integer num = (Integer) obj;
                // The Integer is an ARGB colour applied as the StampView's background; a null
                // value fails the check before unboxing.
                View view3 = stampMakerActivity.stampView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                Intrinsics.checkNotNull(num);
                view3.setBackgroundColor(num.intValue());
                break;
            case 6:
                // Null means no circle is current; otherwise the three sliders take its stroke
                // width, radius and dotted value.
                StampCircle stampCircle = (StampCircle) obj;
                if (stampCircle != null) {
                    Slider slider = stampMakerActivity.circlestokeSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("circlestokeSlider");
                        throw null;
                    }
                    slider.setValue(stampCircle.strokeWidth);
                    Slider slider2 = stampMakerActivity.circleradiusSlider;
                    if (slider2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("circleradiusSlider");
                        throw null;
                    }
                    slider2.setValue(stampCircle.radius);
                    Slider slider3 = stampMakerActivity.dottedradiusSlider1;
                    if (slider3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dottedradiusSlider1");
                        throw null;
                    }
                    slider3.setValue(stampCircle.strokeDotted);
                    // The clone is given the original's id explicitly and appended to the undo
                    // list, so every call with a non-null circle adds exactly one undo entry.
                    Stamp stamp22 = stampCircle.clone();
                    stamp22.id = stampCircle.id;
                    StampView stampView5 = stampMakerActivity.stampView;
                    if (stampView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView5.getStampsToDrawUndo().add(stamp22);
                }
                // The redraw runs whether or not a circle was given.
                StampView stampView6 = stampMakerActivity.stampView;
                if (stampView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView6.invalidate();
                break;
            case 7:
                StampLine stampLine = (StampLine) obj;
                // Here the undo copy is recorded before any slider is set, whereas the circle,
                // polygon, rectangle and image branches set their controls first.
                if (stampLine != null) {
                    Stamp stamp3 = stampLine.clone();
                    stamp3.id = stampLine.id;
                    StampView stampView7 = stampMakerActivity.stampView;
                    if (stampView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView7.getStampsToDrawUndo().add(stamp3);
                    Slider slider4 = stampMakerActivity.lineStrokeSlider;
                    if (slider4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lineStrokeSlider");
                        throw null;
                    }
                    // Line stroke width, width and rotation are read through getters and copied
                    // into their three sliders.
                    slider4.setValue(stampLine.getStrokeWidth());
                    Slider slider5 = stampMakerActivity.lineWidthSlider;
                    if (slider5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lineWidthSlider");
                        throw null;
                    }
                    slider5.setValue(stampLine.getWidth());
                    Slider slider6 = stampMakerActivity.lineRotationSlider;
                    if (slider6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lineRotationSlider");
                        throw null;
                    }
                    slider6.setValue(stampLine.getRotation());
                }
                StampView stampView8 = stampMakerActivity.stampView;
                if (stampView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView8.invalidate();
                break;
            case 8:
                // Seven sliders mirror the polygon's sides, strokeWidth, radius, radius1,
                // rotation, dashLength and alpha, in that order.
                StampPolyGon stampPolyGon = (StampPolyGon) obj;
                if (stampPolyGon != null) {
                    Slider slider7 = stampMakerActivity.polygonsidecountSlider;
                    if (slider7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonsidecountSlider");
                        throw null;
                    }
                    slider7.setValue(stampPolyGon.sides);
                    Slider slider8 = stampMakerActivity.polygonstrokeSlider;
                    if (slider8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonstrokeSlider");
                        throw null;
                    }
                    slider8.setValue(stampPolyGon.strokeWidth);
                    Slider slider9 = stampMakerActivity.polygonradiusSlider;
                    if (slider9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonradiusSlider");
                        throw null;
                    }
                    slider9.setValue(stampPolyGon.radius);
                    Slider slider10 = stampMakerActivity.polygonsidecornerSlider;
                    if (slider10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonsidecornerSlider");
                        throw null;
                    }
                    slider10.setValue(stampPolyGon.radius1);
                    Slider slider11 = stampMakerActivity.polygonrotationSlider;
                    if (slider11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonrotationSlider");
                        throw null;
                    }
                    slider11.setValue(stampPolyGon.rotation);
                    Slider slider12 = stampMakerActivity.dottedPolygonSlider;
                    if (slider12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dottedPolygonSlider");
                        throw null;
                    }
                    slider12.setValue(stampPolyGon.dashLength);
                    Slider slider13 = stampMakerActivity.polygonAlphaSlider;
                    if (slider13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonAlphaSlider");
                        throw null;
                    }
                    slider13.setValue(stampPolyGon.alpha);
                    // The fill button's icon is rebuilt from a drawable resource with the
                    // polygon's colour passed to DrawableBuilder under the path name "fill"; the
                    // rectangle and image branches use "fillcolor", and the text branch uses
                    // "drop".
                    DrawableBuilder drawableBuilder = new DrawableBuilder(stampMakerActivity, 2131231633);
                    drawableBuilder.setPathColor(stampPolyGon.color, "fill");
                    Drawable fillDrawable = drawableBuilder.build();
                    CustomToolButton customToolButton = stampMakerActivity.polygonFillColorButton;
                    if (customToolButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("polygonFillColorButton");
                        throw null;
                    }
                    customToolButton.setImage(fillDrawable);
                    // As with the circle, the clone keeps the polygon's id and becomes one new
                    // undo entry.
                    Stamp stamp32 = stampPolyGon.clone();
                    stamp32.id = stampPolyGon.id;
                    StampView stampView9 = stampMakerActivity.stampView;
                    if (stampView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView9.getStampsToDrawUndo().add(stamp32);
                }
                StampView stampView10 = stampMakerActivity.stampView;
                if (stampView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView10.invalidate();
                break;
            case 9:
                List list2 = (List) obj;
                // Replaces the adapter's whole stamp list; a null list fails the check first.
                StampAdapter stampAdapter = stampMakerActivity.stampAdapter;
                if (stampAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list2);
                stampAdapter.setStamps(list2);
                break;
            case 10:
                // The width goes to rectangleradiusSlider and the height to
                // rectangleraHieghtSlider; the other five sliders take the stroke width, dotted
                // value, rotation, corner and alpha.
                StampRectangle stampRectangle = (StampRectangle) obj;
                if (stampRectangle != null) {
                    Slider slider14 = stampMakerActivity.rectangleradiusSlider;
                    if (slider14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectangleradiusSlider");
                        throw null;
                    }
                    slider14.setValue(stampRectangle.getWidth());
                    Slider slider15 = stampMakerActivity.rectanglestrokeSlider;
                    if (slider15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectanglestrokeSlider");
                        throw null;
                    }
                    slider15.setValue(stampRectangle.getStrokeWidth());
                    Slider slider16 = stampMakerActivity.rectangleraHieghtSlider;
                    if (slider16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectangleraHieghtSlider");
                        throw null;
                    }
                    slider16.setValue(stampRectangle.getHeight());
                    Slider slider17 = stampMakerActivity.rectanglerLineBreakSlider;
                    if (slider17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectanglerLineBreakSlider");
                        throw null;
                    }
                    slider17.setValue(stampRectangle.getStrokeDotted());
                    Slider slider18 = stampMakerActivity.rectangleRotationSlider;
                    if (slider18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectangleRotationSlider");
                        throw null;
                    }
                    slider18.setValue(stampRectangle.getRotation());
                    Slider slider19 = stampMakerActivity.rectanglecornerRaduisSlider;
                    if (slider19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectanglecornerRaduisSlider");
                        throw null;
                    }
                    slider19.setValue(stampRectangle.getCorner());
                    Slider slider20 = stampMakerActivity.rectangleAlphaSlider;
                    if (slider20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectangleAlphaSlider");
                        throw null;
                    }
                    slider20.setValue(stampRectangle.getAlpha());
                    // The rectangle and image branches build their icons from the same drawable
                    // resource and path name, with only the colour differing.
                    DrawableBuilder drawableBuilder2 = new DrawableBuilder(stampMakerActivity, 2131231654);
                    drawableBuilder2.setPathColor(stampRectangle.getColor(), "fillcolor");
                    Drawable rectangleDrawable = drawableBuilder2.build();
                    CustomToolButton customToolButton2 = stampMakerActivity.rectangleFillColor;
                    if (customToolButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rectangleFillColor");
                        throw null;
                    }
                    customToolButton2.setImage(rectangleDrawable);
                    // The clone keeps the rectangle's id and is appended as one undo entry before
                    // the redraw.
                    Stamp stamp4 = stampRectangle.clone();
                    stamp4.id = stampRectangle.id;
                    StampView stampView11 = stampMakerActivity.stampView;
                    if (stampView11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView11.getStampsToDrawUndo().add(stamp4);
                }
                StampView stampView12 = stampMakerActivity.stampView;
                if (stampView12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView12.invalidate();
                break;
            case 11:
                // Only width and rotation have sliders; the colour goes to imageFillColor through
                // the rectangle's drawable resource and path name.
                StampImage stampImage = (StampImage) obj;
                if (stampImage != null) {
                    Slider slider21 = stampMakerActivity.imageWidthSlider;
                    if (slider21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageWidthSlider");
                        throw null;
                    }
                    slider21.setValue(stampImage.width);
                    Slider slider22 = stampMakerActivity.imageRotateSlider;
                    if (slider22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageRotateSlider");
                        throw null;
                    }
                    slider22.setValue(stampImage.rotation);
                    DrawableBuilder drawableBuilder3 = new DrawableBuilder(stampMakerActivity, 2131231654);
                    drawableBuilder3.setPathColor(stampImage.color, "fillcolor");
                    Drawable imageDrawable = drawableBuilder3.build();
                    CustomToolButton customToolButton3 = stampMakerActivity.imageFillColor;
                    if (customToolButton3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageFillColor");
                        throw null;
                    }
                    customToolButton3.setImage(imageDrawable);
                    // The clone keeps the image's id and becomes one new undo entry.
                    Stamp stamp5 = stampImage.clone();
                    stamp5.id = stampImage.id;
                    StampView stampView13 = stampMakerActivity.stampView;
                    if (stampView13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    stampView13.getStampsToDrawUndo().add(stamp5);
                }
                StampView stampView14 = stampMakerActivity.stampView;
                if (stampView14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView14.invalidate();
                break;
            default:
                // Null means no text is current, and the layers preview is hidden instead of any
                // control being updated.
                StampText stampText = (StampText) obj;
                if (stampText != null) {
                    // The four toggle buttons take the bold, italic, underline and strike-through
                    // flags in turn.
                    CustomToolButton customToolButton4 = stampMakerActivity.boldTextButton;
                    if (customToolButton4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boldTextButton");
                        throw null;
                    }
                    customToolButton4.setSelectedState(stampText.isBold);
                    CustomToolButton customToolButton5 = stampMakerActivity.italicTextButton;
                    if (customToolButton5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("italicTextButton");
                        throw null;
                    }
                    customToolButton5.setSelectedState(stampText.isItalic);
                    CustomToolButton customToolButton6 = stampMakerActivity.underlineTextButton;
                    if (customToolButton6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                        throw null;
                    }
                    customToolButton6.setSelectedState(stampText.isUnderline);
                    CustomToolButton customToolButton7 = stampMakerActivity.strikeThroughTextButton;
                    if (customToolButton7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                        throw null;
                    }
                    customToolButton7.setSelectedState(stampText.isStrikeThrough);
                    Slider slider23 = stampMakerActivity.textSpacingSlider;
                    if (slider23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                        throw null;
                    }
                    slider23.setValue(stampText.spacing);
                    Slider slider24 = stampMakerActivity.textSizeSlider;
                    if (slider24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textSizeSlider");
                        throw null;
                    }
                    slider24.setValue(stampText.textSize);
                    Slider slider25 = stampMakerActivity.textRadiusSlider;
                    if (slider25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textRadiusSlider");
                        throw null;
                    }
                    // Keep the radius within the slider's range of 5 to 500
                    float f11 = stampText.radius;
                    // Example: a radius of 2 becomes 5, 750 becomes 500, and 120 passes unchanged.
                    // A Material Slider throws once its value lies outside its range, which this
                    // clamp prevents for the radius slider.
                    if (f11 < 5.0f) {
                        f11 = 5.0f;
                    } else if (f11 > 500.0f) {
                        f11 = 500.0f;
                    }
                    slider25.setValue(f11);
                    Slider slider26 = stampMakerActivity.textArcSlider;
                    if (slider26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textArcSlider");
                        throw null;
                    }
                    // Arc and rotation are passed to their sliders without clamping.
                    slider26.setValue(stampText.arc);
                    Slider slider27 = stampMakerActivity.textRotateSlider;
                    if (slider27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textRotateSlider");
                        throw null;
                    }
                    slider27.setValue(stampText.rotation);
                    SwitchCompat switchCompat = stampMakerActivity.switchTextCurveDirection;
                    if (switchCompat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                        throw null;
                    }
                    // The switch mirrors the text's isBottomCurve flag.
                    switchCompat.setChecked(stampText.isBottomCurve);
                    // The colour button's icon is rebuilt from its own drawable resource with the
                    // text colour under the path name "drop".
                    DrawableBuilder drawableBuilder4 = new DrawableBuilder(stampMakerActivity, 2131231732);
                    drawableBuilder4.setPathColor(stampText.color, "drop");
                    Drawable textDrawable = drawableBuilder4.build();
                    CustomToolButton customToolButton8 = stampMakerActivity.textColorPicker;
                    if (customToolButton8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
                        throw null;
                    }
                    customToolButton8.setImage(textDrawable);
                } else {
                    stampMakerActivity.hideLayersPreview();
                }
                // The redraw runs both after the controls are updated and after the preview is
                // hidden.
                StampView stampView15 = stampMakerActivity.stampView;
                if (stampView15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView15.invalidate();
                break;
        }
        return unit;
    }
}
