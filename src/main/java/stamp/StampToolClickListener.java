/*
 * Routes taps on the stamp editor's tool buttons to the matching action: opening color pickers and
 * bottom sheets, showing and configuring sliders, toggling text styles, and adding or moving stamp
 * elements. Each instance is bound to one button and one StampMakerActivity, and onClick compares
 * that button with the activity's button fields in a fixed order. The first match runs its branch
 * and returns. Almost all state lives on the activity: its views, view model, adapter fields and
 * flags, which the branches read and write directly. The only state kept here is the slider
 * listener this instance last attached. A branch can only be reached when every button field
 * tested before it is initialized, because each test throws on an unset field.
 */
package stamp;

import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapters.DocumentListAdapter;
import app.callbacks.CallbackAdapter;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.stamp.CustomToolButton;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import data.FontDownloadViewModel;
import stamputil.StampLiveData;
import app.database.schema.DispatchLambda;
import app.documents.ui.FileListAdapter;
import app.editor.FunctionObserver;
import app.image.SpacingDecoration;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.listener.DialogDismissClickListener;
import app.ui.sheet.StampTextSizeFragment;
import app.viewmodel.PolygonViewModel;
import watermark.StampLoader;

/**
 * Apart from sliderListener, it keeps no state between taps, so one instance serves every tap on
 * its button for the life of the activity.
 */
public final class StampToolClickListener implements View.OnClickListener {
    /**
     * When true, every tap first clears the selection of all tools on the activity and marks this
     * button selected, before the button's own branch runs.
     */
    public final boolean selected;
    /**
     * Supplies every view, button, slider, view model and action the branches use. Fields are read
     * at click time rather than at construction, so buttons or sliders assigned to the activity
     * later are still seen.
     */
    public final StampMakerActivity activity;
    /**
     * The button this listener serves. onClick picks its branch by comparing it with each of the
     * activity's button fields through Intrinsics.areEqual, which is a null-safe equals call.
     */
    public final CustomToolButton toolButton;
    /**
     * The change listener most recently added to a slider by setSliderListener. It is null until a
     * slider branch first runs and is kept across taps so the next tap can remove it before adding
     * a new one.
     */
    private Slider.OnChangeListener sliderListener;

    /**
     * Only stores the three values. Nothing is registered on the activity and no activity field is
     * read until the first click.
     */
    public StampToolClickListener(boolean selected, StampMakerActivity activity, CustomToolButton toolButton) {
        this.selected = selected;
        this.activity = activity;
        this.toolButton = toolButton;
    }

