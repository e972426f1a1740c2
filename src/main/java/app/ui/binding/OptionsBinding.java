package app.ui.binding;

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
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

/**
 * Holds either of two widget sets. Fields use broad types such as View, ViewGroup and
 * CompoundButton, so both constructors can fill the same field with different widget classes.
 */
public final class OptionsBinding {

    public final RelativeLayout rootLayout;

    public final FrameLayout adContainer;

    /**
     * Holds a NativeBannerSmall from one constructor and a CheckBox from the other, so a cast
     * depends on which constructor built the object.
     */
    public final View adView;
    public final CompoundButton checkButton;
    public final LinearLayout optionsLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final RelativeLayout headerLayout;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final View inputView;
    public final LinearLayout inputLayout;
    public final View contentView;
    public final Button processButton;
    public final ViewGroup viewGroup1;
    public final ViewGroup viewGroup2;
    public final TextView textView3;
    public final View labelView;

    /**
     * In this set, checkButton, textView1 to textView3, contentView and processButton all receive
     * RadioButtons. inputLayout and viewGroup1 receive RadioGroups, and viewGroup2 receives a
     * toolbar.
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
        this.adView = adView;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.checkButton = checkButton;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.inputView = inputView;
        this.headerLayout = headerLayout;
        this.inputLayout = inputLayout;
        this.contentView = contentView;
        this.processButton = processButton;
        this.optionsLayout = optionsLayout;
        this.viewGroup1 = viewGroup1;
        this.viewGroup2 = viewGroup2;
    }

    /**
     * In this set, the same fields hold other widgets: adView and checkButton are CheckBoxes,
     * inputView is a PageRangeView, processButton is a MorphingButton, and viewGroup1 and
     * viewGroup2 are RecyclerViews.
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
        this.adView = adView;
        this.checkButton = checkButton;
        this.optionsLayout = optionsLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.headerLayout = headerLayout;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.inputView = inputView;
        this.inputLayout = inputLayout;
        this.contentView = contentView;
        this.processButton = processButton;
        this.viewGroup1 = viewGroup1;
        this.viewGroup2 = viewGroup2;
        this.textView3 = textView3;
        this.labelView = labelView;
    }
}
