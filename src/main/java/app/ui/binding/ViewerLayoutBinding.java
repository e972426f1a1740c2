/*
 * Holds the views of a viewer screen under one set of field names that two different layouts can
 * fill. Each constructor takes the concrete view types of one layout and stores them in fields
 * typed as View, ViewGroup or a shared superclass. Callers reading a field must cast to the
 * concrete type supplied by whichever constructor built the object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;

public final class ViewerLayoutBinding {
    @NonNull
    public final ViewGroup containerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * A ConstraintLayout from the first constructor and a LinearLayout from the second, which is
     * why it is typed ViewGroup.
     */
    @NonNull
    public final ViewGroup mainLayout;

    @NonNull
    public final ViewGroup headerLayout;

    @NonNull
    public final ViewGroup contentLayout;

    @NonNull
    public final ViewGroup footerLayout;

    /**
     * A TextInputEditText from the first constructor and a LinearLayout from the second, so only
     * View is common to both.
     */
    @NonNull
    public final View titleInput;

    /**
     * A PDFView from the first constructor and a LinearLayout from the second; casting it to
     * PDFView is valid only for the first.
     */
    @NonNull
    public final ViewGroup pdfView;

    /**
     * A Button from the first constructor and a LinearLayout from the second.
     */
    @NonNull
    public final View actionButton;

    @NonNull
    public final ImageView closeImage;

    /**
     * TextInputLayout extends LinearLayout, so the first constructor's TextInputLayout and the
     * second's plain LinearLayout both fit this type.
     */
    @NonNull
    public final LinearLayout inputLayout;

    /**
     * Either a TextInputEditText or, from the second constructor, a NativeBannerMedium ad view.
     */
    @NonNull
    public final View noteInput;

    /**
     * A MaterialToolbar from the first constructor and a LinearLayout from the second.
     */
    @NonNull
    public final ViewGroup toolbar;

    @NonNull
    public final View labelText;

    @NonNull
    public final View bodyInput;

    /**
     * One parameter per field, in the same order the fields are declared, each stored under its
     * own name.
     */
    public ViewerLayoutBinding(
            @NonNull RelativeLayout containerLayout,
            @NonNull ImageView iconImage,
            @NonNull FrameLayout adContainer,
            @NonNull ConstraintLayout mainLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull ScrollView contentLayout,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextInputEditText titleInput,
            @NonNull PDFView pdfView,
            @NonNull Button actionButton,
            @NonNull ImageView closeImage,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText noteInput,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView labelText,
            @NonNull TextInputEditText bodyInput
    ) {
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.adContainer = adContainer;
        this.mainLayout = mainLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleInput = titleInput;
        this.pdfView = pdfView;
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.inputLayout = inputLayout;
        this.noteInput = noteInput;
        this.toolbar = toolbar;
        this.labelText = labelText;
        this.bodyInput = bodyInput;
    }

    /**
     * Parameters come in a different order from the first constructor, and most are LinearLayouts,
     * so a swap between them compiles; callers must match each argument by position.
     */
    public ViewerLayoutBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull FrameLayout adContainer,
            @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout mainLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull ImageView closeImage,
            @NonNull LinearLayout titleInput,
            @NonNull NativeBannerMedium noteInput,
            @NonNull LinearLayout bodyInput,
            @NonNull LinearLayout pdfView,
            @NonNull LinearLayout actionButton,
            @NonNull LinearLayout inputLayout,
            @NonNull LinearLayout toolbar,
            @NonNull LinearLayout labelText
    ) {
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.adContainer = adContainer;
        this.footerLayout = footerLayout;
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.titleInput = titleInput;
        // Here noteInput receives the NativeBannerMedium ad view rather than a text field.
        this.noteInput = noteInput;
        this.bodyInput = bodyInput;
        // pdfView and actionButton both receive LinearLayouts here, so neither can be cast to
        // PDFView or Button.
        this.pdfView = pdfView;
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.labelText = labelText;
    }
}
