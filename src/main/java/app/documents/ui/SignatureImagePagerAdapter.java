/*
 * ViewPager adapter that shows each SignatureModelWord's image from its signaturePath in a
 * zoomable SubsamplingScaleImageView. Each page gets a FAB that opens the action sheet through
 * ActionClickListener mode 0, and a speed-dial menu handled by MenuItemClickHandler. The inflated
 * page view doubles as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package app.documents.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.database.schema.SignatureModelWord;
import app.actions.FileActionCallback;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public final class SignatureImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	public final Context context;
	public final LayoutInflater inflater;

	/**
	 * It must hold SignatureModelWord entries, and the constructor replaces the initial empty list
	 * with the caller's.
	 */
	public ArrayList items = new ArrayList();
	public final FileActionCallback host;
	public final ViewerController controller;


	public SignatureImagePagerAdapter(Context context, ArrayList images, ViewerController controller) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = images;
		// The context must implement FileActionCallback, or construction throws
		// ClassCastException.
		host = (FileActionCallback) context;
		this.controller = controller;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// The cast needs the inflated page layout's root to be a RelativeLayout.
		container.removeView((RelativeLayout) object);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the very view it adds to the container.
		return (view == object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View viewLayout = inflater.inflate(2131558909, container, false);
		SubsamplingScaleImageView imageView = viewLayout.findViewById(2131362982);
		Log.e("TAG", "instantiateItem: " + this.items.get(position));
		imageView.setImage(ImageSource.uri(((SignatureModelWord)this.items.get(position)).signaturePath));
		FabSpeedDial fabSpeedDial = viewLayout.findViewById(2131362743);
		((FloatingActionButton) viewLayout.findViewById(2131362740)).setOnClickListener(new ActionClickListener(this, position, 0));
		// Both listeners capture the position at creation, so the click handlers read items at
		// that index.
		fabSpeedDial.setMenuListener(new MenuItemClickHandler(this, position, 1));
		container.addView(viewLayout);
		return viewLayout;
	}
}
