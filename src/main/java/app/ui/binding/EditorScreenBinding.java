/*
 * Holds references to the editor screen's views, set once in the constructor with no inflation or
 * view lookup of its own. Each view is stored under a general name and most are stored again under
 * a name used by the PDF watermark screen. Both names point at one object, so a change made
 * through either shows through the other. scrollView has two such aliases.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Unlike the ViewDataBinding classes beside it, this is a plain holder with no dirty flag or
 * rebind cycle; the caller supplies every view.
 */
public final class EditorScreenBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView penButton;
    @NonNull
    public final RelativeLayout actionRow;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ConstraintLayout bottomBar;
    /**
     * Also reachable as progressBar; showing or hiding it through either name acts on this one
     * ProgressBar.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final TextInputEditText inputField;
    /**
     * Has no watermark-screen alias, so code written against those names must use this field
     * directly.
     */
    @NonNull
    public final SeekBar opacitySeekBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeButton;
    /**
     * Like titleText, closeButton and the views from shareButton onward except doneButton and
     * rootLayout, this has no second name.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final ImageView colorButton;
    @NonNull
    public final LinearLayout colorRow;
    @NonNull
    public final LinearLayout sizeRow;
    @NonNull
    public final LinearLayout styleRow;
    @NonNull
    public final LinearLayout toolsRow;
    @NonNull
    public final LinearLayout optionsRow;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * Set from the same parameter as both optionsScroll and controlsLayout, so all three fields
     * hold one ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView eraserButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final Spinner fontSpinner;
    @NonNull
    public final Spinner sizeSpinner;
    @NonNull
    public final Spinner styleSpinner;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView undoButton;
    @NonNull
    public final TextView pageLabel;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * On the watermark screen this same Button is cancelButton.
     */
    @NonNull
    public final Button doneButton;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The PDF watermark screen names the same views by their role there; these fields hold the
     * views above under those names.
     */
    public final RelativeLayout root;
    /**
     * Each alias is paired with a parameter by the assignments in the constructor, not by its
     * position in this list; backImage is penButton.
     */
    public final ImageView backImage;
    public final RelativeLayout blackColorLayout;
    public final RelativeLayout whiteColorLayout;
    public final Button previewButton;
    public final ConstraintLayout saveLayout;
    /**
     * The same ProgressBar as loadingBar.
     */
    public final ProgressBar progressBar;
    public final TextInputEditText watermarkTextInput;
    public final ImageView previewImage;
    /**
     * The three tab icons are nextButton, previousButton and colorButton, in the order
     * imageTabIcon, templateTabIcon, textTabIcon.
     */
    public final ImageView imageTabIcon;
    public final ImageView templateTabIcon;
    public final ImageView textTabIcon;
    /**
     * The five tab rows are colorRow, sizeRow, styleRow, toolsRow and optionsRow in field order,
     * so pagesTab is styleRow and styleTab is toolsRow.
     */
    public final LinearLayout imageTab;
    public final LinearLayout templateTab;
    public final LinearLayout pagesTab;
    public final LinearLayout styleTab;
    public final LinearLayout textTab;
    public final RelativeLayout previewLayout;
    public final RelativeLayout emptyStateLayout;
    public final ScrollView optionsScroll;
    public final ImageView selectPdfImage;
    /**
     * typeSpinner is fontSpinner and pageSpinner is sizeSpinner; styleSpinner has no alias.
     */
    public final Spinner typeSpinner;
    public final Spinner pageSpinner;
    public final Button cancelButton;
    public final RelativeLayout watermarkRoot;
    /**
     * The watermark settings panel (optionsScroll) as the screen's watermark-type switch
     * (app.editor.WatermarkStateUpdater) names it: shown with the preview once a document is open.
     */
    public final ScrollView controlsLayout;

    /**
     * Arguments are positional and several share a type. A swap between two ImageViews or two
     * LinearLayouts still compiles, and each view then also appears under the other's
     * watermark-screen name.
     */
    public EditorScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView penButton,
            @NonNull RelativeLayout actionRow,
            @NonNull RelativeLayout headerLayout,
            @NonNull Button applyButton,
            @NonNull ConstraintLayout bottomBar,
            @NonNull ProgressBar loadingBar,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout leftPanel,
            @NonNull TextInputEditText inputField,
            @NonNull SeekBar opacitySeekBar,
            @NonNull ImageView backButton,
            @NonNull TextView titleText,
            @NonNull ImageView closeButton,
            @NonNull FrameLayout adContainer,
            @NonNull ImageView nextButton,
            @NonNull ImageView previousButton,
            @NonNull ImageView colorButton,
            @NonNull LinearLayout colorRow,
            @NonNull LinearLayout sizeRow,
            @NonNull LinearLayout styleRow,
            @NonNull LinearLayout toolsRow,
            @NonNull LinearLayout optionsRow,
            @NonNull RelativeLayout rightPanel,
            @NonNull RelativeLayout toolbarLayout,
            @NonNull ScrollView scrollView,
            @NonNull ImageView eraserButton,
            @NonNull ImageView shareButton,
            @NonNull Spinner fontSpinner,
            @NonNull Spinner sizeSpinner,
            @NonNull Spinner styleSpinner,
            @NonNull TextView counterText,
            @NonNull ImageView undoButton,
            @NonNull TextView pageLabel,
            @NonNull ImageView saveButton,
            @NonNull MaterialToolbar toolbar,
            @NonNull Button doneButton,
            @NonNull RelativeLayout rootLayout
    ) {
        // General-name fields are assigned first. The alias block reads the same parameters rather
        // than these fields, so the two blocks could run in either order.
        this.rootView = rootView;
        this.penButton = penButton;
        this.actionRow = actionRow;
        this.headerLayout = headerLayout;
        this.applyButton = applyButton;
        this.bottomBar = bottomBar;
        this.loadingBar = loadingBar;
        this.footerLayout = footerLayout;
        this.leftPanel = leftPanel;
        this.inputField = inputField;
        this.opacitySeekBar = opacitySeekBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.colorButton = colorButton;
        this.colorRow = colorRow;
        this.sizeRow = sizeRow;
        this.styleRow = styleRow;
        this.toolsRow = toolsRow;
        this.optionsRow = optionsRow;
        this.rightPanel = rightPanel;
        this.toolbarLayout = toolbarLayout;
        this.scrollView = scrollView;
        this.eraserButton = eraserButton;
        this.shareButton = shareButton;
        this.fontSpinner = fontSpinner;
        this.sizeSpinner = sizeSpinner;
        this.styleSpinner = styleSpinner;
        this.counterText = counterText;
        this.undoButton = undoButton;
        this.pageLabel = pageLabel;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.doneButton = doneButton;
        this.rootLayout = rootLayout;
        // Alias assignments copy parameters already stored above. Because every field is final,
        // each alias stays equal to its general-name field for the life of the object.
        this.root = rootView;
        this.backImage = penButton;
        this.blackColorLayout = actionRow;
        this.whiteColorLayout = headerLayout;
        this.previewButton = applyButton;
        this.saveLayout = bottomBar;
        this.progressBar = loadingBar;
        this.watermarkTextInput = inputField;
        this.previewImage = backButton;
        this.imageTabIcon = nextButton;
        this.templateTabIcon = previousButton;
        this.textTabIcon = colorButton;
        this.imageTab = colorRow;
        this.templateTab = sizeRow;
        this.pagesTab = styleRow;
        this.styleTab = toolsRow;
        this.textTab = optionsRow;
        this.previewLayout = rightPanel;
        this.emptyStateLayout = toolbarLayout;
        this.optionsScroll = scrollView;
        this.selectPdfImage = eraserButton;
        this.typeSpinner = fontSpinner;
        this.pageSpinner = sizeSpinner;
        this.cancelButton = doneButton;
        this.watermarkRoot = rootLayout;
        // Second alias of scrollView, alongside optionsScroll.
        this.controlsLayout = scrollView;
    }
}
