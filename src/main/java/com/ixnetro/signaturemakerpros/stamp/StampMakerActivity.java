/*
 * Runs the stamp editor: a StampView canvas holds text, shape, line and image elements, and rows
 * of tool buttons and sliders edit the selected one. updateSelectionUi, called after elements are
 * added or loaded, shows the option row for the selected element's type and posts that element to
 * the matching LiveData of the shared PolygonViewModel; colour picks then change the posted object
 * and post it again. bindViews must run in onCreate before any view field is read, since each read
 * throws while the field is unset. Stamps saved as JSON are loaded from a file named in the intent
 * and rescaled to the screen.
 */
package com.ixnetro.signaturemakerpros.stamp;

import app.image.DateFormats;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.play.core.review.ReviewManagerFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.brush.ActionDispatcher;

import app.listeners.BackPressHandler;

import com.ixnetro.signaturemakerpros.ZoomView;
import com.ixnetro.signaturemakerpros.stamp.SaveTemplate.StampCollection;
import com.ixnetro.signaturemakerpros.stamp.SaveTemplate.StampWrapper;
import com.google.android.gms.tasks.Task;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import androidx.core.view.ViewCompat;

import drawables.DrawableBuilder;

import editor.StampLayersAdapter;
import app.viewmodel.PolygonViewModel;

import androidx.core.provider.FontRequest;

import androidx.core.provider.FontsContractCompat;

import app.gradients.ShapeItem;


import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.recycler.adapters.ReorderCallback;

import logging.LogHelper;

import app.editor.FunctionObserver;

import app.callbacks.CallbackDispatcher;

import data.FontDownloadViewModel;

import app.ui.sheet.StampSheetFragment;
import app.ui.sheet.StampEditFragment;
import sheets.StampTextSheetFragment;

import stamp.FontLoadCallback;
import stamp.OnStampSelectedListener;
import stamp.PickerCallback;
import stamp.StampExporter;
import stamp.StampAdapter;
import stamp.StampAsset;
import stamp.StampCircle;
import stamp.Stamp;
import stamp.StampImage;
import stamp.StampLine;
import stamp.StampLineToggleListener;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampSliderListener;
import stamp.StampText;
import stamp.StampToolClickListener;
import stamp.StampUiUpdater;
import stamp.StampViewModelSource;
import stamp.ToolbarClickListener;

import storage.StampStorage;

import app.stamp.style.ShadowStyle;

import app.util.ViewInflater;

import app.imagefilter.ImageEffects;
import android.app.Activity;
import android.graphics.Color;

public final class StampMakerActivity extends AppCompatActivity implements OnStampSelectedListener, PickerCallback {
    public static final int REQUEST_CODE = 0;
    // Read by DialogButtonListener (kind 5); carries no setting.
    public static final int INITIAL_VALUE = 0;
    /** The same constant under the name the saved-stamps sheet's dismiss listener reads. */
    public static final int DEFAULT_STAMP_MODE = INITIAL_VALUE;

    public boolean isDirty;

    /** True while the rounded (on an arc) text tool is the one in use; new texts are then rounded. */
    public boolean isSelectedTextItalicRounded;

    /** A background image picked for the stamp; the background switch hands it to the view model. */
    public Bitmap bitmapBackground;

    public RecyclerView stampRecyclerView;

    /**
     * Catalogue of StampAsset items that filterStampsByCategory narrows by category. Reading it
     * before it is assigned throws UninitializedPropertyAccessException, so filtering only works
     * once the catalogue has been set.
     */
    public List stampsByCategory;

    /**
     * Bound in bindViews next to overlapButton, whose clicks go to ToolbarClickListener 0.
     */
    public ImageView overlapIcon;

    /**
     * Handed to the canvas through setSetZoomView in bindViews; clearSelection hides it whenever
     * the selection is dropped.
     */
    public ZoomView zoomView;

    /**
     * The drawing canvas. Nearly every method here reads it, onCreate makes this activity its
     * selection listener, and its element list is what the layers panel, the save sheet and
     * instance-state saving all work on.
     */
    public StampView stampView;

    /**
     * Option row for text elements. updateSelectionUi shows it for a StampText and hides it for
     * every other type; clearSelection and hideSelectionOptions hide it.
     */
    public LinearLayout selectionOptionsRow;

    /**
     * Layers panel. While toggleLayersPreview has it open the tools row is hidden, and the two
     * swap back when it closes.
     */
    public LinearLayout layersPreview;

    /**
     * Rebuilt each time the layers panel opens, over the canvas's element list as it is at that
     * moment.
     */
    public StampLayersAdapter layersAdapter;

    /**
     * Index of the text element being edited, or -1 for none. updateTextStyleButtons sets it,
     * clearSelection resets it, and showTextEditSheet hands it to StampTextSheetFragment.
     */
    public int selectedIndex;

    public StampAsset stampAsset;

    /**
     * Receives the category-filtered list from filterStampsByCategory.
     */
    public StampAdapter stampAdapter;

    /**
     * Option row for polygons, shown only by the StampPolyGon branch of updateSelectionUi.
     */
    public LinearLayout polygonselectionOptionsRow;

    /**
     * Option row for rectangles, shown only by the StampRectangle branch of updateSelectionUi.
     */
    public LinearLayout rectangleselectionOptionsRow;

    /**
     * Option row that updateSelectionUi shows when a StampImage is selected.
     */
    public LinearLayout rectangleselectionOptionsRow1;

    /**
     * Option row for StampCircle elements, which includes ovals.
     */
    public LinearLayout circlselectionOptionsRow;

    /**
     * Option row for lines; updateSelectionUi shows it for a StampLine and clearSelection hides
     * it.
     */
    public LinearLayout lineselectionOptionsRow;

    /**
     * Holds the tool buttons. It is hidden while the layers panel is open and made visible again
     * by showToolsRow, clearSelection, hideSelectionOptions and the closing branch of
     * toggleLayersPreview.
     */
    public RelativeLayout toolsRow;

    /**
     * Holds the layers list; toggleLayersPreview gives it a new adapter, layout manager and drag
     * helper each time the panel opens.
     */
    public RecyclerView layersRecyclerView;

    /**
     * Kept so the helper from the previous opening of the layers panel can be detached before a
     * new one is attached. It is null until the panel first opens.
     */
    public ItemTouchHelper itemTouchHelper;

    /**
     * Closes the layers panel through ToolbarClickListener 2, wired in onCreate.
     */
    public Button closeLayerButton;

    /**
     * Shown whenever updateSelectionUi finds a selected element, whatever its type, and hidden
     * again by clearSelection.
     */
    public LinearLayout layout_aligment;

    public LinearLayout overlapButton;

    /**
     * Checked changes go to StampLineToggleListener 0. updateSelectionUi hides it for straight
     * text and leaves it alone for rounded text; hideSliders hides it together with the sliders.
     */
    public MaterialSwitch switchTextCurveDirection;

    public CustomToolButton textFont;
    public CustomToolButton textExtraButton;
    public CustomToolButton addTextToolButton;
    public CustomToolButton addCircleToolButton;
    public CustomToolButton lineStrokeButton;
    public CustomToolButton lineHeightButton;
    public CustomToolButton lineRotationButton;
    public CustomToolButton lineAlphabutton;
    public CustomToolButton lineDottedbutton;
    public CustomToolButton lineBreakspace;
    public CustomToolButton lineShadow;
    public CustomToolButton lineStrokeBcolorutton;
    public CustomToolButton addOvalToolButton;
    public CustomToolButton addRectangleToolButton;
    public CustomToolButton addPolygonButton;
    public CustomToolButton addShapeToolButton;
    public CustomToolButton addLogoToolButton;
    public CustomToolButton imageRotate;
    public CustomToolButton imageFillColor;
    public CustomToolButton circleStroke;
    public CustomToolButton circleStrokeColor;
    public CustomToolButton rectangleStrokeColor;
    public CustomToolButton circleFillColor;
    public CustomToolButton circleRadius;
    public CustomToolButton circleShadow;
    public CustomToolButton circleAlphaButton;
    public CustomToolButton circleLineBreak;
    public CustomToolButton rectangleLineBreak;
    public CustomToolButton rectangleCorner;
    public CustomToolButton rectangleStroke;
    public CustomToolButton rectangleShadow;
    public CustomToolButton rectangleRadius;
    public CustomToolButton rectangleFillColor;
    public CustomToolButton rectangleHeight;
    public CustomToolButton rectangleRotate;
    public CustomToolButton rectangleAlpha;
    public CustomToolButton addRoundedTextToolButton;
    public CustomToolButton selectStampsToolButton;
    public CustomToolButton backgroundColorPicker;
    public CustomToolButton textColorPicker;
    public CustomToolButton textSpacingButton;
    public CustomToolButton textSizeButton;
    public CustomToolButton textRadiusButton;
    public CustomToolButton textCurveDirectionButton;
    public CustomToolButton rotateTextButton;
    public CustomToolButton boldTextButton;
    public CustomToolButton italicTextButton;
    public CustomToolButton underlineTextButton;
    public CustomToolButton strikeThroughTextButton;
    public CustomToolButton shadowTextButton;
    public CustomToolButton strokeTextButton;
    public CustomToolButton polygontrokeButton;
    public CustomToolButton polygonsideButton;
    public CustomToolButton polygonsideCornerButton;
    public CustomToolButton polygonradiusButton;
    public CustomToolButton polygonStrokeColorButton;
    public CustomToolButton polygonFillColorButton;
    public CustomToolButton polygonRotateButton;
    public CustomToolButton polygonalign;
    public CustomToolButton polygonLineBreak;
    public CustomToolButton polygonShadow;
    public CustomToolButton polygonAlpha;
    public CustomToolButton imageWidth;
    public CustomToolButton imageShadow;
    public CustomToolButton imageAlpha;
    public CustomToolButton selectStampsTemplateToolButton;

    /**
     * Each slider's range is set in onCreate or in one of the setup methods below, and each one
     * gets a StampSliderListener with its own number, 0 through 18, plus this activity.
     */
    public Slider lineStrokeSlider;
    public Slider lineWidthSlider;
    public Slider lineRotationSlider;
    public Slider lineAlphaSlider;
    public Slider lineDottedSpaceSlider;
    public Slider circlestokeSlider;
    public Slider circleradiusSlider;
    public Slider dottedradiusSlider1;
    public Slider circleAlphaSlider;
    public Slider polygonstrokeSlider;
    public Slider polygonsidecountSlider;
    public Slider polygonsidecornerSlider;
    public Slider polygonradiusSlider;
    public Slider polygonrotationSlider;
    public Slider dottedPolygonSlider;
    public Slider polygonAlphaSlider;
    public Slider textSpacingSlider;
    public Slider textSizeSlider;
    public Slider textRadiusSlider;
    public Slider textArcSlider;
    public Slider textRotateSlider;
    public Slider rectangleRotationSlider;
    public Slider rectangleAlphaSlider;
    public Slider rectanglestrokeSlider;
    public Slider rectangleradiusSlider;
    public Slider rectangleraHieghtSlider;
    public Slider rectanglerLineBreakSlider;
    public Slider rectanglecornerRaduisSlider;
    public Slider imageWidthSlider;
    public Slider imageRotateSlider;
    public Slider imageAlphaSlider;

