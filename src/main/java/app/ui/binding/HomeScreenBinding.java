/*
 * Holds the home camera screen's views so code can reach them directly. The constructor stores
 * each argument in a field of the same type with no check, gives two of those views a second field
 * name, and finds eight more views by id under rootLayout. Nothing is inflated here, so the caller
 * must pass views taken from that screen's layout. All fields are final, so the set of views is
 * fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;
import com.ixnetro.signaturemakerpros.R;

/**
 * Plain holder for the home screen views. Apart from the five book-mode views that it finds in the
 * root, it does no lookup or null check, so every field is exactly what the caller passed.
 */
public final class HomeScreenBinding {

    /**
     * Also the search root for the id lookups at the end of the constructor, so it must be
     * non-null when the constructor runs.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final ImageView cropButton;
    public final ImageView flashIcon;
    public final ImageView gridIcon;
    public final ImageView zoomButton;
    public final ImageView hdrIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView helpIcon;
    public final LinearLayout bottomBar;
    public final CameraView cameraView;
    /**
     * Also reachable as idCaptureControls, which the constructor sets from the same argument.
     */
    public final ImageView captureButton;
    public final TextView hintView;
    public final ImageView focusIndicator;
    public final LinearLayout autoCapturePanel;
    public final ImageView galleryButton;
    public final ImageView switchButton;
    public final RelativeLayout topBar;
    public final ImageView oneSidedTab;
    public final ImageView twoSidedTab;
    public final ImageView passportTab;
    public final ImageView idModePreview;
    public final ImageView modeButton;
    public final TextView pageCountText;
    public final Button actionButton;
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    public final View frameOverlay;
    /**
     * Also reachable as idCaptureLayout, which the constructor sets from the same argument.
     */
    public final ImageView previewImage;
    public final RecyclerView gridRecycler;
    public final RecyclerView filterRecycler;
    /**
     * Four cards; the first three each come with an inner LinearLayout field, the fourth with
     * none.
     */
    public final CardView cardOne;
    public final LinearLayout cardOneLayout;
    public final CardView cardTwo;
    public final LinearLayout cardTwoLayout;
    public final CardView cardThree;
    public final LinearLayout cardThreeLayout;
    public final CardView cardFour;
    public final TextView megapixelText1;
    public final TextView megapixelText2;
    public final TextView megapixelText3;
    public final TextView megapixelText4;
    public final TextView autoCaptureIcon;
    /**
     * A RelativeLayout, held apart from the flashIcon and torchIcon ImageViews.
     */
    public final RelativeLayout flashButton;
    public final LinearLayout manualCapturePanel;
    public final ImageView idGuideImage;
    public final FrameLayout thumbnailLayout;
    public final TextView manualCaptureIcon;
    public final TextView backSideHint;
    public final TextView resolutionText1;
    public final TextView resolutionText2;
    public final TextView resolutionText3;
    public final TextView resolutionText4;
    public final TabLayout tabLayout;
    public final ProgressBar progressLayout;
    public final TextView statusText;
    public final ImageView torchIcon;
    /**
     * The ID-card capture's views as ScanControlListener's SHOW_ID_CAPTURE_UI names them: the gallery and the capture
     * button that showIdCardOptions hides while the card type is chosen, shown again once it is.
     */
    public final View idCaptureLayout;
    /**
     * The same object as captureButton (imageView8), just as idCaptureLayout is previewImage
     * (imageView17); hiding or showing through either name changes the one view.
     */
    public final View idCaptureControls;
    /** Book edit mode's overlay and panel, and the mode, options and actions bars it hides; found in the root. */
    public final View bookOverlay;
    public final View bookPanel;
    /**
     * These three are typed View, so layout-specific calls on them need a cast, and like the other
     * looked-up fields they can be null.
     */
    public final View modeLayout;
    public final View optionsLayout;
    public final View actionsLayout;
    /** The menu and options panels with their backgrounds, which a camera focus tap hides (CameraEventListener). */
    public final View menuLayout;
    public final View menuBackground;
    public final View optionsBackground;

