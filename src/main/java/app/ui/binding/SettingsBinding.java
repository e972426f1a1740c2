/*
 * Holds the watermark settings screen's views. The constructor stores each argument in a field,
 * then stores many of the same objects a second time under role names and finds four option panels
 * by id under rootLayout. The role names are aliases, not copies, so a change made through either
 * name applies to the one view. Every field is final, so the bindings are fixed once the
 * constructor returns.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import com.ixnetro.signaturemakerpros.R;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsBinding {

    /**
     * Also the search root for the four panel lookups at the end of the constructor, so it must be
     * non-null then.
     */
    public final RelativeLayout rootLayout;
    public final ConstraintLayout panelThree, panelOne, panelTwo;
    public final TextView titleText, captionThree, captionTwo, captionOne;
    public final ImageView logoImage, iconOne, iconTwo, iconThree, iconFour,iconFive, iconSix, iconSeven
            , arrowOne , arrowTwo, arrowThree;
    public final LinearLayout rowOne, rowTwo, rowThree, rowFive, rowFour;
    public final ScrollView scrollView;
    public final RelativeLayout headerLayout, bodyLayout, sectionOne, sectionTwo, footerLayout;
    public final CardView cardOne, cardTwo;
    public final Button saveButton, resetButton;

    public final FrameLayout frameLayout;
    public final MaterialToolbar toolbar;

    public final CircularProgressIndicator progressIndicator;

    /**
     * Also reachable as spinnerOne, spinnerTwo and spinnerThree, in this order.
     */
    public final Spinner watermarkTypeSpinner, rotationSpinner, languageSpinner;
    /**
     * Also reachable as editText, set from the same argument.
     */
    public final TextInputEditText watermarkTextEditText;
    public final SeekBar volumeSeekBar;

    /**
     * The watermark screen and its helpers name some of the views above by their role; these
     * fields hold the same views under those names.
     */
    public final TextInputEditText editText;
    public final Spinner spinnerOne, spinnerTwo, spinnerThree;
    /**
     * imageView and stampPreview are both iconSeven, one view under two names; imagePreview is
     * logoImage and colorSwatch is iconSix.
     */
    public final ImageView imageView, stampPreview, imagePreview, colorSwatch;
    /**
     * These reuse iconOne, iconTwo, arrowTwo and arrowThree, in this order.
     */
    public final ImageView fromPageMinus, fromPagePlus, toPageMinus, toPagePlus;
    /**
     * fromPageText is titleText, toPageText captionThree, imageLabel captionOne and stampLabel
     * captionTwo.
     */
    public final TextView fromPageText, toPageText, imageLabel, stampLabel;
    /**
     * watermarkRoot is footerLayout, emptyState sectionTwo and imageContainer sectionOne;
     * frameContainer below is frameLayout and editPanel scrollView.
     */
    public final RelativeLayout watermarkRoot, emptyState, imageContainer;
    public final FrameLayout frameContainer;
    public final ScrollView editPanel;
    /**
     * The option panels that the watermark kind shows or hides: text options (primary), image
     * options (secondary), stamp options (tertiary) and the colour row that text and stamps share.
     */
    public final View primaryPanel, secondaryPanel, tertiaryPanel, sharedPanel;

    /**
     * Nothing is checked, and the parameter order differs from the field order, so callers must
     * follow this list: iconOne, for example, is the fourteenth argument and titleText the
     * fifteenth.
     */
    public SettingsBinding(
            RelativeLayout rootLayout,
            ImageView logoImage,
            RelativeLayout headerLayout,
            RelativeLayout bodyLayout,
            Button saveButton,
            CardView cardOne,
            CardView cardTwo,
            ConstraintLayout panelOne,
            CircularProgressIndicator progressIndicator,
            ConstraintLayout panelTwo,
            ConstraintLayout panelThree,
            TextInputEditText watermarkTextEditText,
            SeekBar volumeSeekBar,
            ImageView iconOne,
            TextView titleText,
            ImageView iconTwo,
            FrameLayout frameLayout,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            LinearLayout rowFour,
            LinearLayout rowFive,
            RelativeLayout sectionOne,
            RelativeLayout sectionTwo,
            ScrollView scrollView,
            ImageView iconSix,
            ImageView iconSeven,
            ImageView arrowOne,
            Spinner watermarkTypeSpinner,
            Spinner rotationSpinner,
            Spinner languageSpinner,
            TextView captionOne,
            TextView captionTwo,
            ImageView arrowTwo,
            TextView captionThree,
            ImageView arrowThree,
            MaterialToolbar toolbar,
            Button resetButton,
            RelativeLayout footerLayout) {
        // Each field in this first block takes the parameter of the same name.
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.saveButton = saveButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.panelOne = panelOne;
        this.progressIndicator = progressIndicator;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.watermarkTextEditText = watermarkTextEditText;
        this.volumeSeekBar = volumeSeekBar;
        this.iconOne = iconOne;
        this.titleText = titleText;
        this.iconTwo = iconTwo;
        this.frameLayout = frameLayout;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.scrollView = scrollView;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.arrowOne = arrowOne;
        this.watermarkTypeSpinner = watermarkTypeSpinner;
        this.rotationSpinner = rotationSpinner;
        this.languageSpinner = languageSpinner;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.arrowTwo = arrowTwo;
        this.captionThree = captionThree;
        this.arrowThree = arrowThree;
        this.toolbar = toolbar;
        this.resetButton = resetButton;
        this.footerLayout = footerLayout;
        // Aliases start here: each field below gets an argument already stored above, so no new
        // views are added.
        this.editText = watermarkTextEditText;
        this.spinnerOne = watermarkTypeSpinner;
        this.spinnerTwo = rotationSpinner;
        this.spinnerThree = languageSpinner;
        this.imageView = iconSeven;
        this.stampPreview = iconSeven;
        this.imagePreview = logoImage;
        this.colorSwatch = iconSix;
        this.fromPageMinus = iconOne;
        this.fromPagePlus = iconTwo;
        this.toPageMinus = arrowTwo;
        this.toPagePlus = arrowThree;
        this.fromPageText = titleText;
        this.toPageText = captionThree;
        this.imageLabel = captionOne;
        this.stampLabel = captionTwo;
        this.watermarkRoot = footerLayout;
        this.emptyState = sectionTwo;
        this.imageContainer = sectionOne;
        this.frameContainer = frameLayout;
        this.editPanel = scrollView;
        // findViewById searches rootLayout and its descendants and returns null when no view has
        // the id, so these panels may be null and callers must check before showing or hiding
        // them; a null rootLayout throws NullPointerException here.
        this.primaryPanel = rootLayout.findViewById(R.id.text_options_panel);
        this.secondaryPanel = rootLayout.findViewById(R.id.image_options_panel);
        this.tertiaryPanel = rootLayout.findViewById(R.id.stamp_options_panel);
        this.sharedPanel = rootLayout.findViewById(R.id.color_options_panel);
    }
}