    /**
     * Tests the activity's buttons one after another and runs the first branch whose button equals
     * toolButton. Every matching branch ends in return, so at most one runs per tap. A button that
     * matches none reaches the final return, and the tap then has no effect beyond the selection
     * step.
     */
    @Override
    public final void onClick(View view) {
        // The try exists so a checked exception can leave a method that declares none:
        // AssetManager.list in the template branch can throw IOException, and the catch passes
        // every throwable on through sneakyThrow unchanged.
        try {
            boolean selected = this.selected;
            StampMakerActivity activity = this.activity;
            CustomToolButton toolButton = this.toolButton;
            // The selection step runs before dispatch for every button. The bold, italic,
            // underline and strike-through branches later overwrite the true set here with the
            // style state the stamp view reports.
            if (selected) {
                activity.deselectAllTools();
                toolButton.setSelectedState(true);
            }
            CustomToolButton imageFillColor = activity.imageFillColor;
            // Each button field is checked before use. Kotlin's
            // throwUninitializedPropertyAccessException always throws an
            // UninitializedPropertyAccessException naming the field, so the throw null after it
            // never runs and only satisfies Java's flow analysis. Because the checks run in order,
            // an unset field here makes taps on every later-tested button fail as well.
            if (imageFillColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageFillColor");
                throw null;
            }
            // StampPickerDialog.newInstance takes no arguments, so the tag passed to show is the
            // only input that differs between the picker branches in this method. The image fill
            // branch hides the sliders first and then opens the dialog.
            if (Intrinsics.areEqual(toolButton, imageFillColor)) {
                activity.hideSliders();
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "circlefillcolor");
                return;
            }
            CustomToolButton imageWidth = activity.imageWidth;
            if (imageWidth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageWidth");
                throw null;
            }
            // The width slider is made visible after hideSliders runs, so whatever hideSliders
            // does, this slider ends up shown. setupImageWidthSlider then configures it on the
            // activity side.
            if (Intrinsics.areEqual(toolButton, imageWidth)) {
                activity.hideSliders();
                View imageWidthSlider = activity.imageWidthSlider;
                if (imageWidthSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageWidthSlider");
                    throw null;
                }
                imageWidthSlider.setVisibility(View.VISIBLE);
                activity.setupImageWidthSlider();
                return;
            }
            CustomToolButton imageAlpha = activity.imageAlpha;
            if (imageAlpha == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageAlpha");
                throw null;
            }
            // Same order as the width branch: hide the sliders, show the alpha slider, then let
            // the activity configure it through setupImageAlphaSlider.
            if (Intrinsics.areEqual(toolButton, imageAlpha)) {
                activity.hideSliders();
                View imageAlphaSlider = activity.imageAlphaSlider;
                if (imageAlphaSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAlphaSlider");
                    throw null;
                }
                imageAlphaSlider.setVisibility(View.VISIBLE);
                activity.setupImageAlphaSlider();
                return;
            }
            CustomToolButton imageRotate = activity.imageRotate;
            if (imageRotate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageRotate");
                throw null;
            }
            // Rotation follows the same hide, show, set-up order, with the activity's
            // setupImageRotateSlider doing the configuration.
            if (Intrinsics.areEqual(toolButton, imageRotate)) {
                activity.hideSliders();
                View imageRotateSlider = activity.imageRotateSlider;
                if (imageRotateSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageRotateSlider");
                    throw null;
                }
                imageRotateSlider.setVisibility(View.VISIBLE);
                activity.setupImageRotateSlider();
                return;
            }
            CustomToolButton textFont = activity.textFont;
            if (textFont == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textFont");
                throw null;
            }
            // Builds a font-picker bottom sheet. Its list shows the names in the google_fonts
            // string array, its search box drives the same adapter, and its title and description
            // text follow the font view model's download state.
            if (Intrinsics.areEqual(toolButton, textFont)) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                // The layout is inflated with a null parent because the dialog, not an existing
                // view group, will own it through setContentView just below.
                View sheetView = activity.getLayoutInflater().inflate(R.layout.copy_dialog_layout, null);
                bottomSheetDialog.setContentView(sheetView);
                SearchView searchView = (SearchView) sheetView.findViewById(R.id.copySearchView);
                TextView titleView = (TextView) sheetView.findViewById(R.id.copyTitle);
                TextView descriptionView = (TextView) sheetView.findViewById(R.id.copyDescription);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.copyRecyclerView);
                // checkNotNullExpressionValue throws a NullPointerException that names the call if
                // the resource lookup returns null, so the adapter never receives a null array.
                String[] stringArray = activity.getResources().getStringArray(R.array.google_fonts);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                Lazy fontViewModel;
                // fontViewModel is a kotlin Lazy: the first getValue creates the view model and
                // later calls return the same instance. The adapter and both observers below
                // therefore share one view model.
                FileListAdapter fontAdapter = new FileListAdapter(ArraysKt.asList(stringArray), (FontDownloadViewModel) (fontViewModel = activity.fontViewModel).getValue());
                recyclerView.setAdapter(fontAdapter);
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the final false keeps normal
                // top-to-bottom order, giving a vertical list of font names.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                recyclerView.addItemDecoration(new SpacingDecoration());
                // Query-text events from the search box go to a listener that holds the same
                // adapter the list displays, so searches act on the visible list.
                searchView.setOnQueryTextListener(new SearchQueryListener(fontAdapter));
                MutableLiveData downloadComplete = ((FontDownloadViewModel) fontViewModel.getValue()).downloadComplete;
                // downloadComplete feeds a callback bound to titleView, and percent feeds one
                // bound to descriptionView, each wrapped in a FunctionObserver. Both observe with
                // the activity as lifecycle owner, so their lifetime follows the activity rather
                // than the dialog.
                CallbackAdapter titleCallback = new CallbackAdapter(titleView, 12);
                downloadComplete.observe(activity, new FunctionObserver(titleCallback, 4));
                MutableLiveData percent = ((FontDownloadViewModel) fontViewModel.getValue()).percent;
                DispatchLambda percentCallback = new DispatchLambda(3, activity, descriptionView);
                percent.observe(activity, new FunctionObserver(percentCallback, 4));
                bottomSheetDialog.show();
                // Opening the font sheet hides the curve-direction switch, as the size, radius and
                // text-style branches below also do.
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton textEdit = activity.textExtraButton;
            if (textEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textEdit");
                throw null;
            }
            // Asks the stamp view's listener to refresh the style buttons for the selected
            // element. With no listener the tap does nothing.
            if (Intrinsics.areEqual(toolButton, textEdit)) {
                StampView stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                try {
                    // If selectedIndex is null, checkNotNull throws a NullPointerException. If the
                    // listener is not a StampMakerActivity, the cast throws a ClassCastException.
                    // The catch absorbs both, and the branch then returns without changes.
                    OnStampSelectedListener listener = stampView.listener;
                    if (listener != null) {
                        Integer selectedIndex = stampView.selectedIndex;
                        Intrinsics.checkNotNull(selectedIndex);
                        // The Integer is unboxed only after checkNotNull has rejected null, so
                        // this line itself cannot fail on a missing index.
                        int index = selectedIndex;
                        ((StampMakerActivity) listener).updateTextStyleButtons(index);
                        return;
                    }
                } catch (Exception e) {
                    // no element selected: ignore the click
                }
                return;
            }
            CustomToolButton shadowTextButton = activity.shadowTextButton;
            if (shadowTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowTextButton");
                throw null;
            }
            // Text shadow opens the same settings sheet as the line, circle, polygon, image and
            // rectangle shadow buttons. Sliders are hidden first so none stays on screen under the
            // sheet.
            if (Intrinsics.areEqual(toolButton, shadowTextButton)) {
                activity.hideSliders();
                activity.showStampSettingsSheet();
                return;
            }
            CustomToolButton strokeTextButton = activity.strokeTextButton;
            if (strokeTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("strokeTextButton");
                throw null;
            }
            if (Intrinsics.areEqual(toolButton, strokeTextButton)) {
                // A new StampTextSizeFragment is created on each tap. Its getTag() is read before
                // the fragment is added, when a fragment's tag is still null, so it is shown with
                // a null tag.
                StampTextSizeFragment stampTextSizeFragment = new StampTextSizeFragment();
                stampTextSizeFragment.show(activity.getSupportFragmentManager(), stampTextSizeFragment.getTag());
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton backgroundColorPicker = activity.backgroundColorPicker;
            if (backgroundColorPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
                throw null;
            }
            // The dialog is shown first. Then every tool is deselected and this picker is marked
            // with View.setSelected rather than setSelectedState. Finally the spacing slider and
            // the rest are hidden. The text color branch below repeats these steps with the same
            // dialog tag.
            if (Intrinsics.areEqual(toolButton, backgroundColorPicker)) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "stampTextColor");
                activity.deselectAllTools();
                // The field is re-read and re-checked after deselectAllTools rather than reusing
                // the local from the comparison. Both reads come from the same activity field.
                CustomToolButton pickerButton = activity.backgroundColorPicker;
                if (pickerButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundColorPicker");
                    throw null;
                }
                pickerButton.setSelected(true);
                View textSpacingSlider = activity.textSpacingSlider;
                if (textSpacingSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                    throw null;
                }
                textSpacingSlider.setVisibility(View.GONE);
                activity.hideSliders();
                return;
            }
            CustomToolButton textColorPicker = activity.textColorPicker;
            if (textColorPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
                throw null;
            }
            if (Intrinsics.areEqual(toolButton, textColorPicker)) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "stampTextColor");
                activity.deselectAllTools();
                CustomToolButton pickerButton = activity.textColorPicker;
                if (pickerButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textColorPicker");
                    throw null;
                }
                pickerButton.setSelected(true);
                View textSpacingSlider = activity.textSpacingSlider;
                if (textSpacingSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                    throw null;
                }
                textSpacingSlider.setVisibility(View.GONE);
                activity.hideSliders();
                return;
            }
            CustomToolButton boldTextButton = activity.boldTextButton;
            if (boldTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boldTextButton");
                throw null;
            }
            // Toggles bold on the stamp view, then reads the flag back so the button shows what
            // the view reports after the change. Example: bold off, tap gives setTextBold(true),
            // isTextBold() returns true, and the button is set selected.
            if (Intrinsics.areEqual(toolButton, boldTextButton)) {
                StampView stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView.setTextBold(!stampView.isTextBold());
                // stampView is read and checked a second time. The button state is taken from this
                // read, not from the value computed before the call.
                StampView updatedStampView = activity.stampView;
                if (updatedStampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                toolButton.setSelectedState(updatedStampView.isTextBold());
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton italicTextButton = activity.italicTextButton;
            if (italicTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("italicTextButton");
                throw null;
            }
            // Italic uses the same read, invert, read-back pattern as bold, so the button tracks
            // isTextItalic after the toggle.
            if (Intrinsics.areEqual(toolButton, italicTextButton)) {
                StampView stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView.setTextItalic(!stampView.isTextItalic());
                StampView updatedStampView = activity.stampView;
                if (updatedStampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                toolButton.setSelectedState(updatedStampView.isTextItalic());
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton underlineTextButton = activity.underlineTextButton;
            if (underlineTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                throw null;
            }
            // Underline uses the same toggle pattern. The add-rounded-text branch hides this
            // button, so this branch is reached only while the button is visible to tap.
            if (Intrinsics.areEqual(toolButton, underlineTextButton)) {
                StampView stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView.setTextUnderline(!stampView.isTextUnderline());
                StampView updatedStampView = activity.stampView;
                if (updatedStampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                toolButton.setSelectedState(updatedStampView.isTextUnderline());
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton strikeThroughTextButton = activity.strikeThroughTextButton;
            if (strikeThroughTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                throw null;
            }
            // Strike-through uses the same toggle pattern, and like underline its button is hidden
            // after rounded text is chosen.
            if (Intrinsics.areEqual(toolButton, strikeThroughTextButton)) {
                StampView stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                stampView.setTextStrikeThrough(!stampView.isTextStrikeThrough());
                StampView updatedStampView = activity.stampView;
                if (updatedStampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                toolButton.setSelectedState(updatedStampView.isTextStrikeThrough());
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton textSpacingButton = activity.textSpacingButton;
            if (textSpacingButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textSpacingButton");
                throw null;
            }
            // Makes the spacing slider visible and then calls hideSliders. This branch sets no
            // other text slider's visibility itself.
            if (Intrinsics.areEqual(toolButton, textSpacingButton)) {
                View textSpacingSlider = activity.textSpacingSlider;
                if (textSpacingSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                    throw null;
                }
                textSpacingSlider.setVisibility(View.VISIBLE);
                activity.hideSliders();
                return;
            }
            CustomToolButton textSizeButton = activity.textSizeButton;
            if (textSizeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textSizeButton");
                throw null;
            }
            // Sets six text controls by hand: the size slider becomes VISIBLE, while spacing,
            // radius, arc and rotate sliders and the curve-direction switch become GONE.
            // hideSliders is not called in this branch.
            if (Intrinsics.areEqual(toolButton, textSizeButton)) {
                View textSpacingSlider = activity.textSpacingSlider;
                if (textSpacingSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                    throw null;
                }
                textSpacingSlider.setVisibility(View.GONE);
                View textSizeSlider = activity.textSizeSlider;
                if (textSizeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSizeSlider");
                    throw null;
                }
                textSizeSlider.setVisibility(View.VISIBLE);
                View textRadiusSlider = activity.textRadiusSlider;
                if (textRadiusSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textRadiusSlider");
                    throw null;
                }
                textRadiusSlider.setVisibility(View.GONE);
                View textArcSlider = activity.textArcSlider;
                if (textArcSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textArcSlider");
                    throw null;
                }
                textArcSlider.setVisibility(View.GONE);
                View textRotateSlider = activity.textRotateSlider;
                if (textRotateSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textRotateSlider");
                    throw null;
                }
                textRotateSlider.setVisibility(View.GONE);
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton textRadiusButton = activity.textRadiusButton;
            if (textRadiusButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textRadiusButton");
                throw null;
            }
            // Mirror of the size branch, with the radius slider as the one control left VISIBLE
            // and the size slider set GONE.
            if (Intrinsics.areEqual(toolButton, textRadiusButton)) {
                View textSpacingSlider = activity.textSpacingSlider;
                if (textSpacingSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                    throw null;
                }
                textSpacingSlider.setVisibility(View.GONE);
                View textSizeSlider = activity.textSizeSlider;
                if (textSizeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSizeSlider");
                    throw null;
                }
                textSizeSlider.setVisibility(View.GONE);
                View textRadiusSlider = activity.textRadiusSlider;
                if (textRadiusSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textRadiusSlider");
                    throw null;
                }
                textRadiusSlider.setVisibility(View.VISIBLE);
                View textArcSlider = activity.textArcSlider;
                if (textArcSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textArcSlider");
                    throw null;
                }
                textArcSlider.setVisibility(View.GONE);
                View textRotateSlider = activity.textRotateSlider;
                if (textRotateSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textRotateSlider");
                    throw null;
                }
                textRotateSlider.setVisibility(View.GONE);
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                switchTextCurveDirection.setVisibility(View.GONE);
                return;
            }
            CustomToolButton selectStampsToolButton = activity.selectStampsToolButton;
            if (selectStampsToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectStampsToolButton");
                throw null;
            }
            // Opens the stamp browser sheet. It contains a switch tied to the view model's
            // stampSwitchState, a horizontal list of stamps, and four category tabs whose content
            // follows StampLiveData.stamps while the sheet is open.
            if (Intrinsics.areEqual(toolButton, selectStampsToolButton)) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_copy_stamp_settings, null);
                bottomSheetDialog.setContentView(sheetView);
                Switch stampSwitch = (Switch) sheetView.findViewById(R.id.purchased_switch);
                // areEqual with Boolean.TRUE treats a null switch state like false, so the switch
                // starts unchecked unless the view model holds exactly TRUE.
                stampSwitch.setChecked(Intrinsics.areEqual(activity.getViewModel().stampSwitchState.getValue(), Boolean.TRUE));
                stampSwitch.setOnCheckedChangeListener(new StampLineToggleListener(1, activity));
                // The recycler and adapter are stored on the activity, replacing those of any
                // earlier sheet. Activity code reading stampRecyclerView or stampAdapter therefore
                // sees the sheet opened most recently. The logo branch writes the same adapter
                // field.
                activity.stampRecyclerView = (RecyclerView) sheetView.findViewById(R.id.stamp_recycler_view);
                // The adapter's callback receives the activity, the switch and the dialog, so a
                // stamp choice can act on all three.
                activity.stampAdapter = new StampAdapter(new StampSheetCallback(1, activity, stampSwitch, bottomSheetDialog));
                RecyclerView stampRecyclerView = activity.stampRecyclerView;
                if (stampRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampRecyclerView");
                    throw null;
                }
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so stamps scroll sideways.
                stampRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                RecyclerView stampRecyclerView2 = activity.stampRecyclerView;
                if (stampRecyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampRecyclerView");
                    throw null;
                }
                StampAdapter stampAdapter = activity.stampAdapter;
                if (stampAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampAdapter");
                    throw null;
                }
                stampRecyclerView2.setAdapter(stampAdapter);
                View tabsView = sheetView.findViewById(R.id.tabs);
                Intrinsics.checkNotNullExpressionValue(tabsView, "findViewById(...)");
                TabLayout tabLayout = (TabLayout) tabsView;
                // Adds four tabs in the listed order. addTab's second argument selects a tab only
                // while the layout is still empty. Trace: tab counts 0, 1, 2, 3 give true, false,
                // false, false, so only the first title starts selected.
                for (String title : CollectionsKt.listOf(new String[]{activity.getString(R.string.stamps_text_title),
                        activity.getString(R.string.stamps_images_title), activity.getString(R.string.stamps_symbols_title), activity.getString(R.string.stamps_art_title)})) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(title);
                    tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                }
                // The observer is held in a local so the dismiss listener can remove exactly this
                // instance. Without that, each opening would leave one more observer writing to a
                // closed sheet's tab layout until the activity is destroyed.
                MutableLiveData stamps = StampLiveData.stamps;
                DispatchLambda stampsCallback = new DispatchLambda(5, activity, tabLayout);
                FunctionObserver stampsObserver = new FunctionObserver(stampsCallback, 4);
                stamps.observe(activity, stampsObserver);
                bottomSheetDialog.setOnDismissListener(dialog -> stamps.removeObserver(stampsObserver));
                // Registration and the dismiss hook are both in place before show, so the observer
                // is removed however the sheet is closed.
                bottomSheetDialog.show();
                return;
            }
            CustomToolButton textCurveDirectionButton = activity.textCurveDirectionButton;
            if (textCurveDirectionButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textCurveDirectionButton");
                throw null;
            }
            // Toggles the curve-direction switch: VISIBLE becomes GONE, and GONE or INVISIBLE
            // becomes VISIBLE. The field is read and null-checked separately at each use.
            if (Intrinsics.areEqual(toolButton, textCurveDirectionButton)) {
                View switchTextCurveDirection = activity.switchTextCurveDirection;
                if (switchTextCurveDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                if (switchTextCurveDirection.getVisibility() == View.VISIBLE) {
                    View curveSwitch = activity.switchTextCurveDirection;
                    if (curveSwitch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                        throw null;
                    }
                    curveSwitch.setVisibility(View.GONE);
                    return;
                }
                View curveSwitch = activity.switchTextCurveDirection;
                if (curveSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchTextCurveDirection");
                    throw null;
                }
                curveSwitch.setVisibility(View.VISIBLE);
                return;
            }
            CustomToolButton rotateTextButton = activity.rotateTextButton;
            if (rotateTextButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rotateTextButton");
                throw null;
            }
            // Shows only the rotate slider among the five text sliders and leaves the
            // curve-direction switch and hideSliders untouched.
            if (Intrinsics.areEqual(toolButton, rotateTextButton)) {
                View textSpacingSlider = activity.textSpacingSlider;
                if (textSpacingSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSpacingSlider");
                    throw null;
                }
                textSpacingSlider.setVisibility(View.GONE);
                View textSizeSlider = activity.textSizeSlider;
                if (textSizeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textSizeSlider");
                    throw null;
                }
                textSizeSlider.setVisibility(View.GONE);
                View textRadiusSlider = activity.textRadiusSlider;
                if (textRadiusSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textRadiusSlider");
                    throw null;
                }
                textRadiusSlider.setVisibility(View.GONE);
                View textArcSlider = activity.textArcSlider;
                if (textArcSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textArcSlider");
                    throw null;
                }
                textArcSlider.setVisibility(View.GONE);
                View textRotateSlider = activity.textRotateSlider;
                if (textRotateSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textRotateSlider");
                    throw null;
                }
                textRotateSlider.setVisibility(View.VISIBLE);
                return;
            }
            CustomToolButton addTextToolButton = activity.addTextToolButton;
            if (addTextToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addTextToolButton");
                throw null;
            }
            // Either add-text button leads to the same branch. The rounded button's field is read
            // here only when the plain one does not match, and it is read again inside the branch
            // in both cases.
            boolean addsText = Intrinsics.areEqual(toolButton, addTextToolButton);
            if (!addsText) {
                CustomToolButton addRoundedTextToolButton = activity.addRoundedTextToolButton;
                if (addRoundedTextToolButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addRoundedTextToolButton");
                    throw null;
                }
                addsText = Intrinsics.areEqual(toolButton, addRoundedTextToolButton);
            }
            if (addsText) {
                // The assignment inside the following condition stores on the activity whether the
                // rounded button was the one tapped: true for rounded, false for plain. The branch
                // then acts on that same value, so the flag is set before the text sheet opens.
                CustomToolButton addRoundedTextToolButton = activity.addRoundedTextToolButton;
                if (addRoundedTextToolButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addRoundedTextToolButton");
                    throw null;
                }
                // rounded text has no underline or strike-through
                if (activity.isSelectedTextItalicRounded = Intrinsics.areEqual(toolButton, addRoundedTextToolButton)) {
                    View underlineButton = activity.underlineTextButton;
                    if (underlineButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                        throw null;
                    }
                    underlineButton.setVisibility(View.GONE);
                    View strikeThroughButton = activity.strikeThroughTextButton;
                    if (strikeThroughButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                        throw null;
                    }
                    strikeThroughButton.setVisibility(View.GONE);
                } else {
                    // Plain text brings back the underline and strike-through buttons a previous
                    // rounded choice may have hidden.
                    View underlineButton = activity.underlineTextButton;
                    if (underlineButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("underlineTextButton");
                        throw null;
                    }
                    underlineButton.setVisibility(View.VISIBLE);
                    View strikeThroughButton = activity.strikeThroughTextButton;
                    if (strikeThroughButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("strikeThroughTextButton");
                        throw null;
                    }
                    strikeThroughButton.setVisibility(View.VISIBLE);
                }
                // The text sheet opens with an empty starting string for both plain and rounded
                // text.
                activity.showTextEditSheet("");
                return;
            }
            CustomToolButton addCircleToolButton = activity.addCircleToolButton;
            if (addCircleToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addCircleToolButton");
                throw null;
            }
            // This branch only calls shiftStampLeft. The addOvalToolButton branch further down
            // calls shiftStampRight.
            if (Intrinsics.areEqual(toolButton, addCircleToolButton)) {
                activity.shiftStampLeft();
                return;
            }
            CustomToolButton lineStrokeButton = activity.lineStrokeButton;
            if (lineStrokeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineStrokeButton");
                throw null;
            }
            // Shows the stroke slider and sets its range to 5 through 360. The hide-then-show pair
            // runs twice, so the slider is left VISIBLE after the last hideSliders call.
            // setSliderListener then swaps this instance's earlier listener for a new
            // StampSliderListener.
            if (Intrinsics.areEqual(toolButton, lineStrokeButton)) {
                activity.hideSliders();
                View lineStrokeSlider = activity.lineStrokeSlider;
                if (lineStrokeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineStrokeSlider");
                    throw null;
                }
                lineStrokeSlider.setVisibility(View.VISIBLE);
                activity.hideSliders();
                View lineStrokeSliderView = activity.lineStrokeSlider;
                if (lineStrokeSliderView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineStrokeSlider");
                    throw null;
                }
                lineStrokeSliderView.setVisibility(View.VISIBLE);
                Slider slider = activity.lineStrokeSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineStrokeSlider");
                    throw null;
                }
                slider.setValueFrom(5.0f);
                slider.setValueTo(360.0f);
                setSliderListener(slider, new StampSliderListener(25, activity));
                return;
            }
            CustomToolButton lineHeightButton = activity.lineHeightButton;
            if (lineHeightButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineHeightButton");
                throw null;
            }
            // Same pattern for line width, with the widest range in this method, 5 through 1000,
            // and a LineWidthRotationSliderListener instead of a StampSliderListener.
            if (Intrinsics.areEqual(toolButton, lineHeightButton)) {
                activity.hideSliders();
                View lineWidthSlider = activity.lineWidthSlider;
                if (lineWidthSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineWidthSlider");
                    throw null;
                }
                lineWidthSlider.setVisibility(View.VISIBLE);
                activity.hideSliders();
                View lineWidthSliderView = activity.lineWidthSlider;
                if (lineWidthSliderView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineWidthSlider");
                    throw null;
                }
                lineWidthSliderView.setVisibility(View.VISIBLE);
                Slider slider = activity.lineWidthSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineWidthSlider");
                    throw null;
                }
                slider.setValueFrom(5.0f);
                slider.setValueTo(1000.0f);
                setSliderListener(slider, new LineWidthRotationSliderListener(0, activity));
                return;
            }
            CustomToolButton lineRotationButton = activity.lineRotationButton;
            if (lineRotationButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineRotationButton");
                throw null;
            }
            // Line rotation uses a 0 through 360 range, with the same double hide-and-show before
            // configuring the slider.
            if (Intrinsics.areEqual(toolButton, lineRotationButton)) {
                activity.hideSliders();
                View lineRotationSlider = activity.lineRotationSlider;
                if (lineRotationSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineRotationSlider");
                    throw null;
                }
                lineRotationSlider.setVisibility(View.VISIBLE);
                activity.hideSliders();
                View lineRotationSliderView = activity.lineRotationSlider;
                if (lineRotationSliderView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineRotationSlider");
                    throw null;
                }
                lineRotationSliderView.setVisibility(View.VISIBLE);
                Slider slider = activity.lineRotationSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineRotationSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(360.0f);
                setSliderListener(slider, new StampSliderListener(24, activity));
                return;
            }
            CustomToolButton lineAlphabutton = activity.lineAlphabutton;
            if (lineAlphabutton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineAlphabutton");
                throw null;
            }
            // The 0 through 255 range spans every value of an 8-bit alpha channel.
            if (Intrinsics.areEqual(toolButton, lineAlphabutton)) {
                activity.hideSliders();
                View lineAlphaSlider = activity.lineAlphaSlider;
                if (lineAlphaSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineAlphaSlider");
                    throw null;
                }
                lineAlphaSlider.setVisibility(View.VISIBLE);
                activity.hideSliders();
                View lineAlphaSliderView = activity.lineAlphaSlider;
                if (lineAlphaSliderView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineAlphaSlider");
                    throw null;
                }
                lineAlphaSliderView.setVisibility(View.VISIBLE);
                Slider slider = activity.lineAlphaSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineAlphaSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(255.0f);
                setSliderListener(slider, new StampSliderListener(19, activity));
                return;
            }
            CustomToolButton lineDottedbutton = activity.lineDottedbutton;
            if (lineDottedbutton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineDottedbutton");
                throw null;
            }
            // Flips the dotted flag on the StampLine held in the view model. The object is changed
            // in place, so setValue with the same instance is what notifies observers: LiveData
            // dispatches on every setValue without comparing values. With no line stored, the tap
            // only hides the sliders.
            if (Intrinsics.areEqual(toolButton, lineDottedbutton)) {
                activity.hideSliders();
                MutableLiveData line = activity.getViewModel().line;
                StampLine stampLine = (StampLine) line.getValue();
                if (stampLine != null) {
                    stampLine.setStrokeDottedEnabled(!stampLine.isStrokeDotted());
                    line.setValue(stampLine);
                    return;
                }
                return;
            }
            CustomToolButton lineBreakspace = activity.lineBreakspace;
            if (lineBreakspace == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineBreakspace");
                throw null;
            }
            // Dotted spacing runs from 0 through 100, a smaller range than the 0 through 360 used
            // by the polygon and rectangle line-break sliders.
            if (Intrinsics.areEqual(toolButton, lineBreakspace)) {
                activity.hideSliders();
                View lineDottedSpaceSlider = activity.lineDottedSpaceSlider;
                if (lineDottedSpaceSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineDottedSpaceSlider");
                    throw null;
                }
                lineDottedSpaceSlider.setVisibility(View.VISIBLE);
                activity.hideSliders();
                View lineDottedSpaceSliderView = activity.lineDottedSpaceSlider;
                if (lineDottedSpaceSliderView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineDottedSpaceSlider");
                    throw null;
                }
                lineDottedSpaceSliderView.setVisibility(View.VISIBLE);
                Slider slider = activity.lineDottedSpaceSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineDottedSpaceSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(100.0f);
                setSliderListener(slider, new StampSliderListener(21, activity));
                return;
            }
            CustomToolButton lineShadow = activity.lineShadow;
            if (lineShadow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineShadow");
                throw null;
            }
            if (Intrinsics.areEqual(toolButton, lineShadow)) {
                activity.hideSliders();
                activity.showStampSettingsSheet();
                return;
            }
            CustomToolButton lineStrokeBcolorutton = activity.lineStrokeBcolorutton;
            if (lineStrokeBcolorutton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineStrokeBcolorutton");
                throw null;
            }
            // Sliders are hidden before the dialog opens here. The circle, polygon and rectangle
            // color branches open the dialog first and hide afterwards.
            if (Intrinsics.areEqual(toolButton, lineStrokeBcolorutton)) {
                activity.hideSliders();
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "stampTextColor");
                return;
            }
            CustomToolButton addOvalToolButton = activity.addOvalToolButton;
            if (addOvalToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addOvalToolButton");
                throw null;
            }
            // This branch only calls shiftStampRight, the counterpart of the addCircleToolButton
            // branch above.
            if (Intrinsics.areEqual(toolButton, addOvalToolButton)) {
                activity.shiftStampRight();
                return;
            }
            CustomToolButton circleShadow = activity.circleShadow;
            if (circleShadow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleShadow");
                throw null;
            }
            // Circle, polygon and image shadow share one branch. Because of the short-circuit
            // chain, polygonShadow is read only when the tap is not circleShadow, and imageShadow
            // only when neither earlier button matched.
            boolean showsShadow = Intrinsics.areEqual(toolButton, circleShadow);
            if (!showsShadow) {
                CustomToolButton polygonShadow = activity.polygonShadow;
                if (polygonShadow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonShadow");
                    throw null;
                }
                showsShadow = Intrinsics.areEqual(toolButton, polygonShadow);
            }
            if (!showsShadow) {
                CustomToolButton imageShadow = activity.imageShadow;
                if (imageShadow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageShadow");
                    throw null;
                }
                showsShadow = Intrinsics.areEqual(toolButton, imageShadow);
            }
            if (showsShadow) {
                activity.hideSliders();
                activity.showStampSettingsSheet();
                return;
            }
            CustomToolButton polygonAlpha = activity.polygonAlpha;
            if (polygonAlpha == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonAlpha");
                throw null;
            }
            // Unlike the circle alpha branch, the range is set right here, 0 through 255, and the
            // listener is swapped through setSliderListener rather than through a setup method on
            // the activity.
            if (Intrinsics.areEqual(toolButton, polygonAlpha)) {
                activity.hideSliders();
                View polygonAlphaSlider = activity.polygonAlphaSlider;
                if (polygonAlphaSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonAlphaSlider");
                    throw null;
                }
                polygonAlphaSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.polygonAlphaSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonAlphaSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(255.0f);
                setSliderListener(slider, new StampSliderListener(26, activity));
                return;
            }
            CustomToolButton circleAlphaButton = activity.circleAlphaButton;
            if (circleAlphaButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleAlphaButton");
                throw null;
            }
            // Circle alpha leaves the range and listener to the activity's setupCircleAlphaSlider
            // after the slider is shown.
            if (Intrinsics.areEqual(toolButton, circleAlphaButton)) {
                activity.hideSliders();
                View circleAlphaSlider = activity.circleAlphaSlider;
                if (circleAlphaSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circleAlphaSlider");
                    throw null;
                }
                circleAlphaSlider.setVisibility(View.VISIBLE);
                activity.setupCircleAlphaSlider();
                return;
            }
            CustomToolButton circleStrokeColor = activity.circleStrokeColor;
            if (circleStrokeColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleStrokeColor");
                throw null;
            }
            // Tags are plain strings compared exactly, so circleFillcolor here and circlefillcolor
            // in the image fill branch are different tags.
            if (Intrinsics.areEqual(toolButton, circleStrokeColor)) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "circleStokecolor");
                activity.hideSliders();
                return;
            }
            CustomToolButton circleFillColor = activity.circleFillColor;
            if (circleFillColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleFillColor");
                throw null;
            }
            if (Intrinsics.areEqual(toolButton, circleFillColor)) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "circleFillcolor");
                activity.hideSliders();
                return;
            }
            CustomToolButton circleRadius = activity.circleRadius;
            if (circleRadius == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleRadius");
                throw null;
            }
            // Sets the radius range from 3 up to half the stamp view's width minus 10, using
            // integer division. Example: width 800 gives 400 - 10 = 390, and width 801 also gives
            // 390. The upper bound is above the lower bound of 3 only while the view is at least
            // 28 pixels wide: width 28 gives 4.
            if (Intrinsics.areEqual(toolButton, circleRadius)) {
                activity.hideSliders();
                View circleradiusSlider = activity.circleradiusSlider;
                if (circleradiusSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circleradiusSlider");
                    throw null;
                }
                circleradiusSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.circleradiusSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circleradiusSlider");
                    throw null;
                }
                slider.setValueFrom(3.0f);
                View stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                // getWidth() is 0 before the view is laid out, which would make the upper bound
                // -10. This branch therefore relies on the stamp view having been measured.
                slider.setValueTo((float) (stampView.getWidth() / 2) - 10);
                setSliderListener(slider, new StampSliderListener(23, activity));
                return;
            }
            CustomToolButton circleStroke = activity.circleStroke;
            if (circleStroke == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleStroke");
                throw null;
            }
            // Circle stroke leaves the slider's range and listener to setupCircleStrokeSlider
            // after making it visible.
            if (Intrinsics.areEqual(toolButton, circleStroke)) {
                activity.hideSliders();
                View circlestokeSlider = activity.circlestokeSlider;
                if (circlestokeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circlestokeSlider");
                    throw null;
                }
                circlestokeSlider.setVisibility(View.VISIBLE);
                activity.setupCircleStrokeSlider();
                return;
            }
            CustomToolButton selectStampsTemplateToolButton = activity.selectStampsTemplateToolButton;
            if (selectStampsTemplateToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectStampsTemplateToolButton");
                throw null;
            }
            // Opens a four-column grid of template previews listed from the assets folder
            // templates/stamppreviews. A StampLoader bound to the activity and this dialog
            // receives the choice, and a done button dismisses the sheet.
            if (Intrinsics.areEqual(toolButton, selectStampsTemplateToolButton)) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.reorder_dialog_layout, null);
                View doneView = sheetView.findViewById(R.id.done_button);
                Intrinsics.checkNotNullExpressionValue(doneView, "findViewById(...)");
                Button doneButton = (Button) doneView;
                View recyclerView0 = sheetView.findViewById(R.id.recycler);
                Intrinsics.checkNotNullExpressionValue(recyclerView0, "findViewById(...)");
                RecyclerView recyclerView = (RecyclerView) recyclerView0;
                // AssetManager.list can throw IOException, which reaches the outer catch and is
                // rethrown unchanged. A null result leaves the grid without an adapter, so it
                // shows no items.
                String[] previews = activity.getAssets().list("templates/stamppreviews");
                DocumentListAdapter adapter = previews != null ? new DocumentListAdapter(activity, previews, new StampLoader(activity, bottomSheetDialog, 1)) : null;
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                recyclerView.setAdapter(adapter);
                doneButton.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 3));
                // The content view is set only after the grid and done button are wired, and
                // before the show listener and show call.
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(0));
                bottomSheetDialog.show();
                return;
            }
            CustomToolButton polygontrokeButton = activity.polygontrokeButton;
            if (polygontrokeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygontrokeButton");
                throw null;
            }
            // Polygon stroke follows the hide, show, set-up order, with setupPolygonStrokeSlider
            // configuring the slider.
            if (Intrinsics.areEqual(toolButton, polygontrokeButton)) {
                activity.hideSliders();
                View polygonstrokeSlider = activity.polygonstrokeSlider;
                if (polygonstrokeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonstrokeSlider");
                    throw null;
                }
                polygonstrokeSlider.setVisibility(View.VISIBLE);
                activity.setupPolygonStrokeSlider();
                return;
            }
            CustomToolButton polygonradiusButton = activity.polygonradiusButton;
            if (polygonradiusButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonradiusButton");
                throw null;
            }
            // Polygon radius follows the same order, using setupPolygonRadiusSlider.
            if (Intrinsics.areEqual(toolButton, polygonradiusButton)) {
                activity.hideSliders();
                View polygonradiusSlider = activity.polygonradiusSlider;
                if (polygonradiusSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonradiusSlider");
                    throw null;
                }
                polygonradiusSlider.setVisibility(View.VISIBLE);
                activity.setupPolygonRadiusSlider();
                return;
            }
            CustomToolButton polygonalign = activity.polygonalign;
            if (polygonalign == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonalign");
                throw null;
            }
            // Moves the polygon held in the view model to the stamp view's centre, using integer
            // halves of its size. Example: a 1081 by 600 view gives the point (540, 300). The
            // element is changed in place and setValue re-notifies observers. With no polygon
            // stored, nothing moves.
            if (Intrinsics.areEqual(toolButton, polygonalign)) {
                activity.hideSliders();
                PolygonViewModel viewModel = activity.getViewModel();
                View stampView = activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                int centerX = stampView.getWidth() / 2;
                View stampView2 = activity.stampView;
                if (stampView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                int centerY = stampView2.getHeight() / 2;
                MutableLiveData polygon = viewModel.polygon;
                StampPolyGon element = (StampPolyGon) polygon.getValue();
                if (element != null) {
                    element.position = new PointF(centerX, centerY);
                    polygon.setValue(element);
                    return;
                }
                return;
            }
            CustomToolButton polygonLineBreak = activity.polygonLineBreak;
            if (polygonLineBreak == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonLineBreak");
                throw null;
            }
            // The local null check covers the later direct reads of activity.dottedPolygonSlider,
            // since nothing between them reassigns the field. The range is then 0 through 360.
            if (Intrinsics.areEqual(toolButton, polygonLineBreak)) {
                activity.hideSliders();
                View dottedPolygonSlider = activity.dottedPolygonSlider;
                if (dottedPolygonSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dottedPolygonSlider");
                    throw null;
                }
                dottedPolygonSlider.setVisibility(View.VISIBLE);
                activity.dottedPolygonSlider.setValueFrom(0.0f);
                activity.dottedPolygonSlider.setValueTo(360.0f);
                setSliderListener(activity.dottedPolygonSlider, new StampSliderListener(20, activity));
                return;
            }
            CustomToolButton polygonRotateButton = activity.polygonRotateButton;
            if (polygonRotateButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonRotateButton");
                throw null;
            }
            // Polygon rotation sets a 0 through 360 range here and swaps in a new
            // StampSliderListener.
            if (Intrinsics.areEqual(toolButton, polygonRotateButton)) {
                activity.hideSliders();
                View polygonrotationSlider = activity.polygonrotationSlider;
                if (polygonrotationSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonrotationSlider");
                    throw null;
                }
                polygonrotationSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.polygonrotationSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonrotationSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(360.0f);
                setSliderListener(slider, new StampSliderListener(6, activity));
                return;
            }
            CustomToolButton polygonStrokeColorButton = activity.polygonStrokeColorButton;
            if (polygonStrokeColorButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonStrokeColorButton");
                throw null;
            }
            // Stroke and fill buttons share one branch and one dialog tag, PolygonStokecolor. The
            // fill button's field is read only when the stroke button does not match.
            boolean picksPolygonColor = Intrinsics.areEqual(toolButton, polygonStrokeColorButton);
            if (!picksPolygonColor) {
                CustomToolButton polygonFillColorButton = activity.polygonFillColorButton;
                if (polygonFillColorButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonFillColorButton");
                    throw null;
                }
                picksPolygonColor = Intrinsics.areEqual(toolButton, polygonFillColorButton);
            }
            if (picksPolygonColor) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "PolygonStokecolor");
                activity.hideSliders();
                return;
            }
            CustomToolButton polygonsideButton = activity.polygonsideButton;
            if (polygonsideButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonsideButton");
                throw null;
            }
            // Side count is configured by setupPolygonSideCountSlider after the slider is made
            // visible.
            if (Intrinsics.areEqual(toolButton, polygonsideButton)) {
                activity.hideSliders();
                View polygonsidecountSlider = activity.polygonsidecountSlider;
                if (polygonsidecountSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonsidecountSlider");
                    throw null;
                }
                polygonsidecountSlider.setVisibility(View.VISIBLE);
                activity.setupPolygonSideCountSlider();
                return;
            }
            CustomToolButton polygonsideCornerButton = activity.polygonsideCornerButton;
            if (polygonsideCornerButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("polygonsideCornerButton");
                throw null;
            }
            // Corner shape follows the same order through setupPolygonSideCornerSlider.
            if (Intrinsics.areEqual(toolButton, polygonsideCornerButton)) {
                activity.hideSliders();
                View polygonsidecornerSlider = activity.polygonsidecornerSlider;
                if (polygonsidecornerSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("polygonsidecornerSlider");
                    throw null;
                }
                polygonsidecornerSlider.setVisibility(View.VISIBLE);
                activity.setupPolygonSideCornerSlider();
                return;
            }
            CustomToolButton circleLineBreak = activity.circleLineBreak;
            if (circleLineBreak == null) {
                Intrinsics.throwUninitializedPropertyAccessException("circleLineBreak");
                throw null;
            }
            // Unlike the other setup-method branches, the slider is configured before it is made
            // visible.
            if (Intrinsics.areEqual(toolButton, circleLineBreak)) {
                activity.hideSliders();
                activity.setupDottedRadiusSlider();
                View dottedradiusSlider1 = activity.dottedradiusSlider1;
                if (dottedradiusSlider1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dottedradiusSlider1");
                    throw null;
                }
                dottedradiusSlider1.setVisibility(View.VISIBLE);
                return;
            }
            CustomToolButton addRectangleToolButton = activity.addRectangleToolButton;
            if (addRectangleToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addRectangleToolButton");
                throw null;
            }
            // Rectangle and polygon creation are handed entirely to the activity, without hiding
            // sliders or opening a sheet.
            if (Intrinsics.areEqual(toolButton, addRectangleToolButton)) {
                activity.addRectangle();
                return;
            }
            CustomToolButton addPolygonButton = activity.addPolygonButton;
            if (addPolygonButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addPolygonButton");
                throw null;
            }
            if (Intrinsics.areEqual(toolButton, addPolygonButton)) {
                activity.addPolygon();
                return;
            }
            CustomToolButton addLogoToolButton = activity.addLogoToolButton;
            if (addLogoToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addLogoToolButton");
                throw null;
            }
            // Opens a horizontal list of logos in a bottom sheet. A new adapter is created for it
            // and stored in activity.stampAdapter, the same field the stamp browser sheet uses.
            // The list follows StampLiveData.logos through an observer bound to the activity's
            // lifecycle.
            if (Intrinsics.areEqual(toolButton, addLogoToolButton)) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.stamp_menu_item_layout, null);
                View recyclerView0 = sheetView.findViewById(R.id.stamp_recycler_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView0, "findViewById(...)");
                RecyclerView recyclerView = (RecyclerView) recyclerView0;
                activity.stampAdapter = new StampAdapter(new DispatchLambda(4, activity, bottomSheetDialog));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                StampAdapter stampAdapter = activity.stampAdapter;
                if (stampAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampAdapter");
                    throw null;
                }
                recyclerView.setAdapter(stampAdapter);
                MutableLiveData logos = StampLiveData.logos;
                StampUiUpdater logosCallback = new StampUiUpdater(9, activity);
                logos.observe(activity, new FunctionObserver(logosCallback, 4));
                // The content view is set after the recycler and observer are in place, and the
                // sheet appears only when show is called.
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.show();
                return;
            }
            CustomToolButton addShapeToolButton = activity.addShapeToolButton;
            if (addShapeToolButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addShapeToolButton");
                throw null;
            }
            // Opens a shape menu with five buttons, oval, rectangle, image, polygon and clip art,
            // plus a done button. Each shape button gets its own StampMenuClickListener holding
            // the activity, the dialog and a distinct integer from 0 to 4.
            if (Intrinsics.areEqual(toolButton, addShapeToolButton)) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.new_shape_dialog_layout, null);
                View doneView = sheetView.findViewById(R.id.done_button);
                Intrinsics.checkNotNullExpressionValue(doneView, "findViewById(...)");
                ((Button) doneView).setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 4));
                View ovalView = sheetView.findViewById(R.id.oval);
                Intrinsics.checkNotNullExpressionValue(ovalView, "findViewById(...)");
                ((CustomToolButton) ovalView).setOnClickListener(new StampMenuClickListener(activity, bottomSheetDialog, 0));
                View imageView = sheetView.findViewById(R.id.image);
                Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
                CustomToolButton image = (CustomToolButton) imageView;
                View rectangleView = sheetView.findViewById(R.id.rectangle);
                Intrinsics.checkNotNullExpressionValue(rectangleView, "findViewById(...)");
                ((CustomToolButton) rectangleView).setOnClickListener(new StampMenuClickListener(activity, bottomSheetDialog, 1));
                image.setOnClickListener(new StampMenuClickListener(activity, bottomSheetDialog, 2));
                View polygonView = sheetView.findViewById(R.id.polygon);
                Intrinsics.checkNotNullExpressionValue(polygonView, "findViewById(...)");
                ((CustomToolButton) polygonView).setOnClickListener(new StampMenuClickListener(activity, bottomSheetDialog, 3));
                View clipArtView = sheetView.findViewById(R.id.clip_art);
                Intrinsics.checkNotNullExpressionValue(clipArtView, "findViewById(...)");
                ((CustomToolButton) clipArtView).setOnClickListener(new StampMenuClickListener(activity, bottomSheetDialog, 4));
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.show();
                return;
            }
            CustomToolButton rectangleStroke = activity.rectangleStroke;
            if (rectangleStroke == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleStroke");
                throw null;
            }
            // Rectangle stroke follows the hide, show, set-up order through
            // setupRectangleStrokeSlider.
            if (Intrinsics.areEqual(toolButton, rectangleStroke)) {
                activity.hideSliders();
                View rectanglestrokeSlider = activity.rectanglestrokeSlider;
                if (rectanglestrokeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectanglestrokeSlider");
                    throw null;
                }
                rectanglestrokeSlider.setVisibility(View.VISIBLE);
                activity.setupRectangleStrokeSlider();
                return;
            }
            CustomToolButton rectangleRadius = activity.rectangleRadius;
            if (rectangleRadius == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleRadius");
                throw null;
            }
            // Rectangle radius follows the same order through setupRectangleRadiusSlider.
            if (Intrinsics.areEqual(toolButton, rectangleRadius)) {
                activity.hideSliders();
                View rectangleradiusSlider = activity.rectangleradiusSlider;
                if (rectangleradiusSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleradiusSlider");
                    throw null;
                }
                rectangleradiusSlider.setVisibility(View.VISIBLE);
                activity.setupRectangleRadiusSlider();
                return;
            }
            CustomToolButton rectangleHeight = activity.rectangleHeight;
            if (rectangleHeight == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleHeight");
                throw null;
            }
            // Rectangle height follows the same order through setupRectangleHeightSlider.
            if (Intrinsics.areEqual(toolButton, rectangleHeight)) {
                activity.hideSliders();
                View rectangleraHieghtSlider = activity.rectangleraHieghtSlider;
                if (rectangleraHieghtSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleraHieghtSlider");
                    throw null;
                }
                rectangleraHieghtSlider.setVisibility(View.VISIBLE);
                activity.setupRectangleHeightSlider();
                return;
            }
            CustomToolButton rectangleRotate = activity.rectangleRotate;
            if (rectangleRotate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleRotate");
                throw null;
            }
            // Rectangle rotation uses a 0 through 360 range and a LineWidthRotationSliderListener.
            // Its integer differs from the one used by the line-width branch.
            if (Intrinsics.areEqual(toolButton, rectangleRotate)) {
                activity.hideSliders();
                View rectangleRotationSlider = activity.rectangleRotationSlider;
                if (rectangleRotationSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleRotationSlider");
                    throw null;
                }
                rectangleRotationSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.rectangleRotationSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleRotationSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(360.0f);
                setSliderListener(slider, new LineWidthRotationSliderListener(1, activity));
                return;
            }
            CustomToolButton rectangleAlpha = activity.rectangleAlpha;
            if (rectangleAlpha == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleAlpha");
                throw null;
            }
            // Rectangle alpha uses the 0 through 255 range also used for line and polygon alpha.
            if (Intrinsics.areEqual(toolButton, rectangleAlpha)) {
                activity.hideSliders();
                View rectangleAlphaSlider = activity.rectangleAlphaSlider;
                if (rectangleAlphaSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleAlphaSlider");
                    throw null;
                }
                rectangleAlphaSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.rectangleAlphaSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectangleAlphaSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(255.0f);
                setSliderListener(slider, new StampSliderListener(27, activity));
                return;
            }
            CustomToolButton rectangleStrokeColor = activity.rectangleStrokeColor;
            if (rectangleStrokeColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleStrokeColor");
                throw null;
            }
            // Stroke and fill for rectangles open the picker under different tags,
            // RectangleStokecolor and RectangleFillColor, and hide the sliders after the dialog is
            // shown.
            if (Intrinsics.areEqual(toolButton, rectangleStrokeColor)) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "RectangleStokecolor");
                activity.hideSliders();
                return;
            }
            CustomToolButton rectangleFillColor = activity.rectangleFillColor;
            if (rectangleFillColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleFillColor");
                throw null;
            }
            if (Intrinsics.areEqual(toolButton, rectangleFillColor)) {
                StampPickerDialog.newInstance().show(activity.getSupportFragmentManager(), "RectangleFillColor");
                activity.hideSliders();
                return;
            }
            CustomToolButton rectangleLineBreak = activity.rectangleLineBreak;
            if (rectangleLineBreak == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleLineBreak");
                throw null;
            }
            // The line-break slider for rectangles uses a 0 through 360 range.
            if (Intrinsics.areEqual(toolButton, rectangleLineBreak)) {
                activity.hideSliders();
                View rectanglerLineBreakSlider = activity.rectanglerLineBreakSlider;
                if (rectanglerLineBreakSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectanglerLineBreakSlider");
                    throw null;
                }
                rectanglerLineBreakSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.rectanglerLineBreakSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectanglerLineBreakSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(360.0f);
                setSliderListener(slider, new StampSliderListener(28, activity));
                return;
            }
            CustomToolButton rectangleCorner = activity.rectangleCorner;
            if (rectangleCorner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleCorner");
                throw null;
            }
            // Corner radius also uses a 0 through 360 range, with its own StampSliderListener
            // integer.
            if (Intrinsics.areEqual(toolButton, rectangleCorner)) {
                activity.hideSliders();
                View rectanglecornerRaduisSlider = activity.rectanglecornerRaduisSlider;
                if (rectanglecornerRaduisSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectanglecornerRaduisSlider");
                    throw null;
                }
                rectanglecornerRaduisSlider.setVisibility(View.VISIBLE);
                Slider slider = activity.rectanglecornerRaduisSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rectanglecornerRaduisSlider");
                    throw null;
                }
                slider.setValueFrom(0.0f);
                slider.setValueTo(360.0f);
                setSliderListener(slider, new StampSliderListener(22, activity));
                return;
            }
            CustomToolButton rectangleShadow = activity.rectangleShadow;
            if (rectangleShadow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rectangleShadow");
                throw null;
            }
            // This is the last button tested. A match opens the shared settings sheet, and control
            // then falls through to the same return an unmatched button reaches.
            if (Intrinsics.areEqual(toolButton, rectangleShadow)) {
                activity.hideSliders();
                activity.showStampSettingsSheet();
            }
            return;
        } catch (Throwable throwable) {
            // Every throwable from the dispatch, runtime or checked, including the
            // uninitialized-field errors raised above, leaves onClick as the same object it was
            // thrown as.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, including checked ones such as the IOException of AssetManager.list.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged.
        // The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns.
        throw (T) thrown;
    }

    /** Replaces the change listener this button put on its slider, so each tap leaves one. */
    private void setSliderListener(Slider slider, Slider.OnChangeListener listener) {
        // Removing first keeps at most one of this instance's listeners on a slider. Without it,
        // every tap would add another listener and each slider change would run all of them.
        // Removing a listener that was never on this slider has no effect.
        if (sliderListener != null) {
            slider.removeOnChangeListener(sliderListener);
        }
        // Recorded before adding, so the next call can find and remove it, whichever slider it
        // went on.
        sliderListener = listener;
        slider.addOnChangeListener(listener);
    }
}