    /**
     * Arguments map to fields in order, for example imageView12 to imageView14 become oneSidedTab,
     * twoSidedTab and passportTab, and recyclerView1 and recyclerView2 become gridRecycler and
     * filterRecycler; a null argument simply becomes a null field.
     */
    public HomeScreenBinding(
            ConstraintLayout rootLayout,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            TextView textView1,
            TextView textView2,
            ImageView imageView7,
            LinearLayout linearLayout1,
            CameraView cameraPreview,
            ImageView imageView8,
            TextView textView3,
            ImageView imageView9,
            LinearLayout linearLayout2,
            ImageView imageView10,
            ImageView imageView11,
            RelativeLayout relativeLayout1,
            ImageView imageView12,
            ImageView imageView13,
            ImageView imageView14,
            ImageView imageView15,
            ImageView imageView16,
            TextView textView4,
            Button actionButton,
            View view,
            ImageView imageView17,
            RecyclerView recyclerView1,
            RecyclerView recyclerView2,
            CardView cardView1,
            LinearLayout linearLayout3,
            CardView cardView2,
            LinearLayout linearLayout4,
            CardView cardView3,
            LinearLayout linearLayout5,
            CardView cardView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            RelativeLayout relativeLayout2,
            LinearLayout linearLayout6,
            ImageView imageView18,
            FrameLayout frameLayout,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TabLayout tabLayout,
            ProgressBar progressBar,
            TextView textView16,
            ImageView imageView19
    ) {
        // Plain assignments in parameter order; reordering the parameters without these lines
        // would put views into the wrong fields.
        this.rootLayout = rootLayout;
        this.backButton = imageView1;
        this.cropButton = imageView2;
        this.flashIcon = imageView3;
        this.gridIcon = imageView4;
        this.zoomButton = imageView5;
        this.hdrIcon = imageView6;
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.helpIcon = imageView7;
        this.bottomBar = linearLayout1;
        this.cameraView = cameraPreview;
        this.captureButton = imageView8;
        this.hintView = textView3;
        this.focusIndicator = imageView9;
        this.autoCapturePanel = linearLayout2;
        this.galleryButton = imageView10;
        this.switchButton = imageView11;
        this.topBar = relativeLayout1;
        this.oneSidedTab = imageView12;
        this.twoSidedTab = imageView13;
        this.passportTab = imageView14;
        this.idModePreview = imageView15;
        this.modeButton = imageView16;
        this.pageCountText = textView4;
        this.actionButton = actionButton;
        this.frameOverlay = view;
        this.previewImage = imageView17;
        this.gridRecycler = recyclerView1;
        this.filterRecycler = recyclerView2;
        this.cardOne = cardView1;
        this.cardOneLayout = linearLayout3;
        this.cardTwo = cardView2;
        this.cardTwoLayout = linearLayout4;
        this.cardThree = cardView3;
        this.cardThreeLayout = linearLayout5;
        this.cardFour = cardView4;
        this.megapixelText1 = textView5;
        this.megapixelText2 = textView6;
        this.megapixelText3 = textView7;
        this.megapixelText4 = textView8;
        this.autoCaptureIcon = textView9;
        this.flashButton = relativeLayout2;
        this.manualCapturePanel = linearLayout6;
        this.idGuideImage = imageView18;
        this.thumbnailLayout = frameLayout;
        this.manualCaptureIcon = textView10;
        this.backSideHint = textView11;
        this.resolutionText1 = textView12;
        this.resolutionText2 = textView13;
        this.resolutionText3 = textView14;
        this.resolutionText4 = textView15;
        this.tabLayout = tabLayout;
        this.progressLayout = progressBar;
        this.statusText = textView16;
        this.torchIcon = imageView19;
        // Aliases, not new views: these two fields point at objects already stored above, so the
        // caller does not pass them separately.
        this.idCaptureLayout = imageView17;
        this.idCaptureControls = imageView8;
        // findViewById searches rootLayout and its descendants and returns null when no view has
        // the id, so each of these eight fields may be null and callers must check before use; a
        // null rootLayout throws NullPointerException here.
        this.bookOverlay = rootLayout.findViewById(R.id.book_overlay);
        this.bookPanel = rootLayout.findViewById(R.id.book_panel);
        this.modeLayout = rootLayout.findViewById(R.id.scan_mode_layout);
        this.optionsLayout = rootLayout.findViewById(R.id.scan_options_layout);
        this.actionsLayout = rootLayout.findViewById(R.id.scan_actions_layout);
        // Looked up by id like the book views, so they follow the layout under rootLayout rather
        // than the constructor's arguments.
        this.menuLayout = rootLayout.findViewById(R.id.scan_menu_layout);
        this.menuBackground = rootLayout.findViewById(R.id.scan_menu_background);
        this.optionsBackground = rootLayout.findViewById(R.id.scan_options_background);
    }
}
