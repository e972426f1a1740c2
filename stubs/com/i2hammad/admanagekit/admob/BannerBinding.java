// Part of the AdManageKit stand-in: the banner's view holder; a is the banner's root view.
package com.i2hammad.admanagekit.admob;

import android.view.View;

public final class BannerBinding {
    public final View a;

    public BannerBinding(View root) {
        this.a = root;
    }
}
