/*
 * Resolves data-binding objects for this module's layouts. A static SparseIntArray maps each
 * supported layout resource id to a case number from 1 to 9. getDataBinder looks the id up, checks
 * that the root view carries the exact tag expected for that layout, and builds the matching
 * binding class, throwing when the tag is missing or differs. Layouts not in the table yield null,
 * and collectDependencies names the library's base-adapter mapper as the one further mapper.
 * getLayoutId works the other way, turning a layout tag string into its resource id.
 */
package com.ixnetro.signaturemakerpros;

import app.ui.binding.BannerSmallBinding;
import app.ui.binding.CameraCardBinding;
import app.ui.binding.CameraCropBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemFilterBinding;
import app.ui.binding.PdfEditorBinding;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.RelativeFrameBinding;
import app.ui.binding.ToolbarCardBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import app.resources.LayoutIdMap;

import text.StringBuilderHelper;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Keys are layout resource ids and values are the case numbers used in the switch;
     * SparseIntArray.get returns 0 for a missing key, which is why the lookups test for a value
     * above 0.
     */
    public static final SparseIntArray LAYOUT_IDS;
    
    static {
        (LAYOUT_IDS = new SparseIntArray(9)).put(2131558435, 1);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558436, 2);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558440, 3);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558442, 4);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558461, 5);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558479, 6);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558480, 7);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558636, 8);
        DataBinderMapperImpl.LAYOUT_IDS.put(2131558743, 9);
    }
    
    @Override
    public final List collectDependencies() {
        // Capacity 1 matches the single dependency added.
        final ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(final View view, final int layoutId) {
        // Nonzero only for the nine layouts registered above; an unregistered id gives 0 and falls
        // through to the final return null.
        final int value = DataBinderMapperImpl.LAYOUT_IDS.get(layoutId);
        if (value > 0) {
            final Object tag = view.getTag();
            // A registered layout must arrive with its root tagged; an untagged root is an error
            // rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the exact string expected for its layout; any other
            // tag, including one belonging to a different layout, ends in an
            // IllegalArgumentException whose message is built from the received tag.
            switch (value) {
                case 9:
                    if ("layout/item_filter_0".equals(tag)) {
                        return new ItemFilterBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for item_filter is invalid. Received: "));
                case 8: {
                    if (!"layout/document_viewer_0".equals(tag)) {
                        throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for document_viewer is invalid. Received: "));
                    }
                    // Walks the view tree once into 36 slots indexed through
                    // RelativeFrameBinding.viewIdMap; slot 0 holds the root.
                    final Object[] bindings = ViewDataBinding.mapBindings(null, view, 36, null, RelativeFrameBinding.viewIdMap);
                    // Each slot is cast to its expected widget type, so a layout change that
                    // alters a view's class surfaces here as a ClassCastException; only the root
                    // and the two FrameLayouts at slots 11 and 15 reach the binding's constructor.
                    final ImageView imageView25 = (ImageView)bindings[25];
                    final LottieAnimationView animationView17 = (LottieAnimationView)bindings[17];
                    final LinearLayout linearLayout35 = (LinearLayout)bindings[35];
                    final ImageView imageView2 = (ImageView)bindings[2];
                    final ImageView imageView4 = (ImageView)bindings[4];
                    final RelativeLayout root = (RelativeLayout)bindings[0];
                    final ImageView imageView27 = (ImageView)bindings[27];
                    final ImageView imageView28 = (ImageView)bindings[28];
                    final ImageView imageView26 = (ImageView)bindings[26];
                    final ImageView imageView29 = (ImageView)bindings[29];
                    final ImageView imageView31 = (ImageView)bindings[31];
                    final ImageView imageView23 = (ImageView)bindings[23];
                    final ImageView imageView30 = (ImageView)bindings[30];
                    final ImageView imageView32 = (ImageView)bindings[32];
                    final ImageView imageView24 = (ImageView)bindings[24];
                    final FrameLayout frameLayout11 = (FrameLayout)bindings[11];
                    final FrameLayout frameLayout15 = (FrameLayout)bindings[15];
                    final LinearLayout linearLayout14 = (LinearLayout)bindings[14];
                    final LinearLayout linearLayout1 = (LinearLayout)bindings[1];
                    final ProgressBar progressBar34 = (ProgressBar)bindings[34];
                    final ImageView imageView8 = (ImageView)bindings[8];
                    final TextView textView3 = (TextView)bindings[3];
                    final RelativeLayout relativeLayout18 = (RelativeLayout)bindings[18];
                    final TextView textView19 = (TextView)bindings[19];
                    final ImageView imageView5 = (ImageView)bindings[5];
                    final RelativeLayout relativeLayout12 = (RelativeLayout)bindings[12];
                    final RelativeLayout relativeLayout13 = (RelativeLayout)bindings[13];
                    final ImageView imageView7 = (ImageView)bindings[7];
                    final HorizontalScrollView scrollView21 = (HorizontalScrollView)bindings[21];
                    final ImageView imageView9 = (ImageView)bindings[9];
                    final ImageView imageView10 = (ImageView)bindings[10];
                    final ImageView imageView6 = (ImageView)bindings[6];
                    final LinearLayout linearLayout22 = (LinearLayout)bindings[22];
                    final TextView textView20 = (TextView)bindings[20];
                    final LinearLayout linearLayout16 = (LinearLayout)bindings[16];
                    final RelativeLayout relativeLayout33 = (RelativeLayout)bindings[33];
                    final RelativeFrameBinding binding = new RelativeFrameBinding(view, root, frameLayout11, frameLayout15);
                    // All dirty bits are set while the binding is being wired up.
                    binding.dirtyFlags = -1L;
                    // Clears the plain tag on contentLayout.
                    binding.contentLayout.setTag(null);
                    // Attaches the binding to the root view under a keyed tag, separate from the
                    // plain tag checked above.
                    view.setTag(2131362500, binding);
                    // The dirty state is narrowed to the single initial bit while holding the
                    // binding's lock, then requestRebind asks for the bound values to be applied.
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                case 7:
                    if ("layout/activity_pdf_ocr_0".equals(tag)) {
                        return new PdfEditorBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_pdf_ocr is invalid. Received: "));
                case 6:
                    if ("layout/activity_pdf2_doc_0".equals(tag)) {
                        return new BannerSmallBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_pdf2_doc is invalid. Received: "));
                case 5:
                    if ("layout/activity_image_ocr_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_image_ocr is invalid. Received: "));
                case 4:
                    if ("layout/activity_doc_2_pdf_0".equals(tag)) {
                        return new ProgressItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_doc_2_pdf is invalid. Received: "));
                case 3:
                    if ("layout/activity_crop_signature_0".equals(tag)) {
                        return new ToolbarCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_crop_signature is invalid. Received: "));
                case 2:
                    if ("layout/activity_card_scanner_0".equals(tag)) {
                        return new CameraCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_card_scanner is invalid. Received: "));
                case 1:
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new CameraCropBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderHelper.concat(tag, "The tag for activity_camera is invalid. Received: "));
                // Not reached with the current table, whose values are exactly 1 to 9.
                default: {
                    return null;
                }
            }
        }
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(final View[] array, int layoutId) {
        // Multi-view layouts are never bound here: the result is null for an empty array, an
        // unregistered layout or a tagged first view, and the only other outcome is an exception
        // when a registered layout's first view has no tag.
        if (array.length == 0 || DataBinderMapperImpl.LAYOUT_IDS.get(layoutId) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
    
    @Override
    public final int getLayoutId(final String tag) {
        int intValue;
        // Null and unknown tags both map to 0.
        if (tag == null) {
            intValue = 0;
        }
        else {
            // Works in the reverse direction from LAYOUT_IDS: LayoutIdMap is keyed by tag string
            // and stores boxed resource ids.
            final Integer value = (Integer)LayoutIdMap.layoutIds.get(tag);
            if (value != null) {
                intValue = value;
            }
            else {
                intValue = 0;
            }
        }
        return intValue;
    }
}
