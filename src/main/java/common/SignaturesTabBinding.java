package common;

import android.view.View;

/** The signatures tab's views that its code keeps (its binding), filled by NotificationsFragment's bind code. */
public final class SignaturesTabBinding {
    public View actionButton;
    public View adBanner;
    public View infoLayout;
    public View searchView;
    public View tabLayout;
    public View pager;
}
