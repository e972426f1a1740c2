/*
 * Runs a ViewPager of scanned pages. Each page gets an inflated view with its image, a corner
 * polygon overlay and a row of filter thumbnails, and the view is registered in viewsByPath under
 * the page's source file path. instantiateItem starts a PageLoadTask for each page, and later
 * calls reach the same view through that map. Each ScanPage holds an original decoded bitmap, a
 * processedBitmap rotated and scaled to the view, and a previewBitmap made by the chosen filter,
 * with defaultFilter recording which filter made it. refreshFilterPage applies the filter, shows
 * the preview through Glide and recolors the captions; rotatePage and loadBitmapIfNeeded rebuild
 * the processed bitmap before calling it. detectDocumentCorners is a standalone OpenCV routine
 * that returns four corner points for a bitmap.
 */
package app.scanner;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonView;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen;

import app.filters.ScanPageFilters;
import app.imaging.ImageFileUtils;
import app.util.ViewInflater;
import app.sorting.PointComparator;
import app.util.FilterAndGalleryKeys;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class PreviewPagerAdapter extends PagerAdapter {
	/**
	 * The hosting screen. Its application context feeds Glide, its window manager gives the
	 * display size to fitBitmapToScreen, and it receives the toasts and the activity argument of
	 * one preset filter.
	 */
	public PolygonViewScreen activity;
	public int pageIndex;
	public LayoutInflater inflater;
	public ArrayList<ScanPage> pages;
	/**
	 * Maps a page's source file path to its inflated page view. instantiateItem adds the entry,
	 * and destroyItem removes it only for pages whose loading flag is set. Every lookup by path in
	 * this class goes through this map.
	 */
	public HashMap viewsByPath;
	/**
	 * Read only for the "filterType" preference, which is used when a page has no filter chosen
	 * yet.
	 */
	public SharedPreferences prefs;
	
	// Finds the four document corners (top-left, top-right, bottom-left, bottom-right) in the bitmap.
	// An empty map means no usable outline was found.
	public static HashMap detectDocumentCorners(Bitmap bitmap) {
		Mat polygon = new MatOfPoint2f();
		Mat contour = new MatOfPoint2f();
		HashMap<Integer, PointF> hashMap = new HashMap<Integer, PointF>();
		Mat mat = new Mat();
		Utils.bitmapToMat(bitmap, mat, false);
		Imgproc.cvtColor(mat, mat, 6);
		mat.cols();
		mat.rows();
		// Otsu picks a binarization threshold from the histogram. Only the returned value is kept,
		// and it sets the Canny band to half of itself and itself: a threshold of 120 runs Canny
		// with 60 and 120.
		double sthreshold = Imgproc.threshold(mat, new Mat(), 0.0, 255.0, Imgproc.THRESH_OTSU);
		Imgproc.Canny(mat.clone(), mat, sthreshold*0.5, sthreshold);
		// Blurring the edge map widens each edge line before contours are traced from it.
		Imgproc.GaussianBlur(mat, mat, new Size(3.0, 3.0), 3.0);
		final ArrayList<MatOfPoint> arrayList = new ArrayList<>();
		Mat mat2 = new Mat();
		// RETR_LIST returns every contour without hierarchy, so nested and outer outlines compete
		// on equal terms in the loop below.
		Imgproc.findContours(mat, arrayList, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
		mat2.release();
		// With no contours, only mat has been filled, so it alone is released before the empty map
		// is returned.
		if(arrayList.size()==0) {
			mat.release();
			return hashMap;
		}
		MatOfPoint firstContour = arrayList.get(0);
		// largest four-sided outline
		Mat polygon2 = new MatOfPoint2f();
		// contourPoint to contourPoint4 hold the corners gathered from the current contour, and
		// contourPoint5 to contourPoint8 hold the outermost corners accumulated across contours.
		// The point (0,0) serves as the unset marker throughout.
		org.opencv.core.Point contourPoint = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint2 = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint4 = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint3 = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint5 = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint6 = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint8 = new org.opencv.core.Point();
		org.opencv.core.Point contourPoint7 = new org.opencv.core.Point();
		// largestSquareContourArea tracks the biggest four-vertex approximation. contourArea2
		// tracks the area of the latest contour whose corners were gathered, and because each
		// candidate must exceed it, it only grows. Both start at -1, so any first candidate
		// passes.
		double largestSquareContourArea=-1;
		double contourArea2=-1;
		for (int i = 0; i < arrayList.size(); i++) {
			MatOfPoint candidate = arrayList.get(i);
			double contourArea3 = Imgproc.contourArea(candidate);
			// The 50 floor drops tiny contours. The test against contourArea2 also gates the
			// four-vertex branch, so a quad is only considered when it is larger than every
			// contour gathered before it.
			if(contourArea3 > contourArea2 && contourArea3>50) {
				MatOfPoint2f points2f = new MatOfPoint2f(candidate.toArray());
				int paramInt = (int) candidate.total();
				MatOfPoint2f approx = new MatOfPoint2f();
				// Tolerance is 5% of the candidate's point count, after truncating it to an int.
				Imgproc.approxPolyDP(points2f, approx, paramInt * 0.05, true);
				// Fewer than four vertices cannot outline a page, so such a candidate is only
				// released. Exactly four vertices with a new largest area become polygon2, the
				// quad fallback. Everything else goes to corner gathering, including a four-vertex
				// result that is not the largest quad.
				if(approx.total() < 4) {
					contour = points2f;
					polygon = approx;
				}else if(approx.total()==4 && contourArea3>largestSquareContourArea) {
					largestSquareContourArea = contourArea3;
					polygon2 = approx;
				}else {
					// vertical extent of the outline
					double doubleValue = 0.0;
					double doubleValue2 = 0.0;
					for(int i2=0; i2 < approx.total(); i2++) {
						double[] doubleI = approx.get(i2, 0);
						double argDouble1 = doubleI[0];
						double argDouble2 = doubleI[1];
						// After this loop doubleValue2 holds the smallest y and doubleValue the
						// largest.
						if(doubleValue2 == 0.0 || argDouble2 < doubleValue2) {
							doubleValue2 = argDouble2;
						}
						if(doubleValue == 0.0 || argDouble2 > doubleValue) {
							doubleValue = argDouble2;
						}
					}
					contourPoint = new org.opencv.core.Point();
					contourPoint2 = new org.opencv.core.Point();
					contourPoint3 = new org.opencv.core.Point();
					contourPoint4 = new org.opencv.core.Point();
					// outermost points within 200px of the top and bottom edges
					for(int i2=0;i2<approx.total();i2++) {
						double[] doubleI = approx.get(i2, 0);
						double argDouble1 = doubleI[0];
						double argDouble2 = doubleI[1];
						double doubleValue3 = contourPoint.x;
						// Vertices in the top band (y below minY + 200) feed contourPoint with the
						// smallest x and contourPoint2 with the largest x. The bottom band (y
						// above maxY - 200) feeds contourPoint3 and contourPoint4 the same way.
						// With minY 40, a vertex at y 230 is still in the top band and one at y
						// 250 is not.
						if((doubleValue3 == 0.0 || argDouble1 < doubleValue3) && argDouble2-200 < doubleValue2) {
							contourPoint.x = argDouble1;
							contourPoint.y = argDouble2;
						}
						double doubleValue4 = contourPoint2.x;
						if((doubleValue4 == 0.0 || argDouble1 > doubleValue4) && argDouble2-200 < doubleValue2){
							contourPoint2.x = argDouble1;
							contourPoint2.y = argDouble2;
						}
						double doubleValue5 = contourPoint3.x;
						if((doubleValue5 == 0.0 || argDouble1 < doubleValue5) && argDouble2+200 > doubleValue){
							contourPoint3.x = argDouble1;
							contourPoint3.y = argDouble2;
						}
						double doubleValue6 = contourPoint4.x;
						if((doubleValue6 == 0.0 || argDouble1 > doubleValue6) && argDouble2+200 > doubleValue){
							contourPoint4.x = argDouble1;
							contourPoint4.y = argDouble2;
						}
					}
					polygon = approx;
					double doubleValue7 = contourPoint5.x;
					// The first gathering contour seeds the accumulators by reference, and the
					// fresh Points made at the start of each pass keep that sharing from reaching
					// later passes. After that, an accumulated corner is replaced only when the
					// new one lies further out in both axes. For example, the top-left one needs
					// an x and a y that are each no larger.
					if (doubleValue7 == 0.0 && contourPoint5.y == 0.0) {
						contour = points2f;
						contourPoint5 = contourPoint;
						contourPoint6 = contourPoint2;
						contourPoint8 = contourPoint4;
						contourPoint7 = contourPoint3;
					} else {
						if (doubleValue7 >= contourPoint.x && contourPoint5.y >= contourPoint.y) {
							contourPoint5.x = contourPoint.x;
							contourPoint5.y = contourPoint.y;
						}
						if (contourPoint6.x <= contourPoint2.x && contourPoint6.y >= contourPoint2.y) {
							contourPoint6.x = contourPoint2.x;
							contourPoint6.y = contourPoint2.y;
						}
						contour = points2f;
						if (contourPoint7.x >= contourPoint3.x && contourPoint7.y <= contourPoint3.y) {
							contourPoint7.x = contourPoint3.x;
							contourPoint7.y = contourPoint3.y;
						}
						if (contourPoint8.x <= contourPoint4.x && contourPoint8.y <= contourPoint4.y) {
							contourPoint8.x = contourPoint4.x;
							contourPoint8.y = contourPoint4.y;
						}
					}
					// Recording this area raises the bar for every later candidate.
					contourArea2=contourArea3;
				}
				// The raw and approximated point sets are freed on each pass. polygon2 is not
				// released here because its vertices are read after the loop.
				contour.release();
				polygon.release();
			}
			
		}
		final ArrayList<org.opencv.core.Point> arrayList3 = new ArrayList<org.opencv.core.Point>();
		final ArrayList<org.opencv.core.Point> arrayList4 = new ArrayList<org.opencv.core.Point>();
		final ArrayList<org.opencv.core.Point> arrayList5 = new ArrayList<org.opencv.core.Point>();
		ArrayList<org.opencv.core.Point> arrayList2 = new ArrayList<org.opencv.core.Point>();
		
		// Below 100000, the last gathered contour is widened by the corners accumulated from
		// earlier ones. If the box they span is still under 100000 square pixels (250 wide by 300
		// tall gives 75000), the map comes back empty. The map is also empty when no contour
		// reached gathering, since every corner is then (0,0). Otherwise contourArea2 becomes
		// 500000 for the quad comparison below.
		if(contourArea2<100000){
			contourPoint.x = Math.min(contourPoint5.x, contourPoint.x);
			contourPoint.y = Math.min(contourPoint5.y, contourPoint.y);
			contourPoint2.x = Math.max(contourPoint6.x, contourPoint2.x);
			contourPoint2.y = Math.min(contourPoint6.y, contourPoint2.y);
			contourPoint3.x = Math.min(contourPoint7.x, contourPoint3.x);
			contourPoint3.y = Math.max(contourPoint7.y, contourPoint3.y);
			contourPoint4.x = Math.max(contourPoint8.x, contourPoint4.x);
			contourPoint4.y = Math.max(contourPoint8.y, contourPoint4.y);
			if(Math.abs((contourPoint2.x-contourPoint.x)*(contourPoint.y-contourPoint3.y))<100000){
				for (MatOfPoint c : arrayList) c.release();
				mat.release();
				polygon2.release();
				return hashMap;
			}
			contourArea2 = 500000;
		}
		
		// The quad wins when 1.5 times its area exceeds contourArea2. Against 500000, a 400000
		// quad (600000) is used and a 300000 quad (450000) is not. With no quad found its area
		// stays -1, so this branch is not taken.
		if(largestSquareContourArea*1.5 > contourArea2){
			final double[] doubleI2 = polygon2.get(0, 0);
			org.opencv.core.Point corner1 = new org.opencv.core.Point(doubleI2[0], doubleI2[1]);
			final double[] doubleI3 = polygon2.get(1, 0);
			org.opencv.core.Point corner2 = new org.opencv.core.Point(doubleI3[0], doubleI3[1]);
			final double[] doubleI4 = polygon2.get(2, 0);
			org.opencv.core.Point corner3 = new org.opencv.core.Point(doubleI4[0], doubleI4[1]);
			final double[] doubleI5 = polygon2.get(3, 0);
			org.opencv.core.Point corner4 = new org.opencv.core.Point(doubleI5[0], doubleI5[1]);
			arrayList2.add(corner1);
			arrayList2.add(corner2);
			arrayList2.add(corner3);
			arrayList2.add(corner4);
		}else{
			// Equal x on both top corners would collapse the top edge. If the top-left is more
			// than 100 px from the bottom-left in x, it takes the bottom-left x; otherwise the
			// top-right takes the bottom-right x. The bottom pair is repaired the same way from
			// the top corners.
			if(contourPoint.x==contourPoint2.x) {
				if(Math.abs(contourPoint.x-contourPoint3.x)>100){
					contourPoint.x=contourPoint3.x;
				}else{
					contourPoint2.x=contourPoint4.x;
				}
			}
			if(contourPoint3.x==contourPoint4.x) {
				if(Math.abs(contourPoint.x-contourPoint3.x)>100){
					contourPoint3.x=contourPoint.x;
				}else{
					contourPoint4.x=contourPoint2.x;
				}
			}
			// Moves the top corners 20 px down and the left corners 20 px right, pulling the
			// outline inside the detected edge. Both top corners take the same shifted y.
			contourPoint.y = Math.min(contourPoint.y, contourPoint2.y) + 20;
			contourPoint2.y = contourPoint.y;
			// Both bottom corners end with the larger bottom y, because the second line reads the
			// value the first one just raised.
			contourPoint3.y = Math.max(contourPoint3.y, contourPoint4.y);
			contourPoint4.y = Math.max(contourPoint3.y, contourPoint4.y);
			contourPoint.x += 20;
			contourPoint3.x += 20;
			arrayList2.add(contourPoint);
			arrayList2.add(contourPoint2);
			arrayList2.add(contourPoint3);
			arrayList2.add(contourPoint4);
		}
		// Ordering rests entirely on PointComparator. The first two points after mode 5 become
		// keys 0 and 1 in mode 6 order, and the last two become keys 2 and 3 in mode 7 order.
		Collections.sort(arrayList2, new PointComparator(5));
		arrayList3.add(arrayList2.get(0));
		arrayList3.add(arrayList2.get(1));
		Collections.sort(arrayList3, new PointComparator(6));
		arrayList4.add(arrayList2.get(2));
		arrayList4.add(arrayList2.get(3));
		Collections.sort(arrayList4, new PointComparator(7));
		arrayList5.add(arrayList3.get(0));
		arrayList5.add(arrayList4.get(0));
		arrayList5.add(arrayList4.get(1));
		arrayList5.add(arrayList3.get(1));
		hashMap.put(0, new PointF((float)arrayList3.get(0).x, (float)arrayList3.get(0).y));
		hashMap.put(1, new PointF((float)arrayList3.get(1).x, (float)arrayList3.get(1).y));
		hashMap.put(2, new PointF((float)arrayList4.get(0).x, (float)arrayList4.get(0).y));
		hashMap.put(3, new PointF((float)arrayList4.get(1).x, (float)arrayList4.get(1).y));
		
		// All contour Mats, the working image and the quad are released before returning. The map
		// holds only PointF values built from the OpenCV points.
		for (MatOfPoint c : arrayList) c.release();
		mat.release();
		polygon2.release();
		return hashMap;
	}
	
	/**
	 * Every source choice in this class goes through this test, so a recycled processedBitmap
	 * falls back to the original.
	 */
	public static boolean isBitmapNullOrRecycled(Bitmap bitmap) {
		return bitmap == null || bitmap.isRecycled();
	}
	
	/**
	 * Half the number of items that fit in the scroll view, plus one, is subtracted from
	 * filterIndex. With a 1080 px scroll view and 120 px items, 1080/120/2 = 4, so index 7 scrolls
	 * to (7-5)*120 = 240. A zero width means layout has not run yet, and returning avoids dividing
	 * by zero.
	 */
	public static void scrollFilterListTo(View pageView, int filterIndex) {
		if(pageView == null) return;
		HorizontalScrollView scrollView = (HorizontalScrollView)pageView.findViewById(R.id.scroll);
		View filterItem = pageView.findViewById(R.id.filters);
		int filterItemWidth = filterItem.getWidth();
		if(filterItemWidth == 0) return;
		int visibleFilterCount = scrollView.getWidth() / filterItemWidth / 2;
		int scrollX = (filterIndex - (visibleFilterCount + 1)) * filterItemWidth;
		scrollView.scrollTo(scrollX, 0);
	}
	
	/**
	 * Filters processedBitmap when usable, else the original, and records 5 as the page's filter.
	 * The caller is left to show the result.
	 */
	public static void applyBrightnessFilter(ScanPage page) {
		if(isBitmapNullOrRecycled(page.getProcessedBitmap())) page.getOriginalBitmap(); else page.getProcessedBitmap();
		Bitmap bitmap = isBitmapNullOrRecycled(page.getProcessedBitmap()) ? page.getOriginalBitmap() : page.getProcessedBitmap();
		Bitmap filteredBitmap = ScanPageFilters.brightnessFilter(bitmap);
		page.previewBitmap = filteredBitmap;
		page.defaultFilter = 5;
	}
	
	@Override
	public final void destroyItem(ViewGroup parent, int position, Object object) {
		// With no page at this position, only the view is detached.
		if(position >= pages.size()) {
			parent.removeView((View)object);
		}else{
			ScanPage page = (ScanPage) pages.get(position);
			// A page with loading set gives up its bitmaps, the polygon view's mask and cropped
			// bitmaps, and its viewsByPath entry. Otherwise only deleted is set, and the bitmaps
			// and map entry stay as they are.
			if(page.loading) {
				page.recycleBitmaps();
				View pageView = (View)object;
				PolygonView polygonView = (PolygonView)pageView.findViewById(R.id.polygon_drawer);
				ImageFileUtils.recycleBitmap(polygonView.maskBitmap, true);
				ImageFileUtils.recycleBitmap(polygonView.croppedBitmap, true);
				HashMap pages = viewsByPath;
				pages.remove(page.sourceFile.getPath());
				page.loading = false;
				parent.removeView(pageView);
			}else {
				page.deleted = true;
				parent.removeView((View)object);
				return;
			}
			return;
		}
	}
	
	@Override
	public final int getCount() {
		return pages.size();
	}
	
	@Override
	public final int getItemPosition(Object object) {
		// This is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged makes ViewPager
		// destroy and re-create all page views.
		return -2;
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		return "";
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		ScanPage page = (ScanPage)pages.get(position);
		// filter takes the page's pager position, and the loading and deleted flags start cleared
		// on each new view.
		page.filter = position;
		page.loading = false;
		page.deleted = false;
		View pageView = inflater.inflate(R.layout.preview_page, container, false);
		// The view is registered under the source path before the load task starts, and every
		// later lookup by path in this class reads this entry.
		viewsByPath.put(page.sourceFile.getPath(), pageView);
		PolygonView polygonView = (PolygonView)pageView.findViewById(R.id.polygon_drawer);
		ImageView imageView = (ImageView)pageView.findViewById(R.id.source_image);
		// The polygon view gets the page, its image view, the progress overlay, the container and
		// both magnifier views.
		polygonView.pointData = page;
		polygonView.sourceImage = imageView;
		
		PolygonView polyView2 = (PolygonView)pageView.findViewById(R.id.polygon_drawer);
		final RelativeLayout progressLayout = (RelativeLayout)pageView.findViewById(R.id.progress_layout);
		RelativeLayout relLayout = (RelativeLayout)pageView.findViewById(R.id.relativelayout);
		CircleImageView img_magnifier = (CircleImageView)pageView.findViewById(R.id.magnifier_ui);
		CircleImageView img_magnifier2 = (CircleImageView)pageView.findViewById(R.id.magnifier_ui_2);
		polyView2.progressLayout = progressLayout;
		polyView2.containerLayout = relLayout;
		polyView2.magnifier = img_magnifier;
		polyView2.magnifierSecondary = img_magnifier2;
		container.getChildAt(0);
		container.addView(pageView);
		// PageLoadTask is started and the view is returned at once, still in its inflated state.
		new PageLoadTask(this, position).execute(new Void[0]);
		return pageView;
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so identity is the
		// match.
		return view == object;
	}
	
	public final void loadImage(File file, ImageView imageView) {
		try {
			// A null or missing file leaves the ImageView untouched. DATA caches the unmodified
			// source data on disk, and both animation switches are off. Any Error, such as
			// OutOfMemoryError, is dropped without output, while an Exception is printed.
			if(file != null && file.exists()) {
				RequestBuilder requestBuilder = Glide.with(activity.getApplicationContext()).asBitmap().load(file);
				RequestOptions requestOptions = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
				BaseRequestOptions configured = requestBuilder.apply(requestOptions.dontAnimate());
				((RequestBuilder) configured.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(imageView);
				return;
			}
		}catch(Error e) {}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each thumbnail file is looked up once and cached on the page, except those of filter_type_2
	 * and filter_type_3, which are looked up on each call.
	 */
	public final void bindFilterButtons(final View pageView, final ScanPage page) {
		final ImageView img_filterType7 = (ImageView)pageView.findViewById(R.id.filter_type_7);
		// Button and thumbnail numbers differ. filter_type_7 shows thumbnail 4, filter_type_2
		// shows 6, filter_type_3 shows 9, filter_type_4 shows 8, filter_type_9 shows 5,
		// filter_type_8 shows 7, filter_type_5 shows 2 and filter_type_6 shows 3.
		if(page.previewFile==null) page.previewFile= page.getFilterThumbnail(4);
		loadImage(page.previewFile, img_filterType7);
		// Each listener is built with this adapter, the page and the page view.
		img_filterType7.setOnClickListener(new FilterType7ClickListener(this, page, pageView));
		final ImageView img_filterType1 = (ImageView)pageView.findViewById(R.id.filter_type_1);
		if(page.tempFile==null) page.tempFile= page.getFilterThumbnail(1);
		loadImage(page.tempFile, img_filterType1);
		img_filterType1.setOnClickListener(new FilterType1ClickListener(this, page, pageView));
		final ImageView img_filterType2 = (ImageView)pageView.findViewById(R.id.filter_type_2);
		loadImage(page.getFilterThumbnail(6), img_filterType2);
		img_filterType2.setOnClickListener(new FilterType2ClickListener(this, page, pageView));
		final ImageView img_filterType3 = (ImageView)pageView.findViewById(R.id.filter_type_3);
		loadImage(page.getFilterThumbnail(9), img_filterType3);
		img_filterType3.setOnClickListener(new FilterType3ClickListener(this, page, pageView));
		final ImageView img_filterType4 = (ImageView)pageView.findViewById(R.id.filter_type_4);
		if(page.outputFile==null) page.outputFile= page.getFilterThumbnail(8);
		loadImage(page.outputFile, img_filterType4);
		img_filterType4.setOnClickListener(new FilterType4ClickListener(this, page, pageView));
		if(page.cacheFile==null) page.cacheFile= page.getFilterThumbnail(5);
		loadImage(page.cacheFile, (ImageView)pageView.findViewById(R.id.filter_type_9));
		pageView.findViewById(R.id.filter_type_9).setOnClickListener(new FilterType9ClickListener(this, page, pageView));
		final ImageView img_filterType8 = (ImageView)pageView.findViewById(R.id.filter_type_8);
		if(page.exportFile==null) page.exportFile= page.getFilterThumbnail(7);
		loadImage(page.exportFile, img_filterType8);
		img_filterType8.setOnClickListener(new FilterType8ClickListener(this, page, pageView));
		final ImageView img_filterType5 = (ImageView)pageView.findViewById(R.id.filter_type_5);
		if(page.jpegFile==null) page.jpegFile= page.getFilterThumbnail(2);
		loadImage(page.jpegFile, img_filterType5);
		img_filterType5.setOnClickListener(new FilterType5ClickListener(this, page, pageView));
		final ImageView img_filterType6 = (ImageView)pageView.findViewById(R.id.filter_type_6);
		if(page.scaledFile==null) page.scaledFile= page.getFilterThumbnail(3);
		loadImage(page.scaledFile, img_filterType6);
		img_filterType6.setOnClickListener(new FilterType6ClickListener(this, page, pageView));
		// With all three flags set, the current filter is applied, its preview shown and the
		// captions recolored.
		refreshFilterPage(page, true, true, true);
	}
	
	/**
	 * Rebuilds processedBitmap from the original: it rotates by page.rotation, then scales into
	 * the page's view size. The width/height swap follows page.rotation, the running total, as the
	 * rotated bitmap does.
	 */
	public final void fitBitmapToScreen(ScanPage page) {
		Bitmap originalBitmap = page.getOriginalBitmap();
		float angle = page.rotation;
		Matrix rotationMatrix = new Matrix();
		rotationMatrix.postRotate(angle);
		// Rotates with filtering on. A quarter turn gives a result whose width and height are
		// swapped relative to the original.
		Bitmap swappedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), rotationMatrix, true);
		// a quarter turn swaps the view's width and height
		boolean widthGreaterHeight = page.rotation % 180 == 90;
		Bitmap bitmap=swappedBitmap;
		Activity activity2 = activity;
		int view_imgWidth = (int)(!widthGreaterHeight ? page.viewWidth : page.viewHeight);
		int view_imgHeight = (int)(widthGreaterHeight ? page.viewWidth : page.viewHeight);
		Matrix scaleMatrix = new Matrix();
		Display display1 = activity2.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display1.getSize(point);
		// The test compares the display width against the bitmap's height, not its width. When the
		// display is wider, the bitmap is fitted into the view box, or copied unchanged while the
		// view size is not yet known.
		boolean isSmallBitmap = point.x>bitmap.getHeight();
		if(isSmallBitmap) {
			if(view_imgHeight>0 && view_imgWidth>0) {
				scaleMatrix.setRectToRect(new RectF(0,0,bitmap.getWidth(),bitmap.getHeight()), 
						new RectF(0,0,view_imgWidth,view_imgHeight), 
						Matrix.ScaleToFit.CENTER);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
			}else bitmap=bitmap.copy(bitmap.getConfig(), true);
		}else {
			// h always equals the display width, so in this branch the target height becomes the
			// display width. The fit keeps the aspect ratio: a 2000x3000 bitmap in a box 1000 wide
			// and 1080 tall scales by min(0.5, 0.36) to 720x1080.
			int h=bitmap.getHeight()-(bitmap.getHeight()-point.x);
			String.valueOf(h);
			if(h>0) view_imgHeight=h;
			// If either side is still zero or negative, the bitmap's own size is used, which makes
			// the scale 1.
			if(view_imgHeight<=0 || view_imgWidth<=0) {
				view_imgHeight=bitmap.getHeight();
				view_imgWidth=bitmap.getWidth();
			}
			scaleMatrix.setRectToRect(new RectF(0,0,bitmap.getWidth(),bitmap.getHeight()), 
					new RectF(0,0,view_imgWidth,view_imgHeight), 
					Matrix.ScaleToFit.CENTER);
			try {
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
			}catch(Error errorA) {
				errorA.printStackTrace();
				// retry at half size when memory runs out
				final double factor = 0.5;
				scaleMatrix.setRectToRect(new RectF(0,0,bitmap.getWidth(),bitmap.getHeight()), 
						new RectF(0,0, (int)(view_imgWidth*factor), (int)(view_imgHeight*factor)), 
						Matrix.ScaleToFit.CENTER);
				// If the half-size attempt also fails, bitmap is still the rotated full-size one
				// and becomes processedBitmap.
				try {
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
				}catch(Error errorB) {
					
				}
			}
		}
		// The previous processedBitmap is not recycled here. rotatePage recycles it before
		// calling, and loadBitmapIfNeeded only calls when it is missing.
		page.processedBitmap = bitmap;
	}
	
	public final void loadBitmapIfNeeded(ScanPage page) {
		// Decodes the source file only when no usable original exists. The old bitmap is recycled
		// only after a new one has decoded, so a null decode keeps whatever was there.
		if(isBitmapNullOrRecycled(page.getOriginalBitmap())) {
			ExecutorService executor = ImageFileUtils.singleExecutor;
			try {
				float factor = 1.0f;
				Bitmap bitmap = ImageFileUtils.decodeScaledBitmap(page.sourceFile, factor);
				if(bitmap!=null){
					ImageFileUtils.recycleBitmap(page.originalBitmap, true);
					page.originalBitmap=bitmap;
				}
			}catch(Exception ex) {
				ex.printStackTrace();
				return;
				
			}
		}
		// rotatePage stores its step modulo 360 in mirror. When mirror is nonzero and
		// processedBitmap is missing, the rotated and fitted version is rebuilt; with mirror 0 the
		// filters fall back to the original.
		if(page.mirror!=0) {
			if(isBitmapNullOrRecycled(page.getProcessedBitmap()))
				fitBitmapToScreen(page);
		}
		// Only the preview is computed. There is no caption pass, and because updateThumbnail is
		// false the filter case returns before showing the preview.
		refreshFilterPage(page, true, false, false);
	}
	
	/**
	 * applyFilter computes the preview for the page's filter, and updateLabels recolors the nine
	 * captions. updateThumbnail also shows the preview and then re-runs with captions only. When
	 * updateLabels is set and the page has no registered view, the method returns before the
	 * filter pass.
	 */
	public final void refreshFilterPage(ScanPage page, boolean applyFilter, boolean updateLabels, boolean updateThumbnail) {
		HashMap pageViews = viewsByPath;
		AppCompatActivity mainActivity = activity;
		int filterType = page.defaultFilter;
		View pageView;
		if(updateLabels) {
			pageView=(View)pageViews.get((page.sourceFile).getPath());
			if(pageView==null) {
				return;
			}
			// 0 means no filter has been chosen yet. The stored "filterType" preference (2 when
			// absent) is mapped and saved on the page.
			if(filterType==0) {
				filterType=ViewInflater.filterTypeFromPreference(prefs.getInt("filterType", 2));
				page.defaultFilter=filterType;
			}
			// A caption takes tab_color when its filter matches and the regular gray otherwise.
			// Captions 3 and 4 are tested against filters 4 and 3.
			TextView text_filterItem1 = (TextView)
					pageView.findViewById(R.id.filter_type_1_text);
			if(FilterAndGalleryKeys.isSame(1, filterType))
				text_filterItem1.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem1.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem6 = (TextView)
					pageView.findViewById(R.id.filter_type_6_text);
			if(FilterAndGalleryKeys.isSame(6, filterType))
				text_filterItem6.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem6.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem9 = (TextView)
					pageView.findViewById(R.id.filter_type_9_text);
			if(FilterAndGalleryKeys.isSame(9, filterType))
				text_filterItem9.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem9.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem5 = (TextView)
					pageView.findViewById(R.id.filter_type_5_text);
			if(FilterAndGalleryKeys.isSame(5, filterType))
				text_filterItem5.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem5.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem2 = (TextView)
					pageView.findViewById(R.id.filter_type_2_text);
			if(FilterAndGalleryKeys.isSame(2, filterType))
				text_filterItem2.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem2.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem3 = (TextView)
					pageView.findViewById(R.id.filter_type_3_text);
			if(FilterAndGalleryKeys.isSame(4, filterType))
				text_filterItem3.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem3.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem4 = (TextView)
					pageView.findViewById(R.id.filter_type_4_text);
			if(FilterAndGalleryKeys.isSame(3, filterType))
				text_filterItem4.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem4.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem7 = (TextView)
					pageView.findViewById(R.id.filter_type_7_text);
			if(FilterAndGalleryKeys.isSame(7, filterType))
				text_filterItem7.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem7.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
			TextView text_filterItem8 = (TextView)
					pageView.findViewById(R.id.filter_type_8_text);
			if(FilterAndGalleryKeys.isSame(8, filterType))
				text_filterItem8.setTextColor(mainActivity.getResources().getColor(R.color.tab_color));
			else
				text_filterItem8.setTextColor(mainActivity.getResources().getColor(R.color.app_text_regular_gray_text));
		}
		if(applyFilter) {
			// manualCrop overrides the chosen filter with filter 1 for this pass.
			if(page.manualCrop) filterType=1;
			// When updateThumbnail is set, the page must have a registered view, because each case
			// and setPreviewImage read it.
			pageView=(View)pageViews.get((page.sourceFile).getPath());
			// Case labels are FilterModeMap slots, not filter numbers: case 6 sets filter 7,
			// case 7 sets 8, and case 8 sets 6. Any other slot returns without a preview.
			switch(FilterModeMap.ordinalMap[FilterAndGalleryKeys.ordinalOf(filterType)]) {
			default:
				return;
			case 1:
				applyOriginalFilter(page);
				// As in every case below, with updateThumbnail the preview goes to the main image
				// and the method recurses once with applyFilter off, so the captions follow the
				// defaultFilter just set. Without updateThumbnail the preview is only computed.
				if(updateThumbnail) {
					Bitmap filteredBitmap = page.getPreviewBitmap();
					ImageView thumbImage1 = (ImageView)pageView.findViewById(R.id.filter_type_1);
					setPreviewImage(page, filteredBitmap);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 2:
				// Cases 2, 3, 4, 6 and 7 inline the same source choice as the apply methods:
				// processedBitmap if usable, otherwise the original.
				Bitmap processedBitmap2 = page.getProcessedBitmap();
				Bitmap sourceBitmap2;
				if(isBitmapNullOrRecycled(processedBitmap2)) {
					sourceBitmap2 = page.getOriginalBitmap();
				}else
					sourceBitmap2 = page.getProcessedBitmap();
				Bitmap filteredBitmap2 = ScanPageFilters.presetFilterTwo(sourceBitmap2);
				page.previewBitmap = filteredBitmap2;
				page.defaultFilter = 2;
				if(updateThumbnail) {
					Bitmap previewBitmap2 = page.getPreviewBitmap();
					ImageView thumbImage2 = (ImageView)pageView.findViewById(R.id.filter_type_5);
					setPreviewImage(page, previewBitmap2);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 3:
				Bitmap processedBitmap3 = page.getProcessedBitmap();
				Bitmap sourceBitmap3;
				if(isBitmapNullOrRecycled(processedBitmap3)) {
					sourceBitmap3 = page.getOriginalBitmap();
				}else
					sourceBitmap3 = page.getProcessedBitmap();
				Bitmap filteredBitmap3 = ScanPageFilters.presetFilterThree(sourceBitmap3);
				page.previewBitmap = filteredBitmap3;
				page.defaultFilter = 3;
				if(updateThumbnail) {
					Bitmap previewBitmap3 = page.getPreviewBitmap();
					ImageView thumbImage3 = (ImageView)pageView.findViewById(R.id.filter_type_6);
					setPreviewImage(page, previewBitmap3);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 4:
				Bitmap processedBitmap4 = page.getProcessedBitmap();
				Bitmap sourceBitmap4;
				if(isBitmapNullOrRecycled(processedBitmap4)) {
					sourceBitmap4 = page.getOriginalBitmap();
				}else
					sourceBitmap4 = page.getProcessedBitmap();
				Bitmap filteredBitmap4 = ScanPageFilters.presetFilterFour(sourceBitmap4);
				page.previewBitmap = filteredBitmap4;
				page.defaultFilter = 4;
				if(updateThumbnail) {
					Bitmap previewBitmap4 = page.getPreviewBitmap();
					ImageView thumbImage4 = (ImageView)pageView.findViewById(R.id.filter_type_7);
					setPreviewImage(page, previewBitmap4);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 5:
				applyBrightnessFilter(page);
				if(updateThumbnail) {
					Bitmap previewBitmap5 = page.getPreviewBitmap();
					ImageView thumbImage5 = (ImageView)pageView.findViewById(R.id.filter_type_9);
					setPreviewImage(page, previewBitmap5);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 6:
				Bitmap processedBitmap6 = page.getProcessedBitmap();
				Bitmap sourceBitmap6;
				if(isBitmapNullOrRecycled(processedBitmap6)) {
					sourceBitmap6 = page.getOriginalBitmap();
				}else
					sourceBitmap6 = page.getProcessedBitmap();
				Bitmap filteredBitmap6 = ScanPageFilters.presetFilterSeven(sourceBitmap6);
				page.previewBitmap = filteredBitmap6;
				page.defaultFilter = 7;
				if(updateThumbnail) {
					Bitmap previewBitmap6 = page.getPreviewBitmap();
					ImageView thumbImage6 = (ImageView)pageView.findViewById(R.id.filter_type_8);
					setPreviewImage(page, previewBitmap6);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 7:
				Bitmap processedBitmap7 = page.getProcessedBitmap();
				Bitmap sourceBitmap7;
				if(isBitmapNullOrRecycled(processedBitmap7)) {
					sourceBitmap7 = page.getOriginalBitmap();
				}else
					sourceBitmap7 = page.getProcessedBitmap();
				Bitmap filteredBitmap7 = ScanPageFilters.presetFilterEight(activity, sourceBitmap7);
				page.previewBitmap = filteredBitmap7;
				page.defaultFilter = 8;
				if(updateThumbnail) {
					Bitmap previewBitmap7 = page.getPreviewBitmap();
					ImageView thumbImage7 = (ImageView)pageView.findViewById(R.id.filter_type_4);
					setPreviewImage(page, previewBitmap7);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 8:
				applySharpenFilter(page);
				if(updateThumbnail) {
					Bitmap previewBitmap8 = page.getPreviewBitmap();
					ImageView thumbImage8 = (ImageView)pageView.findViewById(R.id.filter_type_2);
					setPreviewImage(page, previewBitmap8);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			case 9:
				applyEdgeFilter(page);
				if(updateThumbnail) {
					Bitmap previewBitmap9 = page.getPreviewBitmap();
					ImageView thumbImage9 = (ImageView)pageView.findViewById(R.id.filter_type_3);
					setPreviewImage(page, previewBitmap9);
				}else
					return;
				refreshFilterPage(page, false, true, true);
				return;
			}
		}
	}
	
	public final void rotatePage(ScanPage page, int rotation) {
		// The page must have a registered view. Its current polygon corners are read before
		// anything is rebuilt.
		View pageView = (View)viewsByPath.get(page.sourceFile.getPath());
		PolygonView polygonView = (PolygonView)pageView.findViewById(R.id.polygon_drawer);
		Map<Integer, PointF> corners = polygonView.getPurePoints();
		// mirror keeps this step and rotation the running total, both modulo 360. From a total of
		// 270, a step of 90 gives 0.
		page.mirror = (rotation) % 360;
		page.rotation = (page.rotation + page.mirror) % 360;
		// The old processed bitmap is recycled first, then fitBitmapToScreen builds a new one from
		// the original with the updated total.
		if(page.getProcessedBitmap()!=null)
			page.getProcessedBitmap().recycle();
		fitBitmapToScreen(page);
		// After the refresh, the main image shows the filtered preview when usable, else the
		// processed bitmap, and the polygon overlay is hidden.
		refreshFilterPage(page, true, true, true);
		((ImageView)pageView.findViewById(R.id.source_image)).setImageBitmap(
				isBitmapNullOrRecycled(page.getPreviewBitmap()) ? page.getProcessedBitmap() : page.getPreviewBitmap());
		((ImageView)pageView.findViewById(R.id.source_image)).postInvalidate();
		((PolygonView)pageView.findViewById(R.id.polygon_drawer)).setVisibility(View.GONE);
		// The corners saved before the rebuild are stored on the page before PointDetectTask
		// starts on it.
		page.corners = corners;
		page.getProcessedBitmap();
		new PointDetectTask(this, page).execute(new Void[0]);
		// When a usable preview exists, the filter is applied and shown once more right after the
		// task starts.
		if(page.getPreviewBitmap() != null && !page.getPreviewBitmap().isRecycled()) {
			refreshFilterPage(page, true, true, true);
		}
	}
	
	public final void setPreviewImage(ScanPage page, Bitmap bitmap) {
		// Requires a registered view. The DATA disk cache strategy is applied twice, the second
		// time with dontAnimate. Only Exception is caught, so an Error from the load propagates.
		View pageView = (View)viewsByPath.get(page.sourceFile.getPath());
		ImageView imageView = (ImageView)pageView
				.findViewById(R.id.source_image);
		try {
			RequestBuilder requestBuilder = Glide.with(activity.getApplicationContext()).asBitmap().load(bitmap);
			DiskCacheStrategy cS = DiskCacheStrategy.DATA;
			BaseRequestOptions configured = requestBuilder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(cS)).apply(((RequestOptions) new RequestOptions().diskCacheStrategy(cS)).dontAnimate());
			((RequestBuilder) configured.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(imageView);
			return;
		}catch(Exception ex) {
			ex.printStackTrace();
			return;
		}
	}
	
	public final void applySharpenFilter(ScanPage page) {
		PolygonViewScreen polyViewScreen = activity;
		Bitmap srcImg;
		Bitmap processedBitmap = page.getProcessedBitmap();
		Bitmap sharpenedBitmap;
		if(isBitmapNullOrRecycled(processedBitmap)) {
			srcImg = page.getOriginalBitmap();
		}else
			srcImg=page.getProcessedBitmap();
		// With neither bitmap present, a toast is shown and previewBitmap and defaultFilter keep
		// their old values.
		if(srcImg==null) {
			ImageFileUtils.showToast(2132018436, polyViewScreen);
			return;
		}
		// The center weight 5 and four -1 neighbours sum to 1, so flat regions keep their value
		// (100*5 - 4*100 = 100) while differences across edges grow.
		float[] kernel = new float[] {0, -1, 0, -1, 5, -1, 0, -1, 0};
		// The kernel runs on the presetFilterThree output, so this filter builds on preset three
		// and is recorded as 6.
		Bitmap filteredBitmap = ScanPageFilters.presetFilterThree(srcImg);
		sharpenedBitmap=ScanPageFilters.convolve(filteredBitmap, polyViewScreen, kernel);
		page.previewBitmap=sharpenedBitmap;
		page.defaultFilter=6;
	}
	
	public final void applyEdgeFilter(ScanPage page) {
		Bitmap srcImg;
		Bitmap processedBitmap = page.getProcessedBitmap();
		if(isBitmapNullOrRecycled(processedBitmap)) {
			srcImg = page.getOriginalBitmap();
		}else
			srcImg = page.getProcessedBitmap();
		if(srcImg==null) {
			ImageFileUtils.showToast(2132018436, activity);
			return;
		}
		// edgeFilter runs twice, the second time on its own output.
		Bitmap filteredBitmap = ScanPageFilters.edgeFilter(ScanPageFilters.edgeFilter(srcImg));
		page.previewBitmap=filteredBitmap;
		page.defaultFilter=9;
	}
	
	public final void applyOriginalFilter(ScanPage page) {
		Bitmap srcBitmap;
		Bitmap processedBitmap = page.getProcessedBitmap();
		if(isBitmapNullOrRecycled(processedBitmap)) {
			srcBitmap = page.getOriginalBitmap();
		}else
			srcBitmap = page.getProcessedBitmap();
		if(srcBitmap == null) {
			ImageFileUtils.showToast(2132018436, activity);
			return;
		}
		Bitmap.Config config = srcBitmap.getConfig();
		// A mutable copy keeps previewBitmap a separate object, so recycling or editing the
		// preview leaves processedBitmap and the original untouched.
		Bitmap outputBitmap = srcBitmap.copy(config, true);
		page.previewBitmap=outputBitmap;
		page.defaultFilter=1;
	}
}
