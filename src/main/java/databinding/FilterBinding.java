package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.ixnetro.signaturemakerpros.R;

/** The views of the page filter screen (layout activity_apply_filter). */
public final class FilterBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final FrameLayout contentView;
    public final ImageView placeholderImage;
    public final PhotoView photoView;
    public final LottieAnimationView loadingView;
    public final TextView loadingLabel;
    public final LinearLayout filterLayout;
    public final RecyclerView filterRecycler;
    public final LinearLayout adjustPanel;
    public final ImageView cancelAdjustButton;
    public final Slider adjustSlider;
    public final TextView sliderValueText;
    public final LinearLayout brightnessOption;
    public final ImageView brightnessIcon;
    public final TextView brightnessText;
    public final LinearLayout contrastOption;
    public final ImageView contrastIcon;
    public final TextView contrastText;
    public final LinearLayout saturationOption;
    public final ImageView saturationIcon;
    public final TextView saturationText;
    public final View retakeLayout;
    public final View adjustLayout;
    public final View rotateLayout;
    public final View addPageLayout;
    public final View doneButton;

    private FilterBinding(View rootView) {
        root = (LinearLayout) rootView;
        toolbar = rootView.findViewById(R.id.filter_toolbar);
        contentView = rootView.findViewById(R.id.filter_content);
        placeholderImage = rootView.findViewById(R.id.filter_placeholder_image);
        photoView = rootView.findViewById(R.id.filter_photo_view);
        loadingView = rootView.findViewById(R.id.filter_loading_view);
        loadingLabel = rootView.findViewById(R.id.filter_loading_label);
        filterLayout = rootView.findViewById(R.id.filter_layout);
        filterRecycler = rootView.findViewById(R.id.filter_recycler);
        adjustPanel = rootView.findViewById(R.id.adjust_panel);
        cancelAdjustButton = rootView.findViewById(R.id.cancel_adjust_button);
        adjustSlider = rootView.findViewById(R.id.adjust_slider);
        sliderValueText = rootView.findViewById(R.id.slider_value_text);
        brightnessOption = rootView.findViewById(R.id.brightness_option);
        brightnessIcon = rootView.findViewById(R.id.brightness_icon);
        brightnessText = rootView.findViewById(R.id.brightness_text);
        contrastOption = rootView.findViewById(R.id.contrast_option);
        contrastIcon = rootView.findViewById(R.id.contrast_icon);
        contrastText = rootView.findViewById(R.id.contrast_text);
        saturationOption = rootView.findViewById(R.id.saturation_option);
        saturationIcon = rootView.findViewById(R.id.saturation_icon);
        saturationText = rootView.findViewById(R.id.saturation_text);
        retakeLayout = rootView.findViewById(R.id.retake_layout);
        adjustLayout = rootView.findViewById(R.id.adjust_layout);
        rotateLayout = rootView.findViewById(R.id.rotate_layout);
        addPageLayout = rootView.findViewById(R.id.add_page_layout);
        doneButton = rootView.findViewById(R.id.filter_done_button);
    }

    public static FilterBinding inflate(LayoutInflater inflater) {
        return new FilterBinding(inflater.inflate(R.layout.activity_apply_filter, null, false));
    }
}