    /**
     * Created on first getValue, through getViewModel. The three StampViewModelSource producers
     * fill ViewModelLazy's slots in order: the ViewModelStore, the factory and the creation
     * extras. Every LiveData this activity posts selected elements to belongs to this model.
     */
    public final ViewModelLazy polygonViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PolygonViewModel.class), new StampViewModelSource(1, this), new StampViewModelSource(0, this), new StampViewModelSource(2, this));
    /**
     * Built the same way for FontDownloadViewModel, with three producers of its own numbered 3 to
     * 5.
     */
    public final ViewModelLazy fontViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FontDownloadViewModel.class), new StampViewModelSource(4, this), new StampViewModelSource(3, this), new StampViewModelSource(5, this));
    /**
     * Request codes that onActivityResult compares against: 1 writes the canvas as PNG, 2 as PDF,
     * into the Uri the result carries.
     */
    public final int exportPngRequestCode = 1;
    public final int exportPdfRequestCode = 2;
    /**
     * Parses the outer StampCollection in deserializeStampList; each element's own JSON is then
     * parsed with a fresh Gson instance.
     */
    public final Gson gson = new Gson();

    /**
     * Starts with no text element recorded as selected.
     */
    public StampMakerActivity() {
        this.selectedIndex = -1;
    }

    /**
     * Replaces the adapter's list with the catalogue entries whose category equals the given one,
     * ignoring case; Locale.ROOT keeps the lowering independent of the device language. Example:
     * category "Round" matches items filed under "ROUND" or "round" but not "Rounded". No match
     * hands an empty list to the adapter. The method is static, so callers pass the activity in.
     */
    public static final void filterStampsByCategory(StampMakerActivity activity, String category) {
        List stampsByCategory = activity.stampsByCategory;
        if (stampsByCategory == null) {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so an unset list
            // ends here with UninitializedPropertyAccessException; the same guard comes before
            // every field read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("stampsByCategory");
            stampsByCategory = null;
        }
        ArrayList filtered = new ArrayList<>();
        // Both sides are lowered on every pass; an item whose category is null throws
        // NullPointerException here and stops the filtering.
        for (Object item : (Iterable) stampsByCategory) {
            String itemCategory = ((StampAsset) item).category;
            Locale locale = Locale.ROOT;
            String lowerItem = itemCategory.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerItem, "toLowerCase(...)");
            String lowerCategory = category.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCategory, "toLowerCase(...)");
            if (lowerItem.equals(lowerCategory)) {
                filtered.add(item);
            }
        }
        StampAdapter stampAdapter = activity.stampAdapter;
        if (stampAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampAdapter");
            stampAdapter = null;
        }
        // setStamps receives the new list even when it is empty.
        stampAdapter.setStamps(filtered);
    }

    /**
     * Calls StampView.addCircle with half the view width less 40 and false; shiftStampRight
     * differs only in passing true. Example: a 1081 px wide view gives 1081 / 2 = 540 by integer
     * division, then 500.
     */
    public final void shiftStampLeft() {
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        stampView.addCircle((float) (stampView.getWidth() / 2) - 40, false);
    }

    /**
     * Same call as shiftStampLeft with the flag set to true.
     */
    public final void shiftStampRight() {
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        stampView.addCircle((float) (stampView.getWidth() / 2) - 40, true);
    }

    /**
     * Appends a polygon centred on the canvas and selects it, then refreshes the tool rows and
     * redraws.
     */
    public final void addPolygon() {
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        // Radius is half the width by integer division, less 40; a 1080 px view gives 500, and a
        // view narrower than 80 px gives a negative value.
        float width = (float) (stampView.getWidth() / 2) - 40;
        float width2 = stampView.getWidth() / 2;
        float height = stampView.getHeight() / 2;
        PointF pointF = new PointF(width2, height);
        // Names count up from the current list size, so with 2 elements already present the new
        // one is "3 - Polygon".
        String name = stampView.stamps.size() + 1 + " - Polygon";
        ShadowStyle shadowStyle = new ShadowStyle();
        Context context = stampView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Arguments, in the order deserializeStampList fills them: gray fill (Color.GRAY), black
        // stroke (Color.BLACK), the radius, stroke width 6, 6 sides, a second radius of 0, no
        // dotted length or spacing, not filled, not dotted, alpha 255, a default ShadowStyle, the
        // context and rotation 0.
        StampPolyGon stampPolyGon = new StampPolyGon(pointF, name, -7829368, -16777216, width, 6.0f, 6, 0.0f, 0.0f, 0.0f, false, false, 255.0f, shadowStyle, context, 0.0f);
        stampView.stamps.add(stampPolyGon);
        // The new element is last, so its index is the size minus 1; it is marked selected before
        // the tool rows are refreshed.
        stampView.selectedIndex = stampView.stamps.size() - 1;
        OnStampSelectedListener onStampSelectedListener = stampView.onStampSelectedListener;
        // The listener must be set, which onCreate does, and must be a StampMakerActivity: a null
        // listener throws NullPointerException and any other listener type throws
        // ClassCastException.
        Intrinsics.checkNotNull(onStampSelectedListener);
        ((StampMakerActivity) onStampSelectedListener).updateSelectionUi();
        // Requests a redraw so the new polygon appears.
        stampView.invalidate();
    }

    /**
     * Adds a stamp from the catalogue (StampBitmapLoader hands it over) as an image element in the
     * middle of the canvas, its longer side 200 px, and selects it. A null bitmap (an asset that
     * could not be read) adds nothing.
     */
    public final void startAirBrushTool(Bitmap bitmap) {
        // Also returns quietly when the canvas field is not bound yet, instead of throwing as the
        // other helpers here do.
        if (bitmap == null || this.stampView == null) {
            return;
        }
        StampView view = this.stampView;
        // Fits the longer side to 200 px, shrinking or enlarging: a 1000x500 bitmap gets 0.2 and a
        // 100x50 one gets 2.
        float scale = 200f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // StampImage's width and height are half the drawn size.
        float halfWidth = bitmap.getWidth() * scale / 2f;
        // Example: 1000x500 at 0.2 gives half sizes 100 and 50, so the element is drawn 200 by
        // 100.
        float halfHeight = bitmap.getHeight() * scale / 2f;
        // Float division keeps the exact centre, so a 1081 px wide view gives 540.5 rather than
        // 540.
        PointF center = new PointF(view.getWidth() / 2f, view.getHeight() / 2f);
        // Arguments: the centre, a name counted from stampsToDraw, Color.GRAY as colour, the two
        // half sizes, rotation 0, the bitmap and alpha 255.
        StampImage image = new StampImage(center, view.stampsToDraw.size() + 1 + " - Stamp", -7829368, halfWidth, halfHeight, 0f, bitmap, 255f);
        view.addStamp(image);
    }

    /**
     * Appends a rectangle centred on the canvas, its width and height each half the view's less
     * 40, selects it, refreshes the tool rows and redraws. Example: a 1080x1920 view gives 500 by
     * 920, centred at (540, 960).
     */
    public final void addRectangle() {
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        float halfWidth = stampView.getWidth() / 2;
        float margin = 40;
        float width = halfWidth - margin;
        StampView stampView2 = this.stampView;
        if (stampView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView2 = null;
        }
        float height = stampView2.getHeight() / 2 - margin;
        PointF pointF = new PointF(stampView.getWidth() / 2, stampView.getHeight() / 2);
        // Arguments in deserializeStampList's order: name, Color.GRAY fill, Color.BLACK stroke,
        // width, height, rotation 0, stroke width 6, corner 0, no dotted length or spacing, not
        // filled, not dotted, alpha 255 and a default ShadowStyle.
        StampRectangle stampRectangle = new StampRectangle(pointF, stampView.stamps.size() + 1 + " - Rectangle", -7829368, -16777216, width, height, 0.0f, 6.0f, 0.0f, 0.0f, 0.0f, false, false, 255.0f, new ShadowStyle());
        stampView.stamps.add(stampRectangle);
        stampView.selectedIndex = stampView.stamps.size() - 1;
        OnStampSelectedListener onStampSelectedListener = stampView.onStampSelectedListener;
        // Same listener rule as in addPolygon: it must be non-null and a StampMakerActivity, or
        // this throws.
        Intrinsics.checkNotNull(onStampSelectedListener);
        ((StampMakerActivity) onStampSelectedListener).updateSelectionUi();
        stampView.invalidate();
    }

    /**
     * Turns saved JSON into live elements. The outer object is a StampCollection whose wrappers
     * each carry a type name and that element's own JSON; each element is rebuilt with its stored
     * values, and then its relative position and size are multiplied into pixels. The list keeps
     * the saved order. Any type other than the five handled throws IllegalArgumentException and
     * stops the whole load, so one unknown element loses them all.
     */
    public final ArrayList deserializeStampList(Context context, String str) {
        // Logs the whole input at error level before parsing.
        Log.e("TAG", "deserializeStampList: ".concat(str));
        // Gson returns null for empty input, so an empty string fails on getStamps with
        // NullPointerException.
        Iterable<StampWrapper> iterableStamps = (Iterable) this.gson.fromJson(str, StampCollection.class).getStamps();
        // Capacity starts at the wrapper count when the stamps form a Collection, otherwise at 10.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableStamps, 10));
        for (StampWrapper stampWrapper : iterableStamps) {
            Intrinsics.checkNotNullParameter(stampWrapper, "wrapper");
            // Saved positions and sizes are relative; they are scaled by the smaller screen side.
            int smallerDimension = context.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            // Uses the width unless it is at least the height, then the height minus 20. Example:
            // 1080x2340 gives 1080; 2340x1080 gives 1060; a square 1080x1080 also gives 1060.
            if (smallerDimension >= heightPixels) {
                smallerDimension = (int) (heightPixels - 20.0f);
            }
            String type = stampWrapper.getType();
            // A null type name throws NullPointerException from the string switch.
            switch (type) {
                case "StampText": {
                    Handler handler = StampText.fontHandler;
                    String stampData = stampWrapper.getStampData();
                    Intrinsics.checkNotNullParameter(stampData, "json");
                    SerializableStampText serializableStampText = new Gson().fromJson(stampData, SerializableStampText.class);
                    Map map = serializableStampText.getPosition();
                    Intrinsics.checkNotNullParameter(map, "map");
                    // Missing x or y keys fall back to 0, which stays 0 after scaling.
                    Float f = (Float) map.get("x");
                    float fFloatValue = f != null ? f.floatValue() : 0.0f;
                    Float f2 = (Float) map.get("y");
                    PointF pointF = new PointF(fFloatValue, f2 != null ? f2.floatValue() : 0.0f);
                    Log.e("TAG", "fromJson :  " + serializableStampText.getFontFamilyName());
                    // valueOf needs an exact enum name such as ALIGN_CENTER; any other text throws
                    // IllegalArgumentException.
                    Layout.Alignment alignment = Layout.Alignment.valueOf(serializableStampText.getAlignment());
                    // Built with StampText.defaultTypeface; the saved family name is passed along
                    // as its own argument.
                    StampText stampText = new StampText(serializableStampText.getText(), pointF, serializableStampText.getColor(), serializableStampText.getSize(), serializableStampText.isRounded(), serializableStampText.getRotation(), serializableStampText.getRadius(), serializableStampText.getArc(), serializableStampText.getSpacing(), serializableStampText.isBold(), serializableStampText.isItalic(), serializableStampText.isUnderline(), serializableStampText.isStrikeThrough(), serializableStampText.getShadow(), serializableStampText.getStrokeWidth(), serializableStampText.getStrokeColor(), StampText.defaultTypeface, alignment, serializableStampText.isBottomCurve(), serializableStampText.getFontFamilyName(), serializableStampText.getType());
                    // With a family name saved, the font is requested from the provider whose
                    // authority and package FontDownloadViewModel holds;
                    // ViewInflater.createFileName receives a name prefix, the family and a suffix
                    // fixing weight 400, width 10, non-italic and best effort, and its result is
                    // the query.
                    if (serializableStampText.getFontFamilyName() != null) {
                        String fontQuery = ViewInflater.createFileName("name=", serializableStampText.getFontFamilyName(), "&weight=400&width=10&italic=0.0&besteffort=true");
                        // requestFont returns at once; FontLoadCallback gets the outcome later on
                        // StampText.fontHandler, after this element has already been scaled and
                        // returned.
                        FontsContractCompat.requestFont(context, new FontRequest(FontDownloadViewModel.PROVIDER_AUTHORITY, FontDownloadViewModel.PROVIDER_PACKAGE, fontQuery, java.util.Collections.emptyList()), new FontLoadCallback(stampText, 0), StampText.fontHandler);
                    } else {
                        Typeface.defaultFromStyle(serializableStampText.getFontStyle());
                    }
                    // Example: x 0.5 and a text size of 0.05 with a factor of 1080 become 540 px
                    // and 54 px.
                    stampText.position.x *= smallerDimension;
                    stampText.position.y *= smallerDimension;
                    stampText.textSize *= smallerDimension;
                    // Runs after the size is scaled, so the layout is built from the pixel size
                    // rather than the stored fraction.
                    stampText.rebuildLayout();
                    arrayList.add(stampText);
                    break;
                }
                case "StampCircle": {
                    String stampData = stampWrapper.getStampData();
                    Intrinsics.checkNotNullParameter(stampData, "json");
                    SerializableStampCircle serializableStampCircle = new Gson().fromJson(stampData, SerializableStampCircle.class);
                    Map map = serializableStampCircle.getPosition();
                    Intrinsics.checkNotNullParameter(map, "map");
                    Float f = (Float) map.get("x");
                    float fFloatValue = f != null ? f.floatValue() : 0.0f;
                    Float f2 = (Float) map.get("y");
                    PointF pointF = new PointF(fFloatValue, f2 != null ? f2.floatValue() : 0.0f);
                    // Argument order follows the circle getters: name, fill, stroke colour,
                    // radius, stroke width, dotted length and spacing, filled and dotted flags,
                    // alpha, shadow, the oval flag and the context.
                    StampCircle stampCircle = new StampCircle(pointF, serializableStampCircle.getName(), serializableStampCircle.getColor(), serializableStampCircle.getStrokeColor(), serializableStampCircle.getRadius(), serializableStampCircle.getStrokeWidth(), serializableStampCircle.getStrokeDotted(), serializableStampCircle.getStrokeDottedSpace(), serializableStampCircle.isFilled(), serializableStampCircle.isStokeDotted(), serializableStampCircle.getAlpha(), serializableStampCircle.getShadow(), serializableStampCircle.isOval(), context);
                    stampCircle.position.x *= smallerDimension;
                    stampCircle.position.y *= smallerDimension;
                    // Only position and radius are scaled; stroke width and dotted spacing keep
                    // their stored values.
                    stampCircle.radius *= smallerDimension;
                    arrayList.add(stampCircle);
                    break;
                }
                case "StampImage": {
                    String stampData = stampWrapper.getStampData();
                    Intrinsics.checkNotNullParameter(stampData, "json");
                    SerializableStampImage serializableStampImage = new Gson().fromJson(stampData, SerializableStampImage.class);
                    Map map = serializableStampImage.getPosition();
                    Intrinsics.checkNotNullParameter(map, "map");
                    Float f = (Float) map.get("x");
                    float fFloatValue = f != null ? f.floatValue() : 0.0f;
                    Float f2 = (Float) map.get("y");
                    PointF pointF = new PointF(fFloatValue, f2 != null ? f2.floatValue() : 0.0f);
                    String base64 = serializableStampImage.getBitmap();
                    Intrinsics.checkNotNullParameter(base64, "base64");
                    // The image travels inside the JSON as Base64 with DEFAULT flags; malformed
                    // Base64 throws IllegalArgumentException.
                    byte[] bArrDecode = Base64.decode(base64, 0);
                    Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.length);
                    // decodeByteArray returns null for bytes it cannot read, and this check then
                    // throws NullPointerException, ending the load.
                    Intrinsics.checkNotNullExpressionValue(bitmapDecodeByteArray, "decodeByteArray(...)");
                    StampImage stampImage = new StampImage(pointF, serializableStampImage.getName(), serializableStampImage.getColor(), serializableStampImage.getWidth(), serializableStampImage.getHeight(), serializableStampImage.getRotation(), bitmapDecodeByteArray, serializableStampImage.getAlpha(), serializableStampImage.getShadow());
                    stampImage.position.x *= smallerDimension;
                    stampImage.position.y *= smallerDimension;
                    // Width and height scale with the same factor as the position; rotation, alpha
                    // and colour stay as stored.
                    stampImage.width *= smallerDimension;
                    stampImage.height *= smallerDimension;
                    arrayList.add(stampImage);
                    break;
                }
                case "StampRectangle": {
                    String stampData = stampWrapper.getStampData();
                    Intrinsics.checkNotNullParameter(stampData, "json");
                    SerializableStampRectangle serializableStampRectangle = new Gson().fromJson(stampData, SerializableStampRectangle.class);
                    Map map = serializableStampRectangle.getPosition();
                    Intrinsics.checkNotNullParameter(map, "map");
                    Float f = (Float) map.get("x");
                    float fFloatValue = f != null ? f.floatValue() : 0.0f;
                    Float f2 = (Float) map.get("y");
                    PointF pointF = new PointF(fFloatValue, f2 != null ? f2.floatValue() : 0.0f);
                    String name = serializableStampRectangle.getName();
                    int color = serializableStampRectangle.getColor();
                    int strokeColor = serializableStampRectangle.getStrokeColor();
                    float width = serializableStampRectangle.getWidth();
                    float height = serializableStampRectangle.getHeight();
                    float rotation = serializableStampRectangle.getRotation();
                    float strokeWidth = serializableStampRectangle.getStrokeWidth();
                    float fCorner = serializableStampRectangle.getCorner();
                    float strokeDotted = serializableStampRectangle.getStrokeDotted();
                    float strokeDottedSpace = serializableStampRectangle.getStrokeDottedSpace();
                    boolean zIsFilled = serializableStampRectangle.isFilled();
                    boolean zIsStrokeDotted = serializableStampRectangle.isStrokeDotted();
                    float alpha = serializableStampRectangle.getAlpha();
                    ShadowStyle shadow = serializableStampRectangle.getShadow();
                    // Built from the locals above, in the constructor's order.
                    StampRectangle stampRectangle = new StampRectangle(pointF, name, color, strokeColor, width, height, rotation, strokeWidth, fCorner, strokeDotted, strokeDottedSpace, zIsFilled, zIsStrokeDotted, alpha, shadow);
                    stampRectangle.getPosition().x *= smallerDimension;
                    stampRectangle.getPosition().y *= smallerDimension;
                    // The rectangle exposes position and size through accessors, so height and
                    // width are scaled with get-and-set pairs rather than field updates.
                    stampRectangle.setHeight(stampRectangle.getHeight() * smallerDimension);
                    stampRectangle.setWidth(stampRectangle.getWidth() * smallerDimension);
                    arrayList.add(stampRectangle);
                    break;
                }
                case "StampPolyGon": {
                    String stampData = stampWrapper.getStampData();
                    Intrinsics.checkNotNullParameter(stampData, "json");
                    SerializableStampPolyGon serializableStampPolyGon = new Gson().fromJson(stampData, SerializableStampPolyGon.class);
                    Map map = serializableStampPolyGon.getPosition();
                    Intrinsics.checkNotNullParameter(map, "map");
                    Float f = (Float) map.get("x");
                    float fFloatValue = f != null ? f.floatValue() : 0.0f;
                    Float f2 = (Float) map.get("y");
                    PointF pointF = new PointF(fFloatValue, f2 != null ? f2.floatValue() : 0.0f);
                    // Arguments follow the polygon getters, with the context second to last and
                    // rotation last, the same order addPolygon uses.
                    StampPolyGon stampPolyGon = new StampPolyGon(pointF, serializableStampPolyGon.getName(), serializableStampPolyGon.getColor(), serializableStampPolyGon.getStrokeColor(), serializableStampPolyGon.getRadius(), serializableStampPolyGon.getStrokeWidth(), serializableStampPolyGon.getSides(), serializableStampPolyGon.getRadius1(), serializableStampPolyGon.getStrokeDotted(), serializableStampPolyGon.getStrokeDottedSpace(), serializableStampPolyGon.isFilled(), serializableStampPolyGon.isStrokeDotted(), serializableStampPolyGon.getAlpha(), serializableStampPolyGon.getShadow(), context, serializableStampPolyGon.getRotation());
                    stampPolyGon.position.x *= smallerDimension;
                    stampPolyGon.position.y *= smallerDimension;
                    // Only position and radius are scaled; the second radius and the stroke values
                    // keep their stored values.
                    stampPolyGon.radius *= smallerDimension;
                    arrayList.add(stampPolyGon);
                    break;
                }
                // Any other type name lands here, so one unknown element fails the whole list.
                default:
                    throw new IllegalArgumentException("Unknown Stamp type");
            }
        }
        // Returned in file order; onCreate appends it to the canvas.
        return arrayList;
    }

    /**
     * Returns the shared PolygonViewModel, creating it on first use; all element LiveData this
     * screen posts to come from here.
     */
    public final PolygonViewModel getViewModel() {
        return (PolygonViewModel) this.polygonViewModelLazy.getValue();
    }

    /**
     * Hides the layers panel; hiding an already hidden panel changes nothing.
     */
    public final void hideLayersPreview() {
        LinearLayout linearLayout = this.layersPreview;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layersPreview");
            linearLayout = null;
        }
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Makes the tools row visible again after a selection or after the layers panel closes.
     */
    public final void showToolsRow() {
        RelativeLayout relativeLayout = this.toolsRow;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsRow");
            relativeLayout = null;
        }
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up every view this screen uses and stores it in its field, so it must run after
     * setContentView and before any method that reads those fields. Six tool buttons get their
     * click listeners here instead of in onCreate, each a ToolbarClickListener with its own
     * number.
     */
    public final void bindViews() {
        this.toolsRow = (RelativeLayout) findViewById(2131364714);
        this.layout_aligment = (LinearLayout) findViewById(2131363344);
        View viewFindViewById = findViewById(2131362291);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        ((CustomToolButton) viewFindViewById).setOnClickListener(new ToolbarClickListener(7, this));
        View viewFindViewById2 = findViewById(2131362294);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        ((CustomToolButton) viewFindViewById2).setOnClickListener(new ToolbarClickListener(8, this));
        View viewFindViewById3 = findViewById(2131362296);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        ((CustomToolButton) viewFindViewById3).setOnClickListener(new ToolbarClickListener(9, this));
        View viewFindViewById4 = findViewById(2131362295);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        ((CustomToolButton) viewFindViewById4).setOnClickListener(new ToolbarClickListener(10, this));
        View viewFindViewById5 = findViewById(2131362293);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        ((CustomToolButton) viewFindViewById5).setOnClickListener(new ToolbarClickListener(11, this));
        View viewFindViewById6 = findViewById(2131362292);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        ((CustomToolButton) viewFindViewById6).setOnClickListener(new ToolbarClickListener(12, this));
        this.overlapButton = (LinearLayout) findViewById(2131363804);
        this.overlapIcon = (ImageView) findViewById(2131363066);
        // stampView is assigned before setSetZoomView, which receives the zoom view looked up just
        // before.
        this.stampView = (StampView) findViewById(2131364414);
        ZoomView zoomView = (ZoomView) findViewById(2131364952);
        this.zoomView = zoomView;
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        if (zoomView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoomView");
            zoomView = null;
        }
        stampView.setSetZoomView(zoomView);
        // The remaining lookups only assign fields; listeners and ranges for them are set later in
        // onCreate and in the setup methods.
        this.layersPreview = (LinearLayout) findViewById(2131363298);
        this.closeLayerButton = (Button) findViewById(2131362336);
        this.addTextToolButton = (CustomToolButton) findViewById(2131361988);
        this.addCircleToolButton = (CustomToolButton) findViewById(2131361974);
        this.lineStrokeButton = (CustomToolButton) findViewById(2131363405);
        this.lineHeightButton = (CustomToolButton) findViewById(2131363407);
        this.lineRotationButton = (CustomToolButton) findViewById(2131363384);
        this.lineAlphabutton = (CustomToolButton) findViewById(2131363383);
        this.lineDottedbutton = (CustomToolButton) findViewById(2131361818);
        this.lineBreakspace = (CustomToolButton) findViewById(2131361819);
        this.lineShadow = (CustomToolButton) findViewById(2131363385);
        this.lineStrokeBcolorutton = (CustomToolButton) findViewById(2131363399);
        this.lineStrokeSlider = (Slider) findViewById(2131363404);
        this.lineWidthSlider = (Slider) findViewById(2131363406);
        this.lineRotationSlider = (Slider) findViewById(2131363401);
        this.lineAlphaSlider = (Slider) findViewById(2131363382);
        this.lineDottedSpaceSlider = (Slider) findViewById(2131363400);
        this.addRectangleToolButton = (CustomToolButton) findViewById(2131361984);
        this.addOvalToolButton = (CustomToolButton) findViewById(2131361980);
        this.addShapeToolButton = (CustomToolButton) findViewById(2131361986);
        this.addPolygonButton = (CustomToolButton) findViewById(2131361982);
        this.addLogoToolButton = (CustomToolButton) findViewById(2131361979);
        this.circleStroke = (CustomToolButton) findViewById(2131362324);
        this.circleStrokeColor = (CustomToolButton) findViewById(2131362321);
        this.rectangleStrokeColor = (CustomToolButton) findViewById(2131364022);
        this.circleFillColor = (CustomToolButton) findViewById(2131362319);
        this.circleRadius = (CustomToolButton) findViewById(2131362320);
        this.circleLineBreak = (CustomToolButton) findViewById(2131362315);
        this.rectangleLineBreak = (CustomToolButton) findViewById(2131364006);
        this.rectangleCorner = (CustomToolButton) findViewById(2131364004);
        this.rectangleStroke = (CustomToolButton) findViewById(2131361835);
        this.rectangleShadow = (CustomToolButton) findViewById(2131364009);
        this.circleShadow = (CustomToolButton) findViewById(2131362316);
        this.circleAlphaButton = (CustomToolButton) findViewById(2131362318);
        this.polygonradiusButton = (CustomToolButton) findViewById(2131363904);
        this.polygonStrokeColorButton = (CustomToolButton) findViewById(2131363910);
        this.polygonFillColorButton = (CustomToolButton) findViewById(2131363903);
        this.polygonRotateButton = (CustomToolButton) findViewById(2131363897);
        this.polygonalign = (CustomToolButton) findViewById(2131363900);
        this.selectStampsTemplateToolButton = (CustomToolButton) findViewById(2131364250);
        this.polygonLineBreak = (CustomToolButton) findViewById(2131363896);
        this.polygonShadow = (CustomToolButton) findViewById(2131363898);
        this.polygonAlpha = (CustomToolButton) findViewById(2131363901);
        this.rectangleRadius = (CustomToolButton) findViewById(2131364015);
        this.rectangleHeight = (CustomToolButton) findViewById(2131364013);
        this.rectangleRotate = (CustomToolButton) findViewById(2131364008);
        this.rectangleAlpha = (CustomToolButton) findViewById(2131364002);
        this.rectangleFillColor = (CustomToolButton) findViewById(2131364012);
        this.layersRecyclerView = (RecyclerView) findViewById(2131363299);
        this.textFont = (CustomToolButton) findViewById(2131364545);
        this.textExtraButton = (CustomToolButton) findViewById(2131364541);
        this.addRoundedTextToolButton = (CustomToolButton) findViewById(2131361985);
        this.selectStampsToolButton = (CustomToolButton) findViewById(2131364251);
        this.backgroundColorPicker = (CustomToolButton) findViewById(2131362105);
        this.textColorPicker = (CustomToolButton) findViewById(2131364537);
        this.textSpacingButton = (CustomToolButton) findViewById(2131364573);
        this.textSizeButton = (CustomToolButton) findViewById(2131364569);
        this.textRadiusButton = (CustomToolButton) findViewById(2131364554);
        this.textCurveDirectionButton = (CustomToolButton) findViewById(2131364539);
        this.rotateTextButton = (CustomToolButton) findViewById(2131364123);
        this.boldTextButton = (CustomToolButton) findViewById(2131364530);
        this.italicTextButton = (CustomToolButton) findViewById(2131364548);
        this.underlineTextButton = (CustomToolButton) findViewById(2131364579);
        this.strikeThroughTextButton = (CustomToolButton) findViewById(2131364576);
        this.shadowTextButton = (CustomToolButton) findViewById(2131364563);
        this.strokeTextButton = (CustomToolButton) findViewById(2131364577);
        this.polygontrokeButton = (CustomToolButton) findViewById(2131363909);
        this.polygonsideButton = (CustomToolButton) findViewById(2131364305);
        this.polygonsideCornerButton = (CustomToolButton) findViewById(2131363895);
        this.polygonradiusButton = (CustomToolButton) findViewById(2131363904);
        this.imageWidth = (CustomToolButton) findViewById(2131363073);
        this.imageShadow = (CustomToolButton) findViewById(2131362981);
        this.imageRotate = (CustomToolButton) findViewById(2131362980);
        this.imageAlpha = (CustomToolButton) findViewById(2131363062);
        this.imageFillColor = (CustomToolButton) findViewById(2131363064);
        this.textSpacingSlider = (Slider) findViewById(2131364574);
        this.circlestokeSlider = (Slider) findViewById(2131362325);
        this.circleradiusSlider = (Slider) findViewById(2131362322);
        this.imageWidthSlider = (Slider) findViewById(2131363074);
        this.imageRotateSlider = (Slider) findViewById(2131363067);
        this.imageAlphaSlider = (Slider) findViewById(2131363063);
        this.rectanglestrokeSlider = (Slider) findViewById(2131364021);
        this.rectangleradiusSlider = (Slider) findViewById(2131364016);
        this.rectangleraHieghtSlider = (Slider) findViewById(2131364014);
        this.rectangleRotationSlider = (Slider) findViewById(2131364017);
        this.rectangleAlphaSlider = (Slider) findViewById(2131364003);
        this.rectanglerLineBreakSlider = (Slider) findViewById(2131362605);
        this.rectanglecornerRaduisSlider = (Slider) findViewById(2131364011);
        this.dottedradiusSlider1 = (Slider) findViewById(2131362604);
        this.circleAlphaSlider = (Slider) findViewById(2131362045);
        this.polygonstrokeSlider = (Slider) findViewById(2131363911);
        this.polygonsidecountSlider = (Slider) findViewById(2131363908);
        this.polygonsidecornerSlider = (Slider) findViewById(2131363902);
        this.polygonradiusSlider = (Slider) findViewById(2131363905);
        this.polygonrotationSlider = (Slider) findViewById(2131363906);
        this.dottedPolygonSlider = (Slider) findViewById(2131362603);
        this.polygonAlphaSlider = (Slider) findViewById(2131362042);
        this.textSizeSlider = (Slider) findViewById(2131364570);
        this.textRadiusSlider = (Slider) findViewById(2131364555);
        this.textArcSlider = (Slider) findViewById(2131364525);
        this.textRotateSlider = (Slider) findViewById(2131364560);
        // updateSelectionUi shows exactly one of these option rows for each element type and hides
        // the other five.
        this.selectionOptionsRow = (LinearLayout) findViewById(2131364263);
        this.circlselectionOptionsRow = (LinearLayout) findViewById(2131362323);
        this.rectangleselectionOptionsRow = (LinearLayout) findViewById(2131364019);
        this.polygonselectionOptionsRow = (LinearLayout) findViewById(2131363907);
        this.lineselectionOptionsRow = (LinearLayout) findViewById(2131363403);
        this.rectangleselectionOptionsRow1 = (LinearLayout) findViewById(2131364020);
        this.switchTextCurveDirection = (MaterialSwitch) findViewById(2131364469);
    }

    /**
     * Hides the text and shape option rows and the layers panel, and shows the tools row. The line
     * row is not touched here, unlike in clearSelection.
     */
    public final void hideSelectionOptions() {
        LinearLayout linearLayout = this.selectionOptionsRow;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
            linearLayout = null;
        }
        linearLayout.setVisibility(View.GONE);
        LinearLayout linearLayout3 = this.circlselectionOptionsRow;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
            linearLayout3 = null;
        }
        linearLayout3.setVisibility(View.GONE);
        LinearLayout linearLayout4 = this.rectangleselectionOptionsRow;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
            linearLayout4 = null;
        }
        linearLayout4.setVisibility(View.GONE);
        LinearLayout linearLayout5 = this.rectangleselectionOptionsRow1;
        if (linearLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
            linearLayout5 = null;
        }
        linearLayout5.setVisibility(View.GONE);
        LinearLayout linearLayout6 = this.polygonselectionOptionsRow;
        if (linearLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
            linearLayout6 = null;
        }
        linearLayout6.setVisibility(View.GONE);
        // The layers panel is hidden before the tools row comes back, so the two never show
        // together.
        hideLayersPreview();
        RelativeLayout relativeLayout = this.toolsRow;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsRow");
            relativeLayout = null;
        }
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the text sheet for the element at index when it is a StampText and matches the
     * underline and strike-through buttons to it; other element types are ignored. index must lie
     * within stampsToDraw, since the element is read before any range check.
     */
    public final void updateTextStyleButtons(int index) {
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        Stamp stampElement = (Stamp) stampView.getStampsToDraw().get(index);
        if (stampElement instanceof StampText) {
            // Recorded before the sheet opens because showTextEditSheet passes selectedIndex on to
            // the sheet.
            this.selectedIndex = index;
            String text;
            if (index >= 0) {
                StampView stampView2 = this.stampView;
                if (stampView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView2 = null;
                }
                if (index < stampView2.getStampsToDraw().size()) {
                    text = ((StampText) stampElement).text;
                } else {
                    text = "";
                }
            } else {
                text = "";
            }
            // The sheet receives the element's current text.
            showTextEditSheet(text);
            StampText stampText = (StampText) stampElement;
            // Rounded text hides underline and strike-through and returns before syncing their
            // selected state, so those buttons keep whatever state they had.
            if (stampText.isRounded) {
                CustomToolButton customToolButton2 = this.underlineTextButton;
                if (customToolButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                    customToolButton2 = null;
                }
                customToolButton2.setVisibility(View.GONE);
                CustomToolButton customToolButton3 = this.strikeThroughTextButton;
                if (customToolButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                    customToolButton3 = null;
                }
                customToolButton3.setVisibility(View.GONE);
                return;
            }
            CustomToolButton customToolButton4 = this.underlineTextButton;
            if (customToolButton4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                customToolButton4 = null;
            }
            customToolButton4.setVisibility(View.VISIBLE);
            CustomToolButton customToolButton5 = this.strikeThroughTextButton;
            if (customToolButton5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                customToolButton5 = null;
            }
            customToolButton5.setVisibility(View.VISIBLE);
            CustomToolButton customToolButton6 = this.underlineTextButton;
            if (customToolButton6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                customToolButton6 = null;
            }
            // For straight text the two toggles mirror the element's underline and strike-through
            // flags.
            customToolButton6.setSelectedState(stampText.isUnderline);
            CustomToolButton customToolButton7 = this.strikeThroughTextButton;
            if (customToolButton7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                customToolButton7 = null;
            }
            customToolButton7.setSelectedState(stampText.isStrikeThrough);
        }
    }

    /**
     * Rebuilds the tool area for the element StampView reports as selected. All tool buttons are
     * cleared first; then the branch for the element's type shows its one option row, hides the
     * other five, posts the element to the view model and marks the tool button tied to that type.
     * With no selection only the clearing happens.
     */
    public final void updateSelectionUi() {
        deselectAllTools();
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        // A null index means nothing is selected; the buttons stay cleared and the rows keep their
        // current visibility.
        Number selectedStampIndex = stampView.getSelectedStampIndex();
        if (selectedStampIndex != null) {
            int iIntValue = selectedStampIndex.intValue();
            StampView stampView2 = this.stampView;
            if (stampView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                stampView2 = null;
            }
            // The index is used on stampsToDraw, so it must be a valid position in that list.
            Stamp stampElement = (Stamp) stampView2.getStampsToDraw().get(iIntValue);
            LinearLayout linearLayout2 = this.layout_aligment;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layout_aligment");
                linearLayout2 = null;
            }
            // Shown for every element type.
            linearLayout2.setVisibility(View.VISIBLE);
            if (stampElement instanceof StampText) {
                StampText stampText = (StampText) stampElement;
                // Rounded text marks the rounded-text tool and straight text marks the plain text
                // tool.
                if (stampText.isRounded) {
                    CustomToolButton customToolButton = this.addRoundedTextToolButton;
                    if (customToolButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addRoundedTextToolButton");
                        customToolButton = null;
                    }
                    customToolButton.setSelectedState(true);
                } else {
                    CustomToolButton customToolButton2 = this.addTextToolButton;
                    if (customToolButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addTextToolButton");
                        customToolButton2 = null;
                    }
                    customToolButton2.setSelectedState(true);
                }
                LinearLayout linearLayout3 = this.selectionOptionsRow;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
                    linearLayout3 = null;
                }
                linearLayout3.setVisibility(View.VISIBLE);
                LinearLayout linearLayout4 = this.circlselectionOptionsRow;
                if (linearLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
                    linearLayout4 = null;
                }
                linearLayout4.setVisibility(View.GONE);
                LinearLayout linearLayout5 = this.polygonselectionOptionsRow;
                if (linearLayout5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
                    linearLayout5 = null;
                }
                linearLayout5.setVisibility(View.GONE);
                LinearLayout linearLayout36 = this.rectangleselectionOptionsRow;
                if (linearLayout36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
                    linearLayout36 = null;
                }
                linearLayout36.setVisibility(View.GONE);
                LinearLayout linearLayout37 = this.rectangleselectionOptionsRow1;
                if (linearLayout37 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
                    linearLayout37 = null;
                }
                linearLayout37.setVisibility(View.GONE);
                LinearLayout linearLayout38 = this.lineselectionOptionsRow;
                if (linearLayout38 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
                    linearLayout38 = null;
                }
                linearLayout38.setVisibility(View.GONE);
                StampView stampView3 = this.stampView;
                if (stampView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView3 = null;
                }
                // Posts the same reference getSelectedText returned; nothing is posted when it
                // returns null.
                StampText selectedText = stampView3.getSelectedText();
                if (selectedText != null) {
                    getViewModel().textLive.setValue(selectedText);
                }
                // Straight text, or no text found, shows the colour, rotation, spacing and size
                // tools and hides the radius button, the curve-direction button and its switch,
                // which this code shows only for rounded text.
                if (selectedText == null || !selectedText.isRounded) {
                    CustomToolButton customToolButton3 = this.textColorPicker;
                    if (customToolButton3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
                        customToolButton3 = null;
                    }
                    customToolButton3.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton4 = this.rotateTextButton;
                    if (customToolButton4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rotateTextButton");
                        customToolButton4 = null;
                    }
                    customToolButton4.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton5 = this.textSpacingButton;
                    if (customToolButton5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textSpacingButton");
                        customToolButton5 = null;
                    }
                    customToolButton5.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton6 = this.textSizeButton;
                    if (customToolButton6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textSizeButton");
                        customToolButton6 = null;
                    }
                    customToolButton6.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton7 = this.textRadiusButton;
                    if (customToolButton7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textRadiusButton");
                        customToolButton7 = null;
                    }
                    customToolButton7.setVisibility(View.GONE);
                    CustomToolButton customToolButton8 = this.textCurveDirectionButton;
                    if (customToolButton8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textCurveDirectionButton");
                        customToolButton8 = null;
                    }
                    customToolButton8.setVisibility(View.GONE);
                    MaterialSwitch materialSwitch = this.switchTextCurveDirection;
                    if (materialSwitch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                        materialSwitch = null;
                    }
                    materialSwitch.setVisibility(View.GONE);
                } else {
                    CustomToolButton customToolButton9 = this.textColorPicker;
                    if (customToolButton9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
                        customToolButton9 = null;
                    }
                    customToolButton9.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton10 = this.rotateTextButton;
                    if (customToolButton10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rotateTextButton");
                        customToolButton10 = null;
                    }
                    customToolButton10.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton11 = this.textSpacingButton;
                    if (customToolButton11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textSpacingButton");
                        customToolButton11 = null;
                    }
                    customToolButton11.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton12 = this.textSizeButton;
                    if (customToolButton12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textSizeButton");
                        customToolButton12 = null;
                    }
                    customToolButton12.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton13 = this.textRadiusButton;
                    if (customToolButton13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textRadiusButton");
                        customToolButton13 = null;
                    }
                    customToolButton13.setVisibility(View.VISIBLE);
                    CustomToolButton customToolButton14 = this.textCurveDirectionButton;
                    if (customToolButton14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textCurveDirectionButton");
                        customToolButton14 = null;
                    }
                    customToolButton14.setVisibility(View.VISIBLE);
                }
                // Unlike the shape branches, the text branch leaves the layers panel as it is.
                showToolsRow();
            } else if (stampElement instanceof StampCircle) {
                LinearLayout linearLayout6 = this.circlselectionOptionsRow;
                if (linearLayout6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
                    linearLayout6 = null;
                }
                linearLayout6.setVisibility(View.VISIBLE);
                LinearLayout linearLayout31 = this.selectionOptionsRow;
                if (linearLayout31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
                    linearLayout31 = null;
                }
                linearLayout31.setVisibility(View.GONE);
                LinearLayout linearLayout32 = this.rectangleselectionOptionsRow;
                if (linearLayout32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
                    linearLayout32 = null;
                }
                linearLayout32.setVisibility(View.GONE);
                LinearLayout linearLayout33 = this.rectangleselectionOptionsRow1;
                if (linearLayout33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
                    linearLayout33 = null;
                }
                linearLayout33.setVisibility(View.GONE);
                LinearLayout linearLayout34 = this.polygonselectionOptionsRow;
                if (linearLayout34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
                    linearLayout34 = null;
                }
                linearLayout34.setVisibility(View.GONE);
                LinearLayout linearLayout35 = this.lineselectionOptionsRow;
                if (linearLayout35 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
                    linearLayout35 = null;
                }
                linearLayout35.setVisibility(View.GONE);
                StampView stampView4 = this.stampView;
                if (stampView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView4 = null;
                }
                // onColorSelected later edits whatever circleLive holds; nothing is posted when
                // getSelectedCircle returns null.
                StampCircle selectedCircle = stampView4.getSelectedCircle();
                if (selectedCircle != null) {
                    getViewModel().circleLive.setValue(selectedCircle);
                }
                showToolsRow();
                hideLayersPreview();
                CustomToolButton customToolButton15 = this.addShapeToolButton;
                if (customToolButton15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
                    customToolButton15 = null;
                }
                customToolButton15.setSelectedState(true);
            } else if (stampElement instanceof StampRectangle) {
                LinearLayout linearLayout7 = this.rectangleselectionOptionsRow;
                if (linearLayout7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
                    linearLayout7 = null;
                }
                linearLayout7.setVisibility(View.VISIBLE);
                LinearLayout linearLayout8 = this.rectangleselectionOptionsRow1;
                if (linearLayout8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
                    linearLayout8 = null;
                }
                linearLayout8.setVisibility(View.GONE);
                LinearLayout linearLayout9 = this.lineselectionOptionsRow;
                if (linearLayout9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
                    linearLayout9 = null;
                }
                linearLayout9.setVisibility(View.GONE);
                LinearLayout linearLayout10 = this.circlselectionOptionsRow;
                if (linearLayout10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
                    linearLayout10 = null;
                }
                linearLayout10.setVisibility(View.GONE);
                LinearLayout linearLayout11 = this.selectionOptionsRow;
                if (linearLayout11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
                    linearLayout11 = null;
                }
                linearLayout11.setVisibility(View.GONE);
                LinearLayout linearLayout12 = this.polygonselectionOptionsRow;
                if (linearLayout12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
                    linearLayout12 = null;
                }
                linearLayout12.setVisibility(View.GONE);
                StampView stampView5 = this.stampView;
                if (stampView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView5 = null;
                }
                StampRectangle selectedRectangle = stampView5.getSelectedRectangle();
                if (selectedRectangle != null) {
                    getViewModel().rectangleLive.setValue(selectedRectangle);
                }
                showToolsRow();
                hideLayersPreview();
                CustomToolButton customToolButton16 = this.addShapeToolButton;
                if (customToolButton16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
                    customToolButton16 = null;
                }
                customToolButton16.setSelectedState(true);
            } else if (stampElement instanceof StampImage) {
                LinearLayout linearLayout13 = this.rectangleselectionOptionsRow1;
                if (linearLayout13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
                    linearLayout13 = null;
                }
                linearLayout13.setVisibility(View.VISIBLE);
                LinearLayout linearLayout14 = this.lineselectionOptionsRow;
                if (linearLayout14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
                    linearLayout14 = null;
                }
                linearLayout14.setVisibility(View.GONE);
                LinearLayout linearLayout15 = this.rectangleselectionOptionsRow;
                if (linearLayout15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
                    linearLayout15 = null;
                }
                linearLayout15.setVisibility(View.GONE);
                LinearLayout linearLayout16 = this.circlselectionOptionsRow;
                if (linearLayout16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
                    linearLayout16 = null;
                }
                linearLayout16.setVisibility(View.GONE);
                LinearLayout linearLayout17 = this.polygonselectionOptionsRow;
                if (linearLayout17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
                    linearLayout17 = null;
                }
                linearLayout17.setVisibility(View.GONE);
                LinearLayout linearLayout18 = this.selectionOptionsRow;
                if (linearLayout18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
                    linearLayout18 = null;
                }
                linearLayout18.setVisibility(View.GONE);
                StampView stampView6 = this.stampView;
                if (stampView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView6 = null;
                }
                StampImage selectedImage = stampView6.getSelectedImage();
                if (selectedImage != null) {
                    getViewModel().imageLive.setValue(selectedImage);
                }
                showToolsRow();
                hideLayersPreview();
                CustomToolButton customToolButton17 = this.addLogoToolButton;
                if (customToolButton17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addLogoToolButton");
                    customToolButton17 = null;
                }
                customToolButton17.setSelectedState(true);
            } else if (stampElement instanceof StampPolyGon) {
                LinearLayout linearLayout19 = this.lineselectionOptionsRow;
                if (linearLayout19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
                    linearLayout19 = null;
                }
                linearLayout19.setVisibility(View.GONE);
                LinearLayout linearLayout20 = this.polygonselectionOptionsRow;
                if (linearLayout20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
                    linearLayout20 = null;
                }
                linearLayout20.setVisibility(View.VISIBLE);
                LinearLayout linearLayout21 = this.rectangleselectionOptionsRow;
                if (linearLayout21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
                    linearLayout21 = null;
                }
                linearLayout21.setVisibility(View.GONE);
                LinearLayout linearLayout22 = this.rectangleselectionOptionsRow1;
                if (linearLayout22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
                    linearLayout22 = null;
                }
                linearLayout22.setVisibility(View.GONE);
                LinearLayout linearLayout23 = this.circlselectionOptionsRow;
                if (linearLayout23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
                    linearLayout23 = null;
                }
                linearLayout23.setVisibility(View.GONE);
                LinearLayout linearLayout24 = this.selectionOptionsRow;
                if (linearLayout24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
                    linearLayout24 = null;
                }
                linearLayout24.setVisibility(View.GONE);
                StampView stampView7 = this.stampView;
                if (stampView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView7 = null;
                }
                StampPolyGon selectedPolygon = stampView7.getSelectedPolygon();
                if (selectedPolygon != null) {
                    getViewModel().polygonLive.setValue(selectedPolygon);
                }
                showToolsRow();
                hideLayersPreview();
                CustomToolButton customToolButton18 = this.addShapeToolButton;
                if (customToolButton18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
                    customToolButton18 = null;
                }
                customToolButton18.setSelectedState(true);
            } else if (stampElement instanceof StampLine) {
                LinearLayout linearLayout25 = this.lineselectionOptionsRow;
                if (linearLayout25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
                    linearLayout25 = null;
                }
                linearLayout25.setVisibility(View.VISIBLE);
                LinearLayout linearLayout26 = this.polygonselectionOptionsRow;
                if (linearLayout26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
                    linearLayout26 = null;
                }
                linearLayout26.setVisibility(View.GONE);
                LinearLayout linearLayout27 = this.rectangleselectionOptionsRow;
                if (linearLayout27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
                    linearLayout27 = null;
                }
                linearLayout27.setVisibility(View.GONE);
                LinearLayout linearLayout28 = this.rectangleselectionOptionsRow1;
                if (linearLayout28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
                    linearLayout28 = null;
                }
                linearLayout28.setVisibility(View.GONE);
                LinearLayout linearLayout29 = this.circlselectionOptionsRow;
                if (linearLayout29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
                    linearLayout29 = null;
                }
                linearLayout29.setVisibility(View.GONE);
                LinearLayout linearLayout30 = this.selectionOptionsRow;
                if (linearLayout30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
                    linearLayout30 = null;
                }
                linearLayout30.setVisibility(View.GONE);
                StampView stampView8 = this.stampView;
                if (stampView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView8 = null;
                }
                StampLine selectedLine = stampView8.getSelectedLine();
                if (selectedLine != null) {
                    getViewModel().lineLive.setValue(selectedLine);
                }
                showToolsRow();
                hideLayersPreview();
                CustomToolButton customToolButton19 = this.addShapeToolButton;
                if (customToolButton19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
                    customToolButton19 = null;
                }
                customToolButton19.setSelectedState(true);
            }
        }
    }

    /**
     * Drops the selection: clears the tool buttons, forgets the text index, hides every option
     * row, the zoom view, the alignment layout and the layers panel, and shows the tools row.
     */
    public final void clearSelection() {
        deselectAllTools();
        this.selectedIndex = -1;
        // Only the rectangle, circle, image and polygon LiveData are emptied; textLive and
        // lineLive keep their last element.
        PolygonViewModel viewModel = getViewModel();
        viewModel.rectangleLive.setValue(null);
        viewModel.circleLive.setValue(null);
        viewModel.imageLive.setValue(null);
        viewModel.polygonLive.setValue(null);
        LinearLayout linearLayout = this.selectionOptionsRow;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectionOptionsRow");
            linearLayout = null;
        }
        linearLayout.setVisibility(View.GONE);
        LinearLayout linearLayout2 = this.circlselectionOptionsRow;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circlselectionOptionsRow");
            linearLayout2 = null;
        }
        linearLayout2.setVisibility(View.GONE);
        LinearLayout linearLayout3 = this.rectangleselectionOptionsRow;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow");
            linearLayout3 = null;
        }
        linearLayout3.setVisibility(View.GONE);
        LinearLayout linearLayout4 = this.rectangleselectionOptionsRow1;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleselectionOptionsRow1");
            linearLayout4 = null;
        }
        linearLayout4.setVisibility(View.GONE);
        LinearLayout linearLayout5 = this.polygonselectionOptionsRow;
        if (linearLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonselectionOptionsRow");
            linearLayout5 = null;
        }
        linearLayout5.setVisibility(View.GONE);
        LinearLayout linearLayout6 = this.lineselectionOptionsRow;
        if (linearLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineselectionOptionsRow");
            linearLayout6 = null;
        }
        linearLayout6.setVisibility(View.GONE);
        ZoomView zoomView = this.zoomView;
        if (zoomView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoomView");
            zoomView = null;
        }
        // The zoom view is hidden whenever the selection is cleared.
        zoomView.setVisibility(View.GONE);
        LinearLayout linearLayout7 = this.layout_aligment;
        if (linearLayout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout_aligment");
            linearLayout7 = null;
        }
        linearLayout7.setVisibility(View.GONE);
        RelativeLayout relativeLayout = this.toolsRow;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsRow");
            relativeLayout = null;
        }
        relativeLayout.setVisibility(View.VISIBLE);
        hideLayersPreview();
    }

    /**
     * Turns off the selected look of every tool button listed; the bold, italic, underline and
     * strike-through toggles and the font button are not touched, so their state survives a change
     * of selection.
     */
    public final void deselectAllTools() {
        CustomToolButton customToolButton = this.addShapeToolButton;
        if (customToolButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
            customToolButton = null;
        }
        customToolButton.setSelectedState(false);
        CustomToolButton customToolButton2 = this.addRoundedTextToolButton;
        if (customToolButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addRoundedTextToolButton");
            customToolButton2 = null;
        }
        customToolButton2.setSelectedState(false);
        CustomToolButton customToolButton3 = this.addTextToolButton;
        if (customToolButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextToolButton");
            customToolButton3 = null;
        }
        customToolButton3.setSelectedState(false);
        CustomToolButton customToolButton4 = this.backgroundColorPicker;
        if (customToolButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
            customToolButton4 = null;
        }
        customToolButton4.setSelectedState(false);
        CustomToolButton customToolButton5 = this.selectStampsToolButton;
        if (customToolButton5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectStampsToolButton");
            customToolButton5 = null;
        }
        customToolButton5.setSelectedState(false);
        CustomToolButton customToolButton6 = this.textColorPicker;
        if (customToolButton6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
            customToolButton6 = null;
        }
        customToolButton6.setSelectedState(false);
        CustomToolButton customToolButton7 = this.textSpacingButton;
        if (customToolButton7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSpacingButton");
            customToolButton7 = null;
        }
        customToolButton7.setSelectedState(false);
        CustomToolButton customToolButton8 = this.textSizeButton;
        if (customToolButton8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSizeButton");
            customToolButton8 = null;
        }
        customToolButton8.setSelectedState(false);
        CustomToolButton customToolButton9 = this.textRadiusButton;
        if (customToolButton9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRadiusButton");
            customToolButton9 = null;
        }
        customToolButton9.setSelectedState(false);
        CustomToolButton customToolButton10 = this.textCurveDirectionButton;
        if (customToolButton10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCurveDirectionButton");
            customToolButton10 = null;
        }
        customToolButton10.setSelectedState(false);
        CustomToolButton customToolButton11 = this.rotateTextButton;
        if (customToolButton11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotateTextButton");
            customToolButton11 = null;
        }
        customToolButton11.setSelectedState(false);
        CustomToolButton customToolButton12 = this.selectStampsToolButton;
        if (customToolButton12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectStampsToolButton");
            customToolButton12 = null;
        }
        customToolButton12.setSelectedState(false);
        CustomToolButton customToolButton13 = this.shadowTextButton;
        if (customToolButton13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowTextButton");
            customToolButton13 = null;
        }
        customToolButton13.setSelectedState(false);
        CustomToolButton customToolButton14 = this.strokeTextButton;
        if (customToolButton14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strokeTextButton");
            customToolButton14 = null;
        }
        customToolButton14.setSelectedState(false);
        CustomToolButton customToolButton15 = this.circleStroke;
        if (customToolButton15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleStroke");
            customToolButton15 = null;
        }
        customToolButton15.setSelectedState(false);
        CustomToolButton customToolButton16 = this.circleFillColor;
        if (customToolButton16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleFillColor");
            customToolButton16 = null;
        }
        customToolButton16.setSelectedState(false);
        CustomToolButton customToolButton17 = this.circleRadius;
        if (customToolButton17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleRadius");
            customToolButton17 = null;
        }
        customToolButton17.setSelectedState(false);
        CustomToolButton customToolButton18 = this.circleStrokeColor;
        if (customToolButton18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleStrokeColor");
            customToolButton18 = null;
        }
        customToolButton18.setSelectedState(false);
        CustomToolButton customToolButton19 = this.circleLineBreak;
        if (customToolButton19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleLineBreak");
            customToolButton19 = null;
        }
        customToolButton19.setSelectedState(false);
        CustomToolButton customToolButton20 = this.circleShadow;
        if (customToolButton20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleShadow");
            customToolButton20 = null;
        }
        customToolButton20.setSelectedState(false);
        CustomToolButton customToolButton21 = this.circleAlphaButton;
        if (customToolButton21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleAlphaButton");
            customToolButton21 = null;
        }
        customToolButton21.setSelectedState(false);
        CustomToolButton customToolButton22 = this.rectangleStroke;
        if (customToolButton22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleStroke");
            customToolButton22 = null;
        }
        customToolButton22.setSelectedState(false);
        CustomToolButton customToolButton23 = this.rectangleStrokeColor;
        if (customToolButton23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleStrokeColor");
            customToolButton23 = null;
        }
        customToolButton23.setSelectedState(false);
        CustomToolButton customToolButton24 = this.rectangleRadius;
        if (customToolButton24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleRadius");
            customToolButton24 = null;
        }
        customToolButton24.setSelectedState(false);
        CustomToolButton customToolButton25 = this.rectangleFillColor;
        if (customToolButton25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleFillColor");
            customToolButton25 = null;
        }
        customToolButton25.setSelectedState(false);
        CustomToolButton customToolButton26 = this.rectangleLineBreak;
        if (customToolButton26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleLineBreak");
            customToolButton26 = null;
        }
        customToolButton26.setSelectedState(false);
        CustomToolButton customToolButton27 = this.rectangleCorner;
        if (customToolButton27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleCorner");
            customToolButton27 = null;
        }
        customToolButton27.setSelectedState(false);
        CustomToolButton customToolButton28 = this.rectangleHeight;
        if (customToolButton28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleHeight");
            customToolButton28 = null;
        }
        customToolButton28.setSelectedState(false);
        CustomToolButton customToolButton29 = this.rectangleShadow;
        if (customToolButton29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleShadow");
            customToolButton29 = null;
        }
        customToolButton29.setSelectedState(false);
        CustomToolButton customToolButton30 = this.rectangleRotate;
        if (customToolButton30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleRotate");
            customToolButton30 = null;
        }
        customToolButton30.setSelectedState(false);
        CustomToolButton customToolButton31 = this.rectangleAlpha;
        if (customToolButton31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleAlpha");
            customToolButton31 = null;
        }
        customToolButton31.setSelectedState(false);
        CustomToolButton customToolButton32 = this.addOvalToolButton;
        if (customToolButton32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addOvalToolButton");
            customToolButton32 = null;
        }
        customToolButton32.setSelectedState(false);
        CustomToolButton customToolButton33 = this.imageWidth;
        if (customToolButton33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageWidth");
            customToolButton33 = null;
        }
        customToolButton33.setSelectedState(false);
        CustomToolButton customToolButton34 = this.imageShadow;
        if (customToolButton34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageShadow");
            customToolButton34 = null;
        }
        customToolButton34.setSelectedState(false);
        CustomToolButton customToolButton35 = this.imageAlpha;
        if (customToolButton35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAlpha");
            customToolButton35 = null;
        }
        customToolButton35.setSelectedState(false);
        CustomToolButton customToolButton36 = this.imageRotate;
        if (customToolButton36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRotate");
            customToolButton36 = null;
        }
        customToolButton36.setSelectedState(false);
        CustomToolButton customToolButton37 = this.imageFillColor;
        if (customToolButton37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageFillColor");
            customToolButton37 = null;
        }
        customToolButton37.setSelectedState(false);
        CustomToolButton customToolButton38 = this.addLogoToolButton;
        if (customToolButton38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addLogoToolButton");
            customToolButton38 = null;
        }
        customToolButton38.setSelectedState(false);
        CustomToolButton customToolButton39 = this.addPolygonButton;
        if (customToolButton39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addPolygonButton");
            customToolButton39 = null;
        }
        customToolButton39.setSelectedState(false);
        CustomToolButton customToolButton40 = this.addShapeToolButton;
        if (customToolButton40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
            customToolButton40 = null;
        }
        customToolButton40.setSelectedState(false);
        CustomToolButton customToolButton41 = this.addTextToolButton;
        if (customToolButton41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextToolButton");
            customToolButton41 = null;
        }
        customToolButton41.setSelectedState(false);
        CustomToolButton customToolButton42 = this.addRoundedTextToolButton;
        if (customToolButton42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addRoundedTextToolButton");
            customToolButton42 = null;
        }
        customToolButton42.setSelectedState(false);
        CustomToolButton customToolButton43 = this.polygontrokeButton;
        if (customToolButton43 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygontrokeButton");
            customToolButton43 = null;
        }
        customToolButton43.setSelectedState(false);
        CustomToolButton customToolButton44 = this.polygonsideButton;
        if (customToolButton44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsideButton");
            customToolButton44 = null;
        }
        customToolButton44.setSelectedState(false);
        CustomToolButton customToolButton45 = this.polygonsideCornerButton;
        if (customToolButton45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsideCornerButton");
            customToolButton45 = null;
        }
        customToolButton45.setSelectedState(false);
        CustomToolButton customToolButton46 = this.polygonradiusButton;
        if (customToolButton46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonradiusButton");
            customToolButton46 = null;
        }
        customToolButton46.setSelectedState(false);
        CustomToolButton customToolButton47 = this.polygonStrokeColorButton;
        if (customToolButton47 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonStrokeColorButton");
            customToolButton47 = null;
        }
        customToolButton47.setSelectedState(false);
        CustomToolButton customToolButton48 = this.polygonFillColorButton;
        if (customToolButton48 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonFillColorButton");
            customToolButton48 = null;
        }
        customToolButton48.setSelectedState(false);
        CustomToolButton customToolButton49 = this.polygonRotateButton;
        if (customToolButton49 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonRotateButton");
            customToolButton49 = null;
        }
        customToolButton49.setSelectedState(false);
        CustomToolButton customToolButton50 = this.polygonalign;
        if (customToolButton50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonalign");
            customToolButton50 = null;
        }
        customToolButton50.setSelectedState(false);
        CustomToolButton customToolButton51 = this.polygonLineBreak;
        if (customToolButton51 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonLineBreak");
            customToolButton51 = null;
        }
        customToolButton51.setSelectedState(false);
        CustomToolButton customToolButton52 = this.polygonShadow;
        if (customToolButton52 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonShadow");
            customToolButton52 = null;
        }
        customToolButton52.setSelectedState(false);
        CustomToolButton customToolButton53 = this.polygonAlpha;
        if (customToolButton53 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonAlpha");
            customToolButton53 = null;
        }
        customToolButton53.setSelectedState(false);
        CustomToolButton customToolButton54 = this.lineStrokeButton;
        if (customToolButton54 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineStrokeButton");
            customToolButton54 = null;
        }
        customToolButton54.setSelectedState(false);
        CustomToolButton customToolButton55 = this.lineHeightButton;
        if (customToolButton55 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineHeightButton");
            customToolButton55 = null;
        }
        customToolButton55.setSelectedState(false);
        CustomToolButton customToolButton56 = this.lineRotationButton;
        if (customToolButton56 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineRotationButton");
            customToolButton56 = null;
        }
        customToolButton56.setSelectedState(false);
        CustomToolButton customToolButton57 = this.lineAlphabutton;
        if (customToolButton57 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAlphabutton");
            customToolButton57 = null;
        }
        customToolButton57.setSelectedState(false);
        CustomToolButton customToolButton58 = this.lineDottedbutton;
        if (customToolButton58 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineDottedbutton");
            customToolButton58 = null;
        }
        customToolButton58.setSelectedState(false);
        CustomToolButton customToolButton59 = this.lineBreakspace;
        if (customToolButton59 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineBreakspace");
            customToolButton59 = null;
        }
        customToolButton59.setSelectedState(false);
        CustomToolButton customToolButton60 = this.lineShadow;
        if (customToolButton60 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineShadow");
            customToolButton60 = null;
        }
        customToolButton60.setSelectedState(false);
        CustomToolButton customToolButton61 = this.lineStrokeBcolorutton;
        if (customToolButton61 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineStrokeBcolorutton");
            customToolButton61 = null;
        }
        customToolButton61.setSelectedState(false);
    }

    /**
     * Hides the shape, image and text sliders and the curve-direction switch; textSpacingSlider
     * and textArcSlider are not in this list.
     */
    public final void hideSliders() {
        Slider slider = this.circleAlphaSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleAlphaSlider");
            slider = null;
        }
        slider.setVisibility(View.GONE);
        Slider slider2 = this.circlestokeSlider;
        if (slider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circlestokeSlider");
            slider2 = null;
        }
        slider2.setVisibility(View.GONE);
        Slider slider3 = this.circleradiusSlider;
        if (slider3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleradiusSlider");
            slider3 = null;
        }
        slider3.setVisibility(View.GONE);
        Slider slider4 = this.dottedradiusSlider1;
        if (slider4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dottedradiusSlider1");
            slider4 = null;
        }
        slider4.setVisibility(View.GONE);
        Slider slider5 = this.circleAlphaSlider;
        if (slider5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleAlphaSlider");
            slider5 = null;
        }
        slider5.setVisibility(View.GONE);
        Slider slider6 = this.rectanglestrokeSlider;
        if (slider6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectanglestrokeSlider");
            slider6 = null;
        }
        slider6.setVisibility(View.GONE);
        Slider slider7 = this.rectangleradiusSlider;
        if (slider7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleradiusSlider");
            slider7 = null;
        }
        slider7.setVisibility(View.GONE);
        Slider slider8 = this.rectanglerLineBreakSlider;
        if (slider8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectanglerLineBreakSlider");
            slider8 = null;
        }
        slider8.setVisibility(View.GONE);
        Slider slider9 = this.rectanglecornerRaduisSlider;
        if (slider9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectanglecornerRaduisSlider");
            slider9 = null;
        }
        slider9.setVisibility(View.GONE);
        Slider slider10 = this.rectangleraHieghtSlider;
        if (slider10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleraHieghtSlider");
            slider10 = null;
        }
        slider10.setVisibility(View.GONE);
        Slider slider11 = this.rectangleRotationSlider;
        if (slider11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleRotationSlider");
            slider11 = null;
        }
        slider11.setVisibility(View.GONE);
        Slider slider12 = this.rectangleAlphaSlider;
        if (slider12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleAlphaSlider");
            slider12 = null;
        }
        slider12.setVisibility(View.GONE);
        Slider slider13 = this.imageWidthSlider;
        if (slider13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageWidthSlider");
            slider13 = null;
        }
        slider13.setVisibility(View.GONE);
        Slider slider14 = this.imageRotateSlider;
        if (slider14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRotateSlider");
            slider14 = null;
        }
        slider14.setVisibility(View.GONE);
        Slider slider15 = this.imageAlphaSlider;
        if (slider15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAlphaSlider");
            slider15 = null;
        }
        slider15.setVisibility(View.GONE);
        MaterialSwitch materialSwitch = this.switchTextCurveDirection;
        if (materialSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
            materialSwitch = null;
        }
        materialSwitch.setVisibility(View.GONE);
        Slider slider16 = this.textRotateSlider;
        if (slider16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRotateSlider");
            slider16 = null;
        }
        slider16.setVisibility(View.GONE);
        Slider slider17 = this.textRadiusSlider;
        if (slider17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRadiusSlider");
            slider17 = null;
        }
        slider17.setVisibility(View.GONE);
        Slider slider18 = this.textSizeSlider;
        if (slider18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSizeSlider");
            slider18 = null;
        }
        slider18.setVisibility(View.GONE);
        Slider slider19 = this.polygonstrokeSlider;
        if (slider19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonstrokeSlider");
            slider19 = null;
        }
        slider19.setVisibility(View.GONE);
        Slider slider20 = this.polygonsidecountSlider;
        if (slider20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsidecountSlider");
            slider20 = null;
        }
        slider20.setVisibility(View.GONE);
        Slider slider21 = this.polygonsidecornerSlider;
        if (slider21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsidecornerSlider");
            slider21 = null;
        }
        slider21.setVisibility(View.GONE);
        Slider slider22 = this.polygonradiusSlider;
        if (slider22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonradiusSlider");
            slider22 = null;
        }
        slider22.setVisibility(View.GONE);
        Slider slider23 = this.polygonrotationSlider;
        if (slider23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonrotationSlider");
            slider23 = null;
        }
        slider23.setVisibility(View.GONE);
        Slider slider24 = this.dottedPolygonSlider;
        if (slider24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dottedPolygonSlider");
            slider24 = null;
        }
        slider24.setVisibility(View.GONE);
        Slider slider25 = this.polygonAlphaSlider;
        if (slider25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonAlphaSlider");
            slider25 = null;
        }
        slider25.setVisibility(View.GONE);
        Slider slider26 = this.lineStrokeSlider;
        if (slider26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineStrokeSlider");
            slider26 = null;
        }
        slider26.setVisibility(View.GONE);
        Slider slider27 = this.lineWidthSlider;
        if (slider27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineWidthSlider");
            slider27 = null;
        }
        slider27.setVisibility(View.GONE);
        Slider slider28 = this.lineRotationSlider;
        if (slider28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineRotationSlider");
            slider28 = null;
        }
        slider28.setVisibility(View.GONE);
        Slider slider29 = this.lineAlphaSlider;
        if (slider29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAlphaSlider");
            slider29 = null;
        }
        slider29.setVisibility(View.GONE);
        Slider slider30 = this.lineDottedSpaceSlider;
        if (slider30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineDottedSpaceSlider");
            slider30 = null;
        }
        slider30.setVisibility(View.GONE);
    }

    /**
     * Alpha runs 0 to 255, the scale new elements start at with 255. The listener is added without
     * clearing, so each call adds one more.
     */
    public final void setupImageAlphaSlider() {
        Slider slider = this.imageAlphaSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAlphaSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(255.0f);
        slider.addOnChangeListener(new StampSliderListener(1, this));
    }

    /**
     * Rotation in degrees, 0 to 360; listeners are added without clearing earlier ones.
     */
    public final void setupImageRotateSlider() {
        Slider slider = this.imageRotateSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRotateSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(360.0f);
        slider.addOnChangeListener(new StampSliderListener(16, this));
    }

    /**
     * The range starts at 50 and ends 10 px short of the canvas width as read at call time: a 1080
     * px view gives 50 to 1070. Earlier listeners are cleared first, so repeated calls leave a
     * single listener.
     */
    public final void setupImageWidthSlider() {
        Slider slider = this.imageWidthSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageWidthSlider");
            slider = null;
        }
        slider.setValueFrom(50.0f);
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        slider.setValueTo((float) stampView.getWidth() - 10);
        slider.clearOnChangeListeners();
        slider.addOnChangeListener(new StampSliderListener(3, this));
    }

    /**
     * Range 0 to 100; the listener is added without clearing earlier ones.
     */
    public final void setupPolygonSideCornerSlider() {
        Slider slider = this.polygonsidecornerSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsidecornerSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(100.0f);
        slider.addOnChangeListener(new StampSliderListener(10, this));
    }

    /**
     * From 3 up to half the canvas width at call time, for example 3 to 540 on a 1080 px view.
     * Earlier listeners are cleared, so repeated calls keep one.
     */
    public final void setupPolygonRadiusSlider() {
        Slider slider = this.polygonradiusSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonradiusSlider");
            slider = null;
        }
        slider.setValueFrom(3.0f);
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        slider.setValueTo(stampView.getWidth() / 2.0f);
        slider.clearOnChangeListeners();
        slider.addOnChangeListener(new StampSliderListener(9, this));
    }

    /**
     * Rotation 0 to 360; a listener is added on each call.
     */
    public final void setupPolygonRotationSlider() {
        Slider slider = this.polygonrotationSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonrotationSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(360.0f);
        slider.addOnChangeListener(new StampSliderListener(6, this));
    }

    /**
     * Stroke 0 to 100; a listener is added on each call.
     */
    public final void setupPolygonStrokeSlider() {
        Slider slider = this.polygonstrokeSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonstrokeSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(100.0f);
        slider.addOnChangeListener(new StampSliderListener(15, this));
    }

    /**
     * Rectangle stroke 0 to 100; a listener is added on each call.
     */
    public final void setupRectangleStrokeSlider() {
        Slider slider = this.rectanglestrokeSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectanglestrokeSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(100.0f);
        slider.addOnChangeListener(new StampSliderListener(12, this));
    }

    /**
     * Routes a picked colour to whichever colour tool is selected, checked in a fixed order:
     * background, text, circle fill, circle stroke, rectangle stroke, rectangle fill, image
     * colour, polygon stroke, polygon fill, line stroke. Only the first selected button is served.
     * Element branches change the object the view model holds and post it again; if that LiveData
     * is empty, the colour is dropped.
     */
    @Override
    public final void onColorSelected(int color) {
        CustomToolButton customToolButton = this.backgroundColorPicker;
        if (customToolButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
            customToolButton = null;
        }
        if (customToolButton.buttonView.isSelected()) {
            getViewModel().backgroundColorLive.setValue(color);
            // The background button's icon is rebuilt in the new colour: DrawableBuilder sets the
            // parts named fill1 and fill2 of the same drawable resource that setupToolButton gave
            // this button.
            DrawableBuilder drawableBuilder = new DrawableBuilder(this, 2131231328);
            drawableBuilder.setColor(color, "fill1");
            drawableBuilder.setColor(color, "fill2");
            Drawable drawableBuild = drawableBuilder.build();
            CustomToolButton customToolButton2 = this.backgroundColorPicker;
            if (customToolButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
                customToolButton2 = null;
            }
            customToolButton2.setImage(drawableBuild);
            return;
        }
        CustomToolButton customToolButton3 = this.textColorPicker;
        if (customToolButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
            customToolButton3 = null;
        }
        if (customToolButton3.buttonView.isSelected()) {
            MutableLiveData mutableLiveData = getViewModel().textLive;
            StampText value = (StampText) mutableLiveData.getValue();
            if (value != null) {
                // The element field and its fontPaint both get the colour before rebuildLayout
                // runs.
                value.color = color;
                value.fontPaint.setColor(color);
                value.rebuildLayout();
                // Posting the same instance again still notifies observers, since LiveData does
                // not compare values.
                mutableLiveData.setValue(value);
                return;
            }
            return;
        }
        CustomToolButton customToolButton4 = this.circleFillColor;
        if (customToolButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleFillColor");
            customToolButton4 = null;
        }
        if (customToolButton4.buttonView.isSelected()) {
            MutableLiveData mutableLiveData2 = getViewModel().circleLive;
            StampCircle value2 = (StampCircle) mutableLiveData2.getValue();
            if (value2 != null) {
                value2.color = color;
                // Picking a fill colour also sets filled, so an unfilled circle becomes filled.
                value2.filled = true;
                mutableLiveData2.setValue(value2);
                return;
            }
            return;
        }
        CustomToolButton customToolButton5 = this.circleStrokeColor;
        if (customToolButton5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleStrokeColor");
            customToolButton5 = null;
        }
        // A stroke colour leaves the filled flag alone.
        if (customToolButton5.buttonView.isSelected()) {
            MutableLiveData mutableLiveData3 = getViewModel().circleLive;
            StampCircle value3 = (StampCircle) mutableLiveData3.getValue();
            if (value3 != null) {
                value3.strokeColor = color;
                mutableLiveData3.setValue(value3);
                return;
            }
            return;
        }
        CustomToolButton customToolButton6 = this.rectangleStrokeColor;
        if (customToolButton6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleStrokeColor");
            customToolButton6 = null;
        }
        if (customToolButton6.buttonView.isSelected()) {
            MutableLiveData mutableLiveData4 = getViewModel().rectangleLive;
            StampRectangle value4 = (StampRectangle) mutableLiveData4.getValue();
            if (value4 != null) {
                value4.setStrokeColor(color);
                mutableLiveData4.setValue(value4);
                return;
            }
            return;
        }
        CustomToolButton customToolButton7 = this.rectangleFillColor;
        if (customToolButton7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleFillColor");
            customToolButton7 = null;
        }
        if (customToolButton7.buttonView.isSelected()) {
            MutableLiveData mutableLiveData5 = getViewModel().rectangleLive;
            StampRectangle value5 = (StampRectangle) mutableLiveData5.getValue();
            if (value5 != null) {
                value5.setColor(color);
                // setFilled is called on every fill pick, in step with the circle and polygon fill
                // branches.
                value5.setFilled();
                mutableLiveData5.setValue(value5);
                return;
            }
            return;
        }
        CustomToolButton customToolButton8 = this.imageFillColor;
        if (customToolButton8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageFillColor");
            customToolButton8 = null;
        }
        if (customToolButton8.buttonView.isSelected()) {
            MutableLiveData mutableLiveData6 = getViewModel().imageLive;
            StampImage value6 = (StampImage) mutableLiveData6.getValue();
            if (value6 != null) {
                value6.color = color;
                mutableLiveData6.setValue(value6);
                return;
            }
            return;
        }
        CustomToolButton customToolButton9 = this.polygonStrokeColorButton;
        if (customToolButton9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonStrokeColorButton");
            customToolButton9 = null;
        }
        if (customToolButton9.buttonView.isSelected()) {
            MutableLiveData mutableLiveData7 = getViewModel().polygonLive;
            StampPolyGon value7 = (StampPolyGon) mutableLiveData7.getValue();
            if (value7 != null) {
                value7.strokeColor = color;
                mutableLiveData7.setValue(value7);
                return;
            }
            return;
        }
        CustomToolButton customToolButton10 = this.polygonFillColorButton;
        if (customToolButton10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonFillColorButton");
            customToolButton10 = null;
        }
        // Polygon fill, like circle fill, also sets filled to true.
        if (customToolButton10.buttonView.isSelected()) {
            MutableLiveData mutableLiveData8 = getViewModel().polygonLive;
            StampPolyGon value8 = (StampPolyGon) mutableLiveData8.getValue();
            if (value8 != null) {
                value8.color = color;
                value8.filled = true;
                mutableLiveData8.setValue(value8);
                return;
            }
            return;
        }
        CustomToolButton customToolButton11 = this.lineStrokeBcolorutton;
        if (customToolButton11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineStrokeBcolorutton");
            customToolButton11 = null;
        }
        // Last in the order; when no listed button is selected, the pick is ignored.
        if (customToolButton11.buttonView.isSelected()) {
            MutableLiveData mutableLiveData9 = getViewModel().lineLive;
            StampLine value9 = (StampLine) mutableLiveData9.getValue();
            if (value9 != null) {
                value9.setStrokeColor(color);
                mutableLiveData9.setValue(value9);
            }
        }
    }

    /**
     * Height from 3 to the canvas height at call time, for example 3 to 1920; earlier listeners
     * are cleared first.
     */
    public final void setupRectangleHeightSlider() {
        Slider slider = this.rectangleraHieghtSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleraHieghtSlider");
            slider = null;
        }
        slider.setValueFrom(3.0f);
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        slider.setValueTo(stampView.getHeight());
        slider.clearOnChangeListeners();
        slider.addOnChangeListener(new StampSliderListener(8, this));
    }

    /**
     * Only checks its argument for null; a picked style changes nothing on this screen.
     */
    @Override
    public final void onStyleSelected(ShapeItem linearGradientShadexr) {
        Intrinsics.checkNotNullParameter(linearGradientShadexr, "linearGradientShadexr");
    }

    /**
     * Range 3 up to the full canvas width at call time, for example 3 to 1080; earlier listeners
     * are cleared first.
     */
    public final void setupRectangleRadiusSlider() {
        Slider slider = this.rectangleradiusSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleradiusSlider");
            slider = null;
        }
        slider.setValueFrom(3.0f);
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        slider.setValueTo(stampView.getWidth());
        slider.clearOnChangeListeners();
        slider.addOnChangeListener(new StampSliderListener(18, this));
    }

    /**
     * Resets the colour for the background or text tool, whichever is found selected first; with
     * any other tool selected nothing happens.
     */
    @Override
    public final void onApply() {
        CustomToolButton customToolButton = this.backgroundColorPicker;
        if (customToolButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
            customToolButton = null;
        }
        if (customToolButton.buttonView.isSelected()) {
            // Posts 0, which is Color.TRANSPARENT, rather than the last picked colour.
            getViewModel().backgroundColorLive.setValue(0);
            return;
        }
        CustomToolButton customToolButton2 = this.textColorPicker;
        if (customToolButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
            customToolButton2 = null;
        }
        if (customToolButton2.buttonView.isSelected()) {
            MutableLiveData mutableLiveData = getViewModel().textLive;
            StampText value = (StampText) mutableLiveData.getValue();
            if (value != null) {
                // Field and paint both go back to black (-16777216 equals Color.BLACK) before the
                // layout is rebuilt and the element posted again.
                value.color = -16777216;
                value.fontPaint.setColor(Color.BLACK);
                value.rebuildLayout();
                mutableLiveData.setValue(value);
            }
        }
    }

    /**
     * Side count 3 to 100, so a triangle is the fewest sides offered.
     */
    public final void setupPolygonSideCountSlider() {
        Slider slider = this.polygonsidecountSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsidecountSlider");
            slider = null;
        }
        slider.setValueFrom(3.0f);
        slider.setValueTo(100.0f);
        slider.addOnChangeListener(new StampSliderListener(4, this));
    }

    /**
     * Circle alpha 0 to 255; a listener is added on each call.
     */
    public final void setupCircleAlphaSlider() {
        Slider slider = this.circleAlphaSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleAlphaSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(255.0f);
        slider.addOnChangeListener(new StampSliderListener(7, this));
    }

    /**
     * Circle stroke 0 to 100; a listener is added on each call.
     */
    public final void setupCircleStrokeSlider() {
        Slider slider = this.circlestokeSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circlestokeSlider");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(100.0f);
        slider.addOnChangeListener(new StampSliderListener(11, this));
    }

    /**
     * Range 0 to 360, listener number 14, added without clearing earlier ones.
     */
    public final void setupDottedRadiusSlider() {
        Slider slider = this.dottedradiusSlider1;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dottedradiusSlider1");
            slider = null;
        }
        slider.setValueFrom(0.0f);
        slider.setValueTo(360.0f);
        slider.addOnChangeListener(new StampSliderListener(14, this));
    }

    /**
     * Gives a tool button its icon, label and a StampToolClickListener carrying the flag. In
     * onCreate, buttons that change a property of the selected element (stroke, radius, alpha,
     * shadow and the like) and the background colour button pass true; buttons that add elements,
     * and the text font, text colour and curve-direction buttons, pass false.
     */
    public final void setupToolButton(CustomToolButton customToolButton, int i, String str, boolean z) {
        customToolButton.setImage(ContextCompat.getDrawable(this, i));
        customToolButton.setText(str);
        customToolButton.setOnClickListener(new StampToolClickListener(z, this, customToolButton));
    }

    /**
     * Prepares and opens the save sheet with two snapshots of the canvas: one with the background
     * pattern cut out when the pattern is on, and one as drawn. The selection is cleared first so
     * both snapshots are taken with nothing selected.
     */
    public final void openStampTemplateDialog() {
        clearSelection();
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        stampView.setSelectedStampIndex(null);
        StampView stampView2 = this.stampView;
        if (stampView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView2 = null;
        }
        stampView2.invalidate();
        StampSheetFragment saveStampSheet = new StampSheetFragment();
        // Exporter 0 becomes onSaveSign and exporter 1 onSaveSignPdf; both hold this activity and
        // the sheet.
        saveStampSheet.onSaveSign = new StampExporter(this, saveStampSheet, 0);
        saveStampSheet.onSaveSignPdf = new StampExporter(this, saveStampSheet, 1);
        StampView stampView3 = this.stampView;
        if (stampView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView3 = null;
        }
        int width = stampView3.getWidth();
        int height = stampView3.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Same size as the canvas; createBitmap throws IllegalArgumentException if the view has
        // not been laid out and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        stampView3.draw(new Canvas(bitmap));
        // backgroundPatternEnabled is read from a LiveData; a null value counts as off.
        if (Intrinsics.areEqual(stampView3.backgroundPatternEnabled.getValue(), Boolean.TRUE)) {
            // Cut the tiled background pattern out of the drawn stamp.
            Bitmap patternTile = BitmapFactory.decodeResource(stampView3.getResources(), 2131232258);
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            // REPEAT in both directions tiles the pattern over the whole bitmap.
            BitmapShader shader = new BitmapShader(patternTile, mode, mode);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Bitmap patternBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
            Intrinsics.checkNotNullExpressionValue(patternBitmap, "createBitmap(...)");
            Canvas patternCanvas = new Canvas(patternBitmap);
            Paint paint = new Paint();
            paint.setShader(shader);
            patternCanvas.drawRect(0.0f, 0.0f, bitmapWidth, bitmapHeight, paint);
            Bitmap resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
            Intrinsics.checkNotNullExpressionValue(resultBitmap, "createBitmap(...)");
            Canvas resultCanvas = new Canvas(resultBitmap);
            Paint resultPaint = new Paint();
            resultCanvas.drawBitmap(bitmap, 0.0f, 0.0f, resultPaint);
            // DST_OUT keeps the stamp only where the pattern is transparent: each stamp pixel's
            // alpha is multiplied by one minus the pattern's alpha, so an opaque pattern pixel
            // erases it and a half-transparent one roughly halves it.
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(patternBitmap, 0.0f, 0.0f, resultPaint);
            resultPaint.setXfermode(null);
            bitmap = resultBitmap;
        }
        StampView stampView4 = this.stampView;
        if (stampView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView4 = null;
        }
        // A second, uncut render of the same canvas for the preview.
        Bitmap previewBitmap = Bitmap.createBitmap(stampView4.getWidth(), stampView4.getHeight(), config);
        Intrinsics.checkNotNullExpressionValue(previewBitmap, "createBitmap(...)");
        stampView4.draw(new Canvas(previewBitmap));
        StampView stampView5 = this.stampView;
        if (stampView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView5 = null;
        }
        // The sheet receives the cut bitmap as signBitmap, the full render as stampBitmap and the
        // canvas itself.
        saveStampSheet.signBitmap = bitmap;
        saveStampSheet.stampBitmap = previewBitmap;
        saveStampSheet.stampView = stampView5;
        saveStampSheet.show(getSupportFragmentManager(), saveStampSheet.getTag());
    }

    /**
     * Hides the sliders before showing StampEditFragment, so none stay open behind the sheet.
     */
    public final void showStampSettingsSheet() {
        hideSliders();
        StampEditFragment stampEditFragment = new StampEditFragment();
        stampEditFragment.show(getSupportFragmentManager(), stampEditFragment.getTag());
    }

    /**
     * Posts a fresh StampText holding only the given text to textLive, replacing the posted
     * element, then opens StampTextSheetFragment with the current selectedIndex.
     */
    public final void showTextEditSheet(String str) {
        StampText stampText = new StampText(str, null, 0, 0.0f, false, 2097150);
        getViewModel().textLive.setValue(stampText);
        // The fixed tag names the sheet in the fragment manager.
        new StampTextSheetFragment(this.selectedIndex, this).show(getSupportFragmentManager(), "com.ixnetro.signaturemakerpros.stamp.bottomsheets.StampTextBottomSheetFragment");
    }

    /**
     * Switches between the layers panel and the tools row. Opening builds a new adapter over the
     * canvas's current element list with the selected index and reattaches drag-to-reorder;
     * closing only swaps the visibility back.
     */
    public final void toggleLayersPreview() {
        LinearLayout linearLayout = this.layersPreview;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layersPreview");
            linearLayout = null;
        }
        if (linearLayout.getVisibility() == View.GONE) {
            LinearLayout linearLayout2 = this.layersPreview;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersPreview");
                linearLayout2 = null;
            }
            linearLayout2.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout2 = this.toolsRow;
            if (relativeLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolsRow");
                relativeLayout2 = null;
            }
            relativeLayout2.setVisibility(View.GONE);
            StampView stampView2 = this.stampView;
            if (stampView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                stampView2 = null;
            }
            // No selection maps to -1 for the adapter.
            Integer selectedStampIndex = stampView2.getSelectedStampIndex();
            int iIntValue = selectedStampIndex != null ? selectedStampIndex.intValue() : -1;
            StampView stampView3 = this.stampView;
            if (stampView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                stampView3 = null;
            }
            List<Stamp> stampsToDraw = stampView3.getStampsToDraw();
            ActionDispatcher actionDispatcher = new ActionDispatcher(this, 1);
            // The adapter gets this activity, the canvas, its list, the index and an
            // ActionDispatcher of kind 1.
            this.layersAdapter = new StampLayersAdapter(this, stampView3, stampsToDraw, iIntValue, actionDispatcher);
            RecyclerView recyclerView = this.layersRecyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersRecyclerView");
                recyclerView = null;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView recyclerView2 = this.layersRecyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersRecyclerView");
                recyclerView2 = null;
            }
            StampLayersAdapter layersAdapter = this.layersAdapter;
            if (layersAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersAdapter");
                layersAdapter = null;
            }
            recyclerView2.setAdapter(layersAdapter);
            StampLayersAdapter layersAdapter2 = this.layersAdapter;
            if (layersAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersAdapter");
                layersAdapter2 = null;
            }
            // Drags go through ReorderCallback, which is given the adapter.
            ReorderCallback reorderCallback = new ReorderCallback(layersAdapter2);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(reorderCallback);
            // The earlier helper is detached first; otherwise each opening would leave another
            // helper attached to the same list, all handling drags.
            if (this.itemTouchHelper != null) {
                this.itemTouchHelper.attachToRecyclerView(null);
            }
            this.itemTouchHelper = itemTouchHelper;
            RecyclerView recyclerView3 = this.layersRecyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersRecyclerView");
                recyclerView3 = null;
            }
            itemTouchHelper.attachToRecyclerView(recyclerView3);
            RecyclerView recyclerView4 = this.layersRecyclerView;
            if (recyclerView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersRecyclerView");
                recyclerView4 = null;
            }
            Context context = recyclerView4.getContext();
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            RecyclerView recyclerView5 = this.layersRecyclerView;
            if (recyclerView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layersRecyclerView");
                recyclerView5 = null;
            }
            // The divider is added only when the list has no decorations yet, so reopening does
            // not stack dividers; decorations of any kind count.
            if (recyclerView5.getItemDecorationCount() == 0) {
                recyclerView5.addItemDecoration(dividerDecoration);
            }
            return;
        }
        // Closing: hide the panel and show the tools again.
        LinearLayout linearLayout3 = this.layersPreview;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layersPreview");
            linearLayout3 = null;
        }
        linearLayout3.setVisibility(View.GONE);
        RelativeLayout relativeLayout3 = this.toolsRow;
        if (relativeLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsRow");
            relativeLayout3 = null;
        }
        relativeLayout3.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only on RESULT_OK. Code 402 finishes the activity; codes 1 and 2 write the canvas as
     * PNG or PDF into the returned Uri. Any throwable, checked ones included, leaves through
     * sneakyThrow unwrapped.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                // finish() does not return from this method; the checks below still run, but 402
                // matches neither export code.
                if (requestCode == 402) {
                    finish();
                }
                if (data != null) {
                    Uri data2 = data.getData();
                    if (data2 != null) {
                        if (requestCode == this.exportPngRequestCode) {
                            // openOutputStream may return null, and then nothing is written; a Uri
                            // that cannot be opened throws FileNotFoundException.
                            OutputStream outputStreamOpenOutputStream = getContentResolver().openOutputStream(data2);
                            if (outputStreamOpenOutputStream != null) {
                                try {
                                    StampView stampView = this.stampView;
                                    if (stampView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                                        stampView = null;
                                    }
                                    stampView.exportPng(outputStreamOpenOutputStream);
                                } catch (Throwable th) {
                                    // On failure closeFinally closes the stream, adding any close
                                    // error to the original as suppressed, and the original is
                                    // rethrown.
                                    try {
                                        throw th;
                                    } finally {
                                        CloseableKt.closeFinally(outputStreamOpenOutputStream, th);
                                    }
                                }
                                // On success the stream is closed explicitly.
                                outputStreamOpenOutputStream.close();
                                return;
                            }
                        } else if (requestCode == this.exportPdfRequestCode) {
                            OutputStream outputStreamOpenOutputStream2 = getContentResolver().openOutputStream(data2);
                            if (outputStreamOpenOutputStream2 != null) {
                                try {
                                    StampView stampView2 = this.stampView;
                                    if (stampView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                                        stampView2 = null;
                                    }
                                    stampView2.exportPdf(outputStreamOpenOutputStream2);
                                } catch (Throwable th2) {
                                    try {
                                        throw th2;
                                    } finally {
                                        CloseableKt.closeFinally(outputStreamOpenOutputStream2, th2);
                                    }
                                }
                                outputStreamOpenOutputStream2.close();
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the screen in a fixed order: content view and insets, a review-flow request,
     * bindViews, the toolbar image buttons, an optional load of saved stamps, then listeners, tool
     * buttons, LiveData observers and slider ranges. bindViews comes before all field reads, and
     * the saved stamps are loaded before the observers are attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is enabled before the content is set; the root view and window are
        // then passed to DateFormats.applyWindowInsets.
        EdgeToEdge.enable(this);
        setContentView(2131558513);
        View viewFindViewById = findViewById(2131363523);
        DateFormats.applyWindowInsets(viewFindViewById, getWindow());
        // Asks the in-app review API for a review flow on every creation, recreations included;
        // CallbackDispatcher kind 15 handles completion.
        Task task = ReviewManagerFactory.create(this).requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
        task.addOnCompleteListener(new CallbackDispatcher(this, 15));
        // Every view field is bound here, so no field read may come earlier in this method.
        bindViews();
        ((ImageView) findViewById(2131362940)).setOnClickListener(new ToolbarClickListener(3, this));
        ((ImageView) findViewById(2131362941)).setOnClickListener(new ToolbarClickListener(4, this));
        ((ImageView) findViewById(2131362943)).setOnClickListener(new ToolbarClickListener(5, this));
        ((ImageView) findViewById(2131362942)).setOnClickListener(new ToolbarClickListener(6, this));
        // A missing or blank filepath skips loading; whitespace-only counts as blank.
        String stringExtra = getIntent().getStringExtra("filepath");
        if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
            Bitmap storedBitmap = StampStorage.bitmap;
            // The extra is a base name: "myStamp" opens myStamp.json among the app's private
            // files.
            String fileName = stringExtra.concat(".json");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // Read the saved stamp JSON from app-private storage.
            String strJson;
            try {
                FileInputStream inputStream = openFileInput(fileName);
                try {
                    StringBuilder builder = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    // Lines are joined without separators; readLine strips line ends, which JSON
                    // tolerates between tokens.
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        builder.append(line);
                    }
                    strJson = builder.toString();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(inputStream, th);
                    }
                }
                // Closes the stream after a successful read.
                CloseableKt.closeFinally(inputStream, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                LogHelper.logError("File not found: ", e.getMessage(), "ReadJson");
                strJson = null;
            } catch (IOException e) {
                e.printStackTrace();
                LogHelper.logError("Error reading JSON: ", e.getMessage(), "ReadJson");
                strJson = null;
            }
            // Errors thrown by deserializeStampList are not caught here and propagate out of
            // onCreate.
            ArrayList arrayList = strJson != null ? deserializeStampList(this, strJson) : null;
            if (arrayList != null) {
                StampView stampView = this.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    stampView = null;
                }
                // Loaded elements are appended after any already in the list, in saved order.
                stampView.getStampsToDraw().addAll(arrayList);
            }
            StampView stampView2 = this.stampView;
            if (stampView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                stampView2 = null;
            }
            stampView2.invalidate();
            StampView stampView3 = this.stampView;
            if (stampView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                stampView3 = null;
            }
            Log.e("TAG", "initViews: " + stampView3.getWidth());
            StampView stampView4 = this.stampView;
            if (stampView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                stampView4 = null;
            }
            Log.e("TAG", "initViews: " + stampView4.getHeight());
            // With no selected index this only clears the tool buttons.
            updateSelectionUi();
        }
        View viewFindViewById2 = findViewById(2131363523);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        ((ConstraintLayout) viewFindViewById2).setOnClickListener(new ToolbarClickListener(1, this));
        StampView stampView5 = this.stampView;
        if (stampView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView5 = null;
        }
        // Makes this activity the listener that addPolygon and addRectangle cast back.
        stampView5.setOnStampSelectedListener(this);
        View viewFindViewById3 = findViewById(2131364709);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        Toolbar toolbar = (Toolbar) viewFindViewById3;
        // The toolbar becomes the action bar, so the menu from onCreateOptionsMenu appears on it.
        toolbar.setTitle(getString(2132018526));
        setSupportActionBar(toolbar);
        getSupportActionBar();
        // Colours the status bar from a colour resource.
        ImageEffects.setStatusBarColor(this, 2131099702);
        CustomToolButton customToolButton = this.addTextToolButton;
        if (customToolButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextToolButton");
            customToolButton = null;
        }
        String string = getString(2132017219);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Tool buttons get icons, labels and click flags from here on; setupToolButton describes
        // which pass true.
        setupToolButton(customToolButton, 2131231306, string, false);
        CustomToolButton customToolButton2 = this.addCircleToolButton;
        if (customToolButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addCircleToolButton");
            customToolButton2 = null;
        }
        String string2 = getString(2132017206);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        setupToolButton(customToolButton2, 2131231298, string2, false);
        CustomToolButton customToolButton3 = this.lineStrokeButton;
        if (customToolButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineStrokeButton");
            customToolButton3 = null;
        }
        String string3 = getString(2132017897);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        setupToolButton(customToolButton3, 2131231567, string3, true);
        CustomToolButton customToolButton4 = this.lineHeightButton;
        if (customToolButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineHeightButton");
            customToolButton4 = null;
        }
        String string4 = getString(2132017887);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        setupToolButton(customToolButton4, 2131231564, string4, true);
        CustomToolButton customToolButton5 = this.lineRotationButton;
        if (customToolButton5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineRotationButton");
            customToolButton5 = null;
        }
        String string5 = getString(2132018335);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        setupToolButton(customToolButton5, 2131231565, string5, true);
        CustomToolButton customToolButton6 = this.lineAlphabutton;
        if (customToolButton6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAlphabutton");
            customToolButton6 = null;
        }
        String string6 = getString(2132017235);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        setupToolButton(customToolButton6, 2131231750, string6, true);
        CustomToolButton customToolButton7 = this.lineDottedbutton;
        if (customToolButton7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineDottedbutton");
            customToolButton7 = null;
        }
        String string7 = getString(2132018337);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        setupToolButton(customToolButton7, 2131231444, string7, true);
        CustomToolButton customToolButton8 = this.lineBreakspace;
        if (customToolButton8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineBreakspace");
            customToolButton8 = null;
        }
        String string8 = getString(2132018510);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        setupToolButton(customToolButton8, 2131231568, string8, true);
        CustomToolButton customToolButton9 = this.lineShadow;
        if (customToolButton9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineShadow");
            customToolButton9 = null;
        }
        String string9 = getString(2132018443);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        setupToolButton(customToolButton9, 2131231566, string9, true);
        CustomToolButton customToolButton10 = this.lineStrokeBcolorutton;
        if (customToolButton10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineStrokeBcolorutton");
            customToolButton10 = null;
        }
        String string10 = getString(2132017417);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        setupToolButton(customToolButton10, 2131231415, string10, true);
        CustomToolButton customToolButton11 = this.addRectangleToolButton;
        if (customToolButton11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addRectangleToolButton");
            customToolButton11 = null;
        }
        String string11 = getString(2132017216);
        Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
        setupToolButton(customToolButton11, 2131231304, string11, false);
        CustomToolButton customToolButton12 = this.addPolygonButton;
        if (customToolButton12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addPolygonButton");
            customToolButton12 = null;
        }
        String string12 = getString(2132017214);
        Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
        setupToolButton(customToolButton12, 2131231303, string12, false);
        CustomToolButton customToolButton13 = this.addOvalToolButton;
        if (customToolButton13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addOvalToolButton");
            customToolButton13 = null;
        }
        String string13 = getString(2132017208);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
        setupToolButton(customToolButton13, 2131231302, string13, false);
        CustomToolButton customToolButton14 = this.addShapeToolButton;
        if (customToolButton14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
            customToolButton14 = null;
        }
        String string14 = getString(2132017217);
        Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
        setupToolButton(customToolButton14, 2131231696, string14, false);
        CustomToolButton customToolButton15 = this.addLogoToolButton;
        if (customToolButton15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addLogoToolButton");
            customToolButton15 = null;
        }
        String string15 = getString(2132017207);
        Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
        setupToolButton(customToolButton15, 2131231300, string15, false);
        CustomToolButton customToolButton16 = this.selectStampsTemplateToolButton;
        if (customToolButton16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectStampsTemplateToolButton");
            customToolButton16 = null;
        }
        String string16 = getString(2132018579);
        Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
        setupToolButton(customToolButton16, 2131231729, string16, false);
        CustomToolButton customToolButton17 = this.circleStroke;
        if (customToolButton17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleStroke");
            customToolButton17 = null;
        }
        String string17 = getString(2132018537);
        Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
        setupToolButton(customToolButton17, 2131231396, string17, true);
        CustomToolButton customToolButton18 = this.circleRadius;
        if (customToolButton18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleRadius");
            customToolButton18 = null;
        }
        String string18 = getString(2132018286);
        Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
        setupToolButton(customToolButton18, 2131231394, string18, true);
        CustomToolButton customToolButton19 = this.circleStrokeColor;
        if (customToolButton19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleStrokeColor");
            customToolButton19 = null;
        }
        String string19 = getString(2132018538);
        Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
        setupToolButton(customToolButton19, 2131231721, string19, true);
        CustomToolButton customToolButton20 = this.circleFillColor;
        if (customToolButton20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleFillColor");
            customToolButton20 = null;
        }
        String string20 = getString(2132017724);
        Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
        setupToolButton(customToolButton20, 2131231470, string20, true);
        CustomToolButton customToolButton21 = this.circleLineBreak;
        if (customToolButton21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleLineBreak");
            customToolButton21 = null;
        }
        String string21 = getString(2132017567);
        Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
        setupToolButton(customToolButton21, 2131231563, string21, true);
        CustomToolButton customToolButton22 = this.circleShadow;
        if (customToolButton22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleShadow");
            customToolButton22 = null;
        }
        String string22 = getString(2132018443);
        Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
        setupToolButton(customToolButton22, 2131231395, string22, true);
        CustomToolButton customToolButton23 = this.circleAlphaButton;
        if (customToolButton23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circleAlphaButton");
            customToolButton23 = null;
        }
        String string23 = getString(2132017235);
        Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
        setupToolButton(customToolButton23, 2131231750, string23, true);
        CustomToolButton customToolButton24 = this.polygonradiusButton;
        if (customToolButton24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonradiusButton");
            customToolButton24 = null;
        }
        String string24 = getString(2132018286);
        Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
        setupToolButton(customToolButton24, 2131231634, string24, true);
        CustomToolButton customToolButton25 = this.polygonStrokeColorButton;
        if (customToolButton25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonStrokeColorButton");
            customToolButton25 = null;
        }
        String string25 = getString(2132018538);
        Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
        setupToolButton(customToolButton25, 2131231721, string25, true);
        CustomToolButton customToolButton26 = this.polygonFillColorButton;
        if (customToolButton26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonFillColorButton");
            customToolButton26 = null;
        }
        String string26 = getString(2132017724);
        Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
        setupToolButton(customToolButton26, 2131231633, string26, true);
        CustomToolButton customToolButton27 = this.polygonRotateButton;
        if (customToolButton27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonRotateButton");
            customToolButton27 = null;
        }
        String string27 = getString(2132018335);
        Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
        setupToolButton(customToolButton27, 2131231635, string27, true);
        CustomToolButton customToolButton28 = this.polygonalign;
        if (customToolButton28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonalign");
            customToolButton28 = null;
        }
        String string28 = getString(2132017228);
        Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
        setupToolButton(customToolButton28, 2131231311, string28, true);
        CustomToolButton customToolButton29 = this.polygonLineBreak;
        if (customToolButton29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonLineBreak");
            customToolButton29 = null;
        }
        String string29 = getString(2132017567);
        Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
        setupToolButton(customToolButton29, 2131231653, string29, true);
        CustomToolButton customToolButton30 = this.polygonShadow;
        if (customToolButton30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonShadow");
            customToolButton30 = null;
        }
        String string30 = getString(2132018443);
        Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
        setupToolButton(customToolButton30, 2131231636, string30, true);
        CustomToolButton customToolButton31 = this.polygonAlpha;
        if (customToolButton31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonAlpha");
            customToolButton31 = null;
        }
        String string31 = getString(2132017235);
        Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
        setupToolButton(customToolButton31, 2131231750, string31, true);
        CustomToolButton customToolButton32 = this.rectangleStroke;
        if (customToolButton32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleStroke");
            customToolButton32 = null;
        }
        String string32 = getString(2132018537);
        Intrinsics.checkNotNullExpressionValue(string32, "getString(...)");
        setupToolButton(customToolButton32, 2131231658, string32, true);
        CustomToolButton customToolButton33 = this.rectangleRadius;
        if (customToolButton33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleRadius");
            customToolButton33 = null;
        }
        String string33 = getString(2132018708);
        Intrinsics.checkNotNullExpressionValue(string33, "getString(...)");
        setupToolButton(customToolButton33, 2131231659, string33, true);
        CustomToolButton customToolButton34 = this.rectangleHeight;
        if (customToolButton34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleHeight");
            customToolButton34 = null;
        }
        String string34 = getString(2132017792);
        Intrinsics.checkNotNullExpressionValue(string34, "getString(...)");
        setupToolButton(customToolButton34, 2131231655, string34, true);
        CustomToolButton customToolButton35 = this.rectangleStrokeColor;
        if (customToolButton35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleStrokeColor");
            customToolButton35 = null;
        }
        String string35 = getString(2132018538);
        Intrinsics.checkNotNullExpressionValue(string35, "getString(...)");
        setupToolButton(customToolButton35, 2131231651, string35, true);
        CustomToolButton customToolButton36 = this.rectangleFillColor;
        if (customToolButton36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleFillColor");
            customToolButton36 = null;
        }
        String string36 = getString(2132017724);
        Intrinsics.checkNotNullExpressionValue(string36, "getString(...)");
        setupToolButton(customToolButton36, 2131231654, string36, true);
        CustomToolButton customToolButton37 = this.rectangleLineBreak;
        if (customToolButton37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleLineBreak");
            customToolButton37 = null;
        }
        String string37 = getString(2132017567);
        Intrinsics.checkNotNullExpressionValue(string37, "getString(...)");
        setupToolButton(customToolButton37, 2131231650, string37, true);
        CustomToolButton customToolButton38 = this.rectangleCorner;
        if (customToolButton38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleCorner");
            customToolButton38 = null;
        }
        String string38 = getString(2132017472);
        Intrinsics.checkNotNullExpressionValue(string38, "getString(...)");
        setupToolButton(customToolButton38, 2131231652, string38, true);
        CustomToolButton customToolButton39 = this.rectangleShadow;
        if (customToolButton39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleShadow");
            customToolButton39 = null;
        }
        String string39 = getString(2132018443);
        Intrinsics.checkNotNullExpressionValue(string39, "getString(...)");
        setupToolButton(customToolButton39, 2131231656, string39, true);
        CustomToolButton customToolButton40 = this.rectangleRotate;
        if (customToolButton40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleRotate");
            customToolButton40 = null;
        }
        String string40 = getString(2132018335);
        Intrinsics.checkNotNullExpressionValue(string40, "getString(...)");
        setupToolButton(customToolButton40, 2131231648, string40, true);
        CustomToolButton customToolButton41 = this.rectangleAlpha;
        if (customToolButton41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectangleAlpha");
            customToolButton41 = null;
        }
        String string41 = getString(2132017235);
        Intrinsics.checkNotNullExpressionValue(string41, "getString(...)");
        setupToolButton(customToolButton41, 2131231750, string41, true);
        CustomToolButton customToolButton42 = this.imageWidth;
        if (customToolButton42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageWidth");
            customToolButton42 = null;
        }
        String string42 = getString(2132018498);
        Intrinsics.checkNotNullExpressionValue(string42, "getString(...)");
        setupToolButton(customToolButton42, 2131231659, string42, true);
        CustomToolButton customToolButton43 = this.imageShadow;
        if (customToolButton43 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageShadow");
            customToolButton43 = null;
        }
        String string43 = getString(2132018443);
        Intrinsics.checkNotNullExpressionValue(string43, "getString(...)");
        setupToolButton(customToolButton43, 2131231395, string43, true);
        CustomToolButton customToolButton44 = this.imageAlpha;
        if (customToolButton44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAlpha");
            customToolButton44 = null;
        }
        String string44 = getString(2132017235);
        Intrinsics.checkNotNullExpressionValue(string44, "getString(...)");
        setupToolButton(customToolButton44, 2131231750, string44, true);
        CustomToolButton customToolButton45 = this.imageRotate;
        if (customToolButton45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRotate");
            customToolButton45 = null;
        }
        String string45 = getString(2132018335);
        Intrinsics.checkNotNullExpressionValue(string45, "getString(...)");
        setupToolButton(customToolButton45, 2131231648, string45, true);
        CustomToolButton customToolButton46 = this.imageFillColor;
        if (customToolButton46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageFillColor");
            customToolButton46 = null;
        }
        String string46 = getString(2132018605);
        Intrinsics.checkNotNullExpressionValue(string46, "getString(...)");
        setupToolButton(customToolButton46, 2131231654, string46, true);
        StampView stampView6 = this.stampView;
        if (stampView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView6 = null;
        }
        MutableLiveData liveData = stampView6.drawing;
        StampUiUpdater stampUiUpdater = new StampUiUpdater(0, this);
        // Observes StampView's drawing LiveData for this activity's lifecycle, so delivery stops
        // once the activity is destroyed.
        liveData.observe(this, new FunctionObserver(stampUiUpdater, 4));
        CustomToolButton customToolButton47 = this.addRoundedTextToolButton;
        if (customToolButton47 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addRoundedTextToolButton");
            customToolButton47 = null;
        }
        String string47 = getString(2132018338);
        Intrinsics.checkNotNullExpressionValue(string47, "getString(...)");
        setupToolButton(customToolButton47, 2131231305, string47, false);
        CustomToolButton customToolButton48 = this.selectStampsToolButton;
        if (customToolButton48 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectStampsToolButton");
            customToolButton48 = null;
        }
        String string48 = getString(2132018528);
        Intrinsics.checkNotNullExpressionValue(string48, "getString(...)");
        setupToolButton(customToolButton48, 2131231692, string48, false);
        CustomToolButton customToolButton49 = this.backgroundColorPicker;
        if (customToolButton49 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
            customToolButton49 = null;
        }
        String string49 = getString(2132017304);
        Intrinsics.checkNotNullExpressionValue(string49, "getString(...)");
        setupToolButton(customToolButton49, 2131231328, string49, true);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        StampUiUpdater stampUiUpdater2 = new StampUiUpdater(1, this);
        Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "<this>");
        // Back presses go to BackPressHandler with StampUiUpdater 1. Registered with this activity
        // as lifecycle owner, it is active while the activity is started, and being added after
        // any earlier callbacks it is asked first.
        onBackPressedDispatcher.addCallback(this, new BackPressHandler(stampUiUpdater2, 5));
        CustomToolButton customToolButton50 = this.textCurveDirectionButton;
        if (customToolButton50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCurveDirectionButton");
            customToolButton50 = null;
        }
        String string50 = getString(2132017502);
        Intrinsics.checkNotNullExpressionValue(string50, "getString(...)");
        setupToolButton(customToolButton50, 2131231429, string50, false);
        CustomToolButton customToolButton51 = this.textFont;
        if (customToolButton51 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textFont");
            customToolButton51 = null;
        }
        String string51 = getString(2132017743);
        Intrinsics.checkNotNullExpressionValue(string51, "getString(...)");
        setupToolButton(customToolButton51, 2131231483, string51, false);
        CustomToolButton customToolButton52 = this.textColorPicker;
        if (customToolButton52 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
            customToolButton52 = null;
        }
        String string52 = getString(2132017417);
        Intrinsics.checkNotNullExpressionValue(string52, "getString(...)");
        setupToolButton(customToolButton52, 2131231732, string52, false);
        CustomToolButton customToolButton53 = this.textSpacingButton;
        if (customToolButton53 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSpacingButton");
            customToolButton53 = null;
        }
        String string53 = getString(2132018510);
        Intrinsics.checkNotNullExpressionValue(string53, "getString(...)");
        setupToolButton(customToolButton53, 2131231740, string53, true);
        CustomToolButton customToolButton54 = this.textSizeButton;
        if (customToolButton54 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSizeButton");
            customToolButton54 = null;
        }
        String string54 = getString(2132018498);
        Intrinsics.checkNotNullExpressionValue(string54, "getString(...)");
        setupToolButton(customToolButton54, 2131231738, string54, true);
        CustomToolButton customToolButton55 = this.textRadiusButton;
        if (customToolButton55 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRadiusButton");
            customToolButton55 = null;
        }
        String string55 = getString(2132018286);
        Intrinsics.checkNotNullExpressionValue(string55, "getString(...)");
        setupToolButton(customToolButton55, 2131231305, string55, true);
        CustomToolButton customToolButton56 = this.rotateTextButton;
        if (customToolButton56 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotateTextButton");
            customToolButton56 = null;
        }
        String string56 = getString(2132018328);
        Intrinsics.checkNotNullExpressionValue(string56, "getString(...)");
        setupToolButton(customToolButton56, 2131231736, string56, true);
        CustomToolButton customToolButton57 = this.shadowTextButton;
        if (customToolButton57 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowTextButton");
            customToolButton57 = null;
        }
        String string57 = getString(2132018443);
        Intrinsics.checkNotNullExpressionValue(string57, "getString(...)");
        setupToolButton(customToolButton57, 2131231737, string57, true);
        CustomToolButton customToolButton58 = this.strokeTextButton;
        if (customToolButton58 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strokeTextButton");
            customToolButton58 = null;
        }
        String string58 = getString(2132018537);
        Intrinsics.checkNotNullExpressionValue(string58, "getString(...)");
        setupToolButton(customToolButton58, 2131231725, string58, true);
        CustomToolButton customToolButton59 = this.polygontrokeButton;
        if (customToolButton59 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygontrokeButton");
            customToolButton59 = null;
        }
        String string59 = getString(2132018537);
        Intrinsics.checkNotNullExpressionValue(string59, "getString(...)");
        setupToolButton(customToolButton59, 2131231638, string59, true);
        CustomToolButton customToolButton60 = this.polygonsideButton;
        if (customToolButton60 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsideButton");
            customToolButton60 = null;
        }
        String string60 = getString(2132018468);
        Intrinsics.checkNotNullExpressionValue(string60, "getString(...)");
        setupToolButton(customToolButton60, 2131231637, string60, true);
        CustomToolButton customToolButton61 = this.polygonsideCornerButton;
        if (customToolButton61 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("polygonsideCornerButton");
            customToolButton61 = null;
        }
        String string61 = getString(2132017472);
        Intrinsics.checkNotNullExpressionValue(string61, "getString(...)");
        setupToolButton(customToolButton61, 2131231632, string61, true);
        CustomToolButton customToolButton62 = this.underlineTextButton;
        if (customToolButton62 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
            customToolButton62 = null;
        }
        String string62 = getString(2132018661);
        Intrinsics.checkNotNullExpressionValue(string62, "getString(...)");
        setupToolButton(customToolButton62, 2131231742, string62, true);
        CustomToolButton customToolButton63 = this.italicTextButton;
        if (customToolButton63 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("italicTextButton");
            customToolButton63 = null;
        }
        String string63 = getString(2132017865);
        Intrinsics.checkNotNullExpressionValue(string63, "getString(...)");
        setupToolButton(customToolButton63, 2131231734, string63, true);
        CustomToolButton customToolButton64 = this.boldTextButton;
        if (customToolButton64 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boldTextButton");
            customToolButton64 = null;
        }
        String string64 = getString(2132017319);
        Intrinsics.checkNotNullExpressionValue(string64, "getString(...)");
        setupToolButton(customToolButton64, 2131231731, string64, true);
        CustomToolButton customToolButton65 = this.strikeThroughTextButton;
        if (customToolButton65 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
            customToolButton65 = null;
        }
        String string65 = getString(2132018536);
        Intrinsics.checkNotNullExpressionValue(string65, "getString(...)");
        setupToolButton(customToolButton65, 2131231741, string65, true);
        CustomToolButton customToolButton66 = this.selectStampsToolButton;
        if (customToolButton66 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectStampsToolButton");
            customToolButton66 = null;
        }
        // The stamps tool starts unselected.
        customToolButton66.setSelectedState(false);
        Button button = this.closeLayerButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeLayerButton");
            button = null;
        }
        // The layers panel's close button uses ToolbarClickListener 2.
        button.setOnClickListener(new ToolbarClickListener(2, this));
        PolygonViewModel viewModel = getViewModel();
        StampUiUpdater stampUiUpdater3 = new StampUiUpdater(2, this);
        // Ten view-model LiveData are observed from here, each through its own StampUiUpdater
        // numbered between 2 and 12, all tied to this activity's lifecycle.
        viewModel.stampChangeLive.observe(this, new FunctionObserver(stampUiUpdater3, 4));
        PolygonViewModel viewModel2 = getViewModel();
        StampUiUpdater stampUiUpdater4 = new StampUiUpdater(3, this);
        viewModel2.layoutLive.observe(this, new FunctionObserver(stampUiUpdater4, 4));
        PolygonViewModel viewModel3 = getViewModel();
        StampUiUpdater stampUiUpdater5 = new StampUiUpdater(4, this);
        viewModel3.shapeLive.observe(this, new FunctionObserver(stampUiUpdater5, 4));
        PolygonViewModel viewModel4 = getViewModel();
        StampUiUpdater stampUiUpdater6 = new StampUiUpdater(5, this);
        viewModel4.fontLive.observe(this, new FunctionObserver(stampUiUpdater6, 4));
        PolygonViewModel viewModel5 = getViewModel();
        StampUiUpdater stampUiUpdater7 = new StampUiUpdater(6, this);
        viewModel5.opacityLive.observe(this, new FunctionObserver(stampUiUpdater7, 4));
        PolygonViewModel viewModel6 = getViewModel();
        StampUiUpdater stampUiUpdater8 = new StampUiUpdater(7, this);
        viewModel6.colorLive.observe(this, new FunctionObserver(stampUiUpdater8, 4));
        PolygonViewModel viewModel7 = getViewModel();
        StampUiUpdater stampUiUpdater9 = new StampUiUpdater(8, this);
        viewModel7.strokeLive.observe(this, new FunctionObserver(stampUiUpdater9, 4));
        PolygonViewModel viewModel8 = getViewModel();
        StampUiUpdater stampUiUpdater10 = new StampUiUpdater(10, this);
        viewModel8.layersLive.observe(this, new FunctionObserver(stampUiUpdater10, 4));
        PolygonViewModel viewModel9 = getViewModel();
        StampUiUpdater stampUiUpdater11 = new StampUiUpdater(11, this);
        viewModel9.rotationLive.observe(this, new FunctionObserver(stampUiUpdater11, 4));
        PolygonViewModel viewModel10 = getViewModel();
        StampUiUpdater stampUiUpdater12 = new StampUiUpdater(12, this);
        viewModel10.sizeLive.observe(this, new FunctionObserver(stampUiUpdater12, 4));
        LinearLayout linearLayout = this.overlapButton;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlapButton");
            linearLayout = null;
        }
        // The overlap button uses ToolbarClickListener 0.
        linearLayout.setOnClickListener(new ToolbarClickListener(0, this));
        MaterialSwitch materialSwitch = this.switchTextCurveDirection;
        if (materialSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
            materialSwitch = null;
        }
        // The curve-direction switch reports to StampLineToggleListener 0.
        materialSwitch.setOnCheckedChangeListener(new StampLineToggleListener(0, this));
        Slider slider = this.textRotateSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRotateSlider");
            slider = null;
        }
        // Text slider ranges: rotation 0 to 360, spacing 0 to 1, size 6 to 400, radius 5 to 500
        // and arc 0 to 360.
        slider.setValueFrom(0.0f);
        slider.setValueTo(360.0f);
        slider.addOnChangeListener(new StampSliderListener(17, this));
        Slider slider2 = this.textSpacingSlider;
        if (slider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
            slider2 = null;
        }
        slider2.setValueFrom(0.0f);
        slider2.setValueTo(1.0f);
        slider2.addOnChangeListener(new StampSliderListener(13, this));
        Slider slider3 = this.textSizeSlider;
        if (slider3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSizeSlider");
            slider3 = null;
        }
        slider3.setValueFrom(6.0f);
        slider3.setValueTo(400.0f);
        slider3.addOnChangeListener(new StampSliderListener(0, this));
        Slider slider4 = this.textRadiusSlider;
        if (slider4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textRadiusSlider");
            slider4 = null;
        }
        slider4.setValueFrom(5.0f);
        slider4.setValueTo(500.0f);
        slider4.addOnChangeListener(new StampSliderListener(2, this));
        Slider slider5 = this.textArcSlider;
        if (slider5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textArcSlider");
            slider5 = null;
        }
        slider5.setValueFrom(0.0f);
        slider5.setValueTo(360.0f);
        slider5.addOnChangeListener(new StampSliderListener(5, this));
        // Shape and image sliders are set up last; the ranges based on size read the canvas width
        // or height at this moment.
        setupCircleStrokeSlider();
        setupCircleAlphaSlider();
        setupRectangleStrokeSlider();
        setupRectangleRadiusSlider();
        setupRectangleHeightSlider();
        setupDottedRadiusSlider();
        setupImageWidthSlider();
        setupImageRotateSlider();
        setupImageAlphaSlider();
        setupPolygonStrokeSlider();
        setupPolygonSideCountSlider();
        setupPolygonSideCornerSlider();
        setupPolygonRadiusSlider();
        setupPolygonRotationSlider();
    }

    /**
     * Inflates the editor menu; returning true lets it show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131689489, menu);
        return true;
    }

    /**
     * Dispatches the four menu items: layers panel, redo, save sheet and undo. Exceptions from
     * redo and undo are caught and the item still counts as handled; other items go to the default
     * handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case 2131361930:
                toggleLayersPreview();
                return true;
            case 2131361939:
                try {
                    StampView stampView = this.stampView;
                    if (stampView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        stampView = null;
                    }
                    stampView.redo();
                    return true;
                } catch (Exception unused) {
                    return true;
                }
            case 2131361942:
                openStampTemplateDialog();
                return true;
            case 2131361950:
                try {
                    StampView stampView2 = this.stampView;
                    if (stampView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        stampView2 = null;
                    }
                    stampView2.undo();
                    return true;
                } catch (Exception unused2) {
                    return true;
                }
            // Unknown items fall back to AppCompatActivity's handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Puts back the element list held in the static ImageEffects.recentItems and redraws. It runs
     * after onCreate and onStart, so it replaces whatever onCreate placed on the canvas,
     * saved-file elements included. The list lives only as long as the process, because it is kept
     * in a static field rather than in the Bundle.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        stampView.setStampsToDraw(ImageEffects.recentItems);
        StampView stampView2 = this.stampView;
        if (stampView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView2 = null;
        }
        stampView2.invalidate();
    }

    /**
     * Stores the canvas's current element list in the static ImageEffects.recentItems for
     * onRestoreInstanceState; the Bundle itself carries none of it.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        StampView stampView = this.stampView;
        if (stampView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
            stampView = null;
        }
        ImageEffects.recentItems = stampView.getStampsToDraw();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown with its
        // real type.
        throw (T) thrown;
    }
}
