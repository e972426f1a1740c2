/*
 * A single RecyclerView adapter class serves six kinds of editor pickers. The constructor's
 * viewType fixes which kind an instance is: colour filters, tools, asset fonts, overlay
 * thumbnails, stamps, or fonts loaded by id. onCreateViewHolder and onBindViewHolder both switch
 * on that value rather than on the per-item type RecyclerView passes in, so every row of one
 * adapter uses the same holder and layout. Each bound row gets a click listener that keeps this
 * adapter and the position. Highlight state for the two font pickers lives in static FilterPresets
 * fields, which those listeners update before refreshing the list.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.FilterPresets;
import app.util.ViewInflater;
import app.fonts.FontLoader;
import tools.EditorTool;

import com.bumptech.glide.Glide;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.ixnetro.signaturemakerpros.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class EditorItemAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the adapter is attached; both inflation and binding read resources
     * and assets through it.
     */
    public DocumentEditor_Activity activity;
    /**
     * Element type depends on viewType: Pair of title and ColorFilter for 0, EditorTool for 1, a
     * font file name for 2, Pair of asset path and title for 3, an image path string for 4, and an
     * Integer font id for any other value.
     */
    public ArrayList items;
    public final int viewType;

    public EditorItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same size, so the count never depends on viewType.
        switch (this.viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                // Every filter cell shows the same shared thumbnail and differs only by the colour
                // filter laid over it.
                imageHolder.imageView.setImageBitmap(FilterPresets.thumbnail);
                imageHolder.imageView.setColorFilter((ColorFilter) ((Pair) this.items.get(i)).second);
                imageHolder.titleView.setText((CharSequence) ((Pair) this.items.get(i)).first);
                imageHolder.itemView.setOnClickListener(new ColorFilterClickListener(this, i));
                return;
            case 1:
                ImageTextHolder imageTextHolder = (ImageTextHolder) holder;
                imageTextHolder.imageView.setImageResource(((EditorTool) this.items.get(i)).iconRes);
                imageTextHolder.titleView.setText(((EditorTool) this.items.get(i)).name);
                imageTextHolder.itemView.setOnClickListener(new ToolbarClickListener(this, i));
                return;
            case 2:
                LayoutHolder layoutHolder = (LayoutHolder) holder;
                // A Typeface is created from assets/fonts/<name> on every bind, including position
                // 0, so the first entry must also name a real font file even though it is labelled
                // "None".
                Typeface createFromAsset = Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + ((String) this.items.get(i)));
                TextView textView = layoutHolder.titleView;
                textView.setTypeface(createFromAsset);
                layoutHolder.layout.setOnClickListener(new FontClickListener(this, i));
                if (i == 0) {
                    textView.setText("None");
                } else {
                    textView.setText("Sample");
                }
                // FilterPresets.maxWidth holds the selected font position, which FontClickListener
                // writes. The matching row gets the theme border and white text, and all other
                // rows get the grey border and black text.
                if (FilterPresets.maxWidth == i) {
                    layoutHolder.layout.setBackground(this.activity.getResources().getDrawable(R.drawable.style_circular_border_theme));
                    textView.setTextColor(this.activity.getResources().getColor(R.color.white));
                    return;
                } else {
                    layoutHolder.layout.setBackground(this.activity.getResources().getDrawable(R.drawable.style_circular_border_grey_2));
                    textView.setTextColor(this.activity.getResources().getColor(R.color.black));
                    return;
                }
            case 3:
                PictureHolder pictureHolder = (PictureHolder) holder;
                Pair pair = (Pair) this.items.get(i);
                Bitmap bitmap;
                // The asset is decoded on the calling thread during bind. If opening fails, bitmap
                // stays null and the cell's image is cleared rather than keeping a recycled row's
                // picture.
                try (InputStream in = holder.itemView.getContext().getAssets().open((String) pair.first)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                pictureHolder.imageView.setImageBitmap(bitmap);
                pictureHolder.titleView.setText((CharSequence) pair.second);
                holder.itemView.setOnClickListener(new ThumbnailClickListener(this, i));
                return;
            case 4:
                TwoImageHolder twoImageHolder = (TwoImageHolder) holder;
                // Only secondImage receives the loaded picture. firstImage keeps its layout
                // content and acts as the delete control through DeleteClickListener.
                Glide.with(this.activity.getApplicationContext()).load((String) this.items.get(i)).into(twoImageHolder.secondImage);
                twoImageHolder.firstImage.setOnClickListener(new DeleteClickListener(this, i));
                twoImageHolder.secondImage.setOnClickListener(new StickerClickListener(this, i));
                return;
            default:
                ColorLayoutHolder colorLayoutHolder = (ColorLayoutHolder) holder;
                TextView textView2 = colorLayoutHolder.titleView;
                View view = colorLayoutHolder.layout;
                androidx.appcompat.app.AppCompatActivity hostActivity = this.activity;
                // Items here are numeric font ids resolved by FontLoader.loadFont instead of asset
                // file names.
                textView2.setTypeface(FontLoader.loadFont(((Integer) this.items.get(i)).intValue(), hostActivity));
                textView2.setOnClickListener(new PreviewClickListener(this, i));
                if (i == 0) {
                    textView2.setText("None");
                } else {
                    textView2.setText("Sample");
                }
                // Same highlight scheme as the asset-font picker, but keyed on
                // FilterPresets.maxHeight and using the theme colour for the selected text.
                if (FilterPresets.maxHeight == i) {
                    view.setBackground(hostActivity.getResources().getDrawable(R.drawable.style_circular_border_theme));
                    textView2.setTextColor(hostActivity.getResources().getColor(R.color.colorThemeMaterial));
                    return;
                } else {
                    view.setBackground(hostActivity.getResources().getDrawable(R.drawable.style_circular_border_grey_2));
                    textView2.setTextColor(hostActivity.getResources().getColor(R.color.black));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The per-item view type argument i is ignored; the adapter's fixed viewType picks both
        // the layout and the holder class.
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_color_filter, viewGroup, false);
                ImageHolder imageHolder = new ImageHolder(inflate);
                imageHolder.imageView = (ImageView) inflate.findViewById(R.id.item_filter_pack_image_iv);
                imageHolder.titleView = (TextView) inflate.findViewById(R.id.item_filter_pack_name_tv);
                return imageHolder;
            case 1:
                View toolbarView = ViewInflater.inflate(viewGroup, R.layout.item_editor_toolbar, viewGroup, false);
                ImageTextHolder imageTextHolder = new ImageTextHolder(toolbarView);
                imageTextHolder.imageView = (ImageView) toolbarView.findViewById(R.id.item_signature_maker_signature_images_delete_image_iv);
                imageTextHolder.titleView = (TextView) toolbarView.findViewById(R.id.item_signature_maker_signature_images_signature_name_tv);
                return imageTextHolder;
            case 2:
                View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.item_layout, viewGroup, false);
                LayoutHolder layoutHolder = new LayoutHolder(inflate2);
                layoutHolder.layout = (RelativeLayout) inflate2.findViewById(R.id.rl_6);
                layoutHolder.titleView = (TextView) inflate2.findViewById(R.id.tv_6);
                return layoutHolder;
            case 3:
                // Cases 0 and 3 inflate the same layout but wrap it in different holder classes,
                // so the bind switch must cast to the class created here.
                View inflate3 = LayoutInflater.from(this.activity).inflate(R.layout.item_color_filter, viewGroup, false);
                PictureHolder pictureHolder = new PictureHolder(inflate3);
                pictureHolder.imageView = (ImageView) inflate3.findViewById(R.id.item_filter_pack_image_iv);
                pictureHolder.titleView = (TextView) inflate3.findViewById(R.id.item_filter_pack_name_tv);
                return pictureHolder;
            case 4:
                View inflate4 = LayoutInflater.from(this.activity).inflate(R.layout.item_stamp, viewGroup, false);
                TwoImageHolder twoImageHolder = new TwoImageHolder(inflate4);
                twoImageHolder.secondImage = (ImageView) inflate4.findViewById(R.id.item_stamp_img_iv);
                twoImageHolder.firstImage = (ImageView) inflate4.findViewById(R.id.item_stamp_delete_iv);
                return twoImageHolder;
            default:
                View inflate5 = LayoutInflater.from(this.activity).inflate(R.layout.item_layout_color, viewGroup, false);
                ColorLayoutHolder colorLayoutHolder = new ColorLayoutHolder(inflate5);
                colorLayoutHolder.titleView = (TextView) inflate5.findViewById(R.id.tv_6);
                colorLayoutHolder.layout = (RelativeLayout) inflate5.findViewById(R.id.rl_6);
                return colorLayoutHolder;
        }
    }

}
