/*
 * Holds the views of two option screens behind one set of fields. One constructor takes a
 * radio-button set with groups, an edit text and a toolbar; the other takes the split screen's
 * check boxes, page-range view, scroll view, morphing button and lists. inflate builds the split
 * layout through the second constructor and then fills the three non-final fields by id. Because
 * shared fields are typed broadly, as View, ViewGroup or CompoundButton, what each holds depends
 * on which constructor ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.morphingbutton.MorphingButton;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

public final class OptionsBinding {

    public final RelativeLayout rootLayout;

    public final FrameLayout adContainer;

    /**
     * A check box from the split constructor, the ad view from the other one.
     */
    public final View checkOne;
    /**
     * A CheckBox in the split set, a RadioButton in the other; both are CompoundButtons, so
     * checked state can be read without a cast.
     */
    public final CompoundButton checkTwo;
    public final LinearLayout optionsLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final RelativeLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * A PageRangeView in the split set, an EditText in the other.
     */
    public final View pageRangeView;
    public final TextInputLayout inputLayout;
    public final View scrollContainer;
    public final Button confirmButton;
    /**
     * RecyclerViews in the split set; the other constructor puts a RadioGroup in listOne and a
     * MaterialToolbar in listTwo.
     */
    public final ViewGroup listOne;
    public final ViewGroup listTwo;
    public final TextView labelThree;
    public final View dividerView;

    /** Set by the split layout (inflate); the rotate set fills only radioGroup, with its page-choice group. */
    public View optionsScrollContainer;
    public View radioGroup;
    public View rangeDropdown;

    /**
     * Maps the radio-button set onto the shared fields: for example the checkButton radio becomes
     * checkTwo, the process button confirmButton and the inputLayout group radioGroup.
     * optionsScrollContainer and rangeDropdown are never set here and stay null.
     */
    public OptionsBinding(
            RelativeLayout relativeLayout,
            FrameLayout adContainer,
            NativeBannerSmall adView,
            ConstraintLayout constraintLayout1,
            ConstraintLayout constraintLayout2,
            RadioButton checkButton,
            RadioButton textView1,
            RadioButton textView2,
            RadioButton textView3,
            View labelView,
            RelativeLayout rootLayout,
            CoordinatorLayout coordinatorLayout,
            EditText inputView,
            RelativeLayout headerLayout,
            RadioGroup inputLayout,
            RadioButton contentView,
            RadioButton processButton,
            LinearLayout optionsLayout,
            RadioGroup viewGroup1,
            MaterialToolbar viewGroup2) {
        this.adContainer = adContainer;
        this.checkOne = adView;
        this.contentLayout = constraintLayout1;
        this.footerLayout = constraintLayout2;
        this.checkTwo = checkButton;
        this.labelOne = textView1;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.dividerView = labelView;
        this.rootLayout = rootLayout;
        this.pageRangeView = inputView;
        this.headerLayout = headerLayout;
        this.radioGroup = inputLayout;
        // The rotate set has no text field: its page-choice group is radioGroup.
        this.inputLayout = null;
        this.scrollContainer = contentView;
        this.confirmButton = processButton;
        this.optionsLayout = optionsLayout;
        this.listOne = viewGroup1;
        this.listTwo = viewGroup2;
    }

    /**
     * Stores each view as given with no check; it leaves the three non-final fields null, so a
     * caller using it directly must set them, as inflate does.
     */
    public OptionsBinding(
            RelativeLayout rootLayout,
            FrameLayout adContainer,
            CheckBox adView,
            CheckBox checkButton,
            LinearLayout optionsLayout,
            TextView textView1,
            TextView textView2,
            RelativeLayout headerLayout,
            ConstraintLayout constraintLayout1,
            ConstraintLayout constraintLayout2,
            PageRangeView inputView,
            TextInputLayout inputLayout,
            ScrollView contentView,
            MorphingButton processButton,
            RecyclerView viewGroup1,
            RecyclerView viewGroup2,
            TextView textView3,
            TextView labelView) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.checkOne = adView;
        this.checkTwo = checkButton;
        this.optionsLayout = optionsLayout;
        this.labelOne = textView1;
        this.labelTwo = textView2;
        this.headerLayout = headerLayout;
        this.contentLayout = constraintLayout1;
        this.footerLayout = constraintLayout2;
        this.pageRangeView = inputView;
        this.inputLayout = inputLayout;
        this.scrollContainer = contentView;
        this.confirmButton = processButton;
        this.listOne = viewGroup1;
        this.listTwo = viewGroup2;
        this.labelThree = textView3;
        this.dividerView = labelView;
    }

    /** The split screen's layout, bound to the second widget set. */
    public static OptionsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the cast below requires the layout's root to be a
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_split_pdf, null, false);
        // Each findViewById result is passed straight in, typed by the matching constructor
        // parameter, so a missing id gives a null field while a view of the wrong type throws
        // ClassCastException here. The order must follow the second constructor's parameter list.
        OptionsBinding binding = new OptionsBinding((RelativeLayout) root,
                root.findViewById(R.id.ad_container),
                root.findViewById(R.id.check_one),
                root.findViewById(R.id.check_two),
                root.findViewById(R.id.options_layout),
                root.findViewById(R.id.label_one),
                root.findViewById(R.id.label_two),
                root.findViewById(R.id.header_layout),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.footer_layout),
                root.findViewById(R.id.page_range_view),
                root.findViewById(R.id.input_layout),
                root.findViewById(R.id.scroll_container),
                root.findViewById(R.id.confirm_button),
                root.findViewById(R.id.list_one),
                root.findViewById(R.id.list_two),
                root.findViewById(R.id.label_three),
                root.findViewById(R.id.divider_view));
        // Not constructor parameters, so they are set after construction, searched from the same
        // root.
        binding.optionsScrollContainer = root.findViewById(R.id.options_scroll_container);
        binding.radioGroup = root.findViewById(R.id.radio_group);
        binding.rangeDropdown = root.findViewById(R.id.range_dropdown);
        return binding;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /** The result list (listTwo), under the name the split results use. */
    public RecyclerView getRecyclerView() {
        // The cast needs listTwo to be a RecyclerView, as the split constructor stores; after the
        // other constructor listTwo holds a MaterialToolbar and the cast throws
        // ClassCastException.
        return (RecyclerView) listTwo;
    }
}
