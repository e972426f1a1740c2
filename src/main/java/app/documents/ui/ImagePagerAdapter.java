/*
 * Backs a ViewPager with one zoomable image page for each entry of imagePaths. Each page has a
 * speed-dial menu whose clicks go to a MenuItemClickHandler of kind 0 for that page's position.
 * inflater, imagePaths and activity are public fields with no constructor to set them, so they
 * must be assigned before the pager asks for pages.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.File;
import java.util.ArrayList;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public LayoutInflater inflater;
    public ArrayList imagePaths;
    public ViewActivity activity;
    public File currentFile;


    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.image_view_holder, parent, false);
        ((SubsamplingScaleImageView) view.findViewById(R.id.scaleImageView)).setImage(
                ImageSource.uri((String) imagePaths.get(position))
        );
        FabSpeedDial fabSpeedDial = view.findViewById(R.id.scaleSpeedDialMenu);
        fabSpeedDial.setMenuListener(new MenuItemClickHandler(this, position, 0));

        parent.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The root of image_view_holder must be a RelativeLayout, or this cast throws.
        view.removeView((RelativeLayout) object);
    }
}
