package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

/**
 * The images-to-PDF screen's views (layout 2131558462): the pick prompt (fabContainer), the picked images
 * (previewContainer with imageList), the margin tabs (tabBottom*, iconOne to iconThree), the orientation tabs
 * (tabTop*, iconFour and iconFive), the page-size spinner and the merge check box.
 */
public final class ActivityImageToPdfBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final NativeBannerSmall adBanner;
    public final RelativeLayout previewContainer;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final LinearLayout tabBottomFirst;
    public final LinearLayout tabBottomSecond;
    public final LinearLayout tabBottomThird;
    public final LinearLayout tabTopFirst;
    public final LinearLayout tabTopSecond;
    public final RelativeLayout fabContainer;
    public final CheckBox mergeCheckBox;
    public final Spinner pageSpinner;
    public final ImageView iconFive;
    public final RecyclerView imageList;
    public final MaterialToolbar toolbar;

    public ActivityImageToPdfBinding(RelativeLayout root, FrameLayout adContainer, NativeBannerSmall adBanner,
            RelativeLayout previewContainer, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView
            iconFour, LinearLayout tabBottomFirst, LinearLayout tabBottomSecond, LinearLayout tabBottomThird, LinearLayout
            tabTopFirst, LinearLayout tabTopSecond, RelativeLayout fabContainer, CheckBox mergeCheckBox, Spinner
            pageSpinner, ImageView iconFive, RecyclerView imageList, MaterialToolbar toolbar) {
        this.root = root;
        this.adContainer = adContainer;
        this.adBanner = adBanner;
        this.previewContainer = previewContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.tabBottomFirst = tabBottomFirst;
        this.tabBottomSecond = tabBottomSecond;
        this.tabBottomThird = tabBottomThird;
        this.tabTopFirst = tabTopFirst;
        this.tabTopSecond = tabTopSecond;
        this.fabContainer = fabContainer;
        this.mergeCheckBox = mergeCheckBox;
        this.pageSpinner = pageSpinner;
        this.iconFive = iconFive;
        this.imageList = imageList;
        this.toolbar = toolbar;
    }
}
