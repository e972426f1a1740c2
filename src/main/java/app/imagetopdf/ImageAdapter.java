/*
 * Shows the picked image URIs as page previews in a RecyclerView. onCreateViewHolder inflates one
 * item layout and stores its four views in an ImageViewHolder. onBindViewHolder loads a 200×200
 * thumbnail, numbers the page from 1, shows the file name, and pads and styles the preview from
 * the margin, page size and orientation fields. SettingsUpdateListener changes those fields and
 * then calls notifyDataSetChanged, so every row is bound again with the new values. The preview's
 * height is set only after layout, through a LayoutSizeListener, because it is derived from the
 * laid-out width.
 */
package app.imagetopdf;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;

public final class ImageAdapter
extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final ImageToPdfActivity activity;
    /**
     * Raw list whose elements are read back as Uri. ImageListCallback points it at the activity's
     * selectedImages, so removals made there show after a data-set change.
     */
    public List items;
    /**
     * Passed separately from activity; RemoveImageClickListener reads this one to reach
     * selectedImages.
     */
    public final ImageToPdfActivity owner;
    public MarginOption marginOption = MarginOption.NoMargin;
    public Orientation orientation = Orientation.Portrait;
    public PageSize pageSize = PageSize.A4;

    public ImageAdapter(ImageToPdfActivity imageToPdfActivity, ArrayList items, ImageToPdfActivity imageToPdfActivity2) {
        this.inflater = LayoutInflater.from(imageToPdfActivity);
        this.activity = imageToPdfActivity;
        this.items = items;
        this.owner = imageToPdfActivity2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder)viewHolder;
        Uri uri = (Uri)this.items.get(position);
        Object object = (RequestBuilder)Glide.with(imageViewHolder.imageView.getContext()).load(uri).override(200, 200);
        ImageView imageView = imageViewHolder.imageView;
        ((RequestBuilder)object).into(imageView);
        // The remove button carries its row's Uri as a tag, so the click listener removes by value
        // and not by a row position that may have shifted.
        object = imageViewHolder.removeButton;
        ((View)object).setTag(uri);
        ((View)object).setOnClickListener((View.OnClickListener)new RemoveImageClickListener(this, imageViewHolder));
        imageViewHolder.pageNumberView.setText((CharSequence)String.valueOf(position + 1));
        String fileName = FileHelpers.getFileName(this.activity, uri);
        imageViewHolder.fileNameView.setText((CharSequence)fileName);
        // Padding in pixels by margin ordinal: NoMargin 0, SmallMargin 8, BigMargin 16. Any other
        // ordinal leaves the old padding in place.
        int n3 = this.marginOption.ordinal();
        if (n3 != 0) {
            if (n3 != 1) {
                if (n3 == 2) {
                    imageView.setPadding(16, 16, 16, 16);
                }
            } else {
                imageView.setPadding(8, 8, 8, 8);
            }
        } else {
            imageView.setPadding(0, 0, 0, 0);
        }
        // Fit (ordinal 0) gets a transparent background, and A4 and US_Letter get a shadow border.
        // Each case registers a LayoutSizeListener whose mode equals the ordinal; US_Letter
        // reaches its code through the fall-through below the switch.
        switch (this.pageSize.ordinal()) {
            default: {
                return;
            }
            case 0: {
                imageView.setBackgroundColor(Color.TRANSPARENT);
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, imageView, 0));
                return;
            }
            case 1: {
                imageView.setBackgroundResource(R.drawable.shadow_border_pdf_a4);
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, imageView, 1));
                return;
            }
            case 2: 
        }
        imageView.setBackgroundResource(R.drawable.shadow_border_pdf_a4);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, imageView, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(2131558745, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        imageViewHolder.removeButton = (ImageView)view.findViewById(R.id.icon_remove_image);
        imageViewHolder.imageView = (ImageView)view.findViewById(R.id.inner_image_view);
        imageViewHolder.fileNameView = (TextView)view.findViewById(R.id.filename);
        imageViewHolder.pageNumberView = (TextView)view.findViewById(R.id.page_number);
        return imageViewHolder;
    }
}
