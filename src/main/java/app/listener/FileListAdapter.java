/*
 * One RecyclerView adapter serves three screens, picked by viewMode: 0 for a SignaturePickerSheet,
 * 1 for an ImageListFragment, and any other value for an ImageGalleryFragment. Every override
 * casts owner to the type for its mode, so owner and viewMode must match or a ClassCastException
 * follows. Modes 0 and 1 show file-path strings and the last mode shows Bitmaps, each loaded into
 * an ImageView with Glide. Outside mode 0, the final position is drawn as an "add" tile instead of
 * an image. getItemViewType drives both onCreateViewHolder and onBindViewHolder, so the holder
 * class created for a type always matches the cast made when binding.
 */
package app.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.watermark.ImageGalleryFragment;
import app.core.watermark.ImageListFragment;
import app.core.watermark.RelativeLayoutViewHolder;
import app.core.watermark.RelativeTextViewHolder;
import app.core.watermark.ThumbnailViewHolder;
import app.ui.actions.ActionClickListener;
import app.signature.SignatureListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FileListAdapter extends RecyclerView.Adapter {
   /**
    * 0, 1, or any other value for the gallery layout; it is set once and selects the branch in
    * every override.
    */
   public final int viewMode;

   /**
    * Typed as Object because its real class differs per mode; it is only cast, never checked.
    */
   public final Object owner;

   /**
    * Holds Strings in modes 0 and 1 and Bitmaps otherwise. Outside mode 0 the last element sits
    * under the add tile, so its value is never bound.
    */
   public final ArrayList items;

   public final SignatureListener selectionListener;

   /**
    * The two view-type codes returned by getItemViewType and compared in both creation and
    * binding.
    */
   public final int addViewType = 1;

   public final int imageViewType = 2;

   public FileListAdapter(Object owner, ArrayList items, SignatureListener selectionListener, int viewMode) {
      this.viewMode = viewMode;
      this.owner = owner;
      this.items = items;
      this.selectionListener = selectionListener;
   }

   @Override
   public int getItemCount() {
      // All three branches return the same value: the add tile takes the last item's slot rather
      // than adding an extra row.
      switch(this.viewMode) {
      case 0:
         return this.items.size();
      case 1:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public int getItemViewType(int position) {
      switch(this.viewMode) {
      case 0:
         return this.imageViewType;
      case 1:
         // Example: with 4 items, positions 0 to 2 are images and 3 is the add tile; with 1 item
         // the only position is the add tile; with none, nothing is shown.
         return position != this.items.size() - 1 ? this.imageViewType : this.addViewType;
      default:
         return position != this.items.size() - 1 ? this.imageViewType : this.addViewType;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.viewMode) {
      case 0:
         SignaturePickerSheet sheet = (SignaturePickerSheet)this.owner;
         if (this.getItemViewType(position) == this.addViewType) {
            ((ContainerViewHolder)holder).layout.setOnClickListener(new ClickListener(this, sheet));
         } else {
            ImageView imageView = ((ImageViewHolder)holder).imageView;
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            String path = (String)item;
            // A detached sheet returns null here; the load is then skipped and the recycled
            // ImageView keeps whatever drawable it showed before.
            Context context = sheet.getContext();
            if (context != null) {
               // Builds a drawable request at 0.2 of the target size and passes it as the
               // thumbnail for the full load of the same image.
               RequestBuilder<Drawable> options = Glide.with(context).asDrawable().sizeMultiplier(0.2F);
               Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
               RequestBuilder thumbnail = (RequestBuilder)options;
               Glide.with(context).load(path).thumbnail(thumbnail).into(imageView);
            }

            // The tag is replaced on every bind, so it always names the item now at this position
            // rather than an earlier one.
            imageView.setTag(path);
            // A fresh listener is built per bind so that it carries this position's path; reusing
            // an old one would act on a recycled row's item.
            imageView.setOnClickListener(new ClickActionListener(1, path, this, sheet));
         }
         break;
      case 1:
         if (this.getItemViewType(position) == this.addViewType) {
            ((RelativeLayoutViewHolder)holder).layout.setOnClickListener(new ActionClickListener(this, 4));
         } else {
            ImageView imageView = ((app.core.watermark.ImageViewHolder)holder).image;
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            String path = (String)item;
            Context context = ((ImageListFragment)this.owner).getContext();
            if (context != null) {
               RequestBuilder<Drawable> options = Glide.with(context).asDrawable().sizeMultiplier(0.2F);
               Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
               RequestBuilder thumbnail = (RequestBuilder)options;
               Glide.with(context).load(path).thumbnail(thumbnail).into(imageView);
            }

            imageView.setTag(path);
            imageView.setOnClickListener(new ClickListener(2, path, this));
         }
         break;
      default:
         // Only reached for the last position, because getItemViewType returns addViewType for no
         // other position in this mode.
         if (this.getItemViewType(position) == this.addViewType) {
            RelativeTextViewHolder textHolder = (RelativeTextViewHolder)holder;
            textHolder.label.setText((CharSequence)"+ Add Stamp");
            textHolder.layout.setOnClickListener(new ActionClickListener(this, 6));
         } else {
            ImageView imageView = ((ThumbnailViewHolder)holder).image;
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            // Outside modes 0 and 1 the list must hold Bitmaps, or this cast throws
            // ClassCastException.
            Bitmap bitmap = (Bitmap)item;
            ImageGalleryFragment gallery = (ImageGalleryFragment)this.owner;
            // requireContext throws IllegalStateException when the fragment is detached, so the
            // load is skipped when the gallery's context field is null.
            if (gallery.context != null) {
               Context context = gallery.requireContext();
               RequestBuilder<Drawable> options = Glide.with(context).asDrawable().sizeMultiplier(0.2F);
               Intrinsics.checkNotNullExpressionValue(options, "sizeMultiplier(...)");
               RequestBuilder thumbnail = (RequestBuilder)options;
               Glide.with(context).load(bitmap).thumbnail(thumbnail).into(imageView);
            }

            imageView.setTag(bitmap);
            imageView.setOnClickListener(new ClickListener(3, bitmap, this));
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch(this.viewMode) {
      case 0:
         Fragment sheet = (SignaturePickerSheet)this.owner;
         RecyclerView.ViewHolder holder;
         if (viewType == this.addViewType) {
            // Every mode uses the same pair of layouts, the first for the add tile and the second
            // for an image; only the holder class wrapping them differs.
            View view = LayoutInflater.from(sheet.getContext()).inflate(2131558734, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new ContainerViewHolder(view);
         } else {
            View view = LayoutInflater.from(sheet.getContext()).inflate(2131558758, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new ImageViewHolder(view);
         }

         return holder;
      case 1:
         RecyclerView.ViewHolder listHolder;
         if (viewType == this.addViewType) {
            // Unlike the other modes, this one inflates with the parent view's context, so it does
            // not depend on the owner being attached.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558734, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            listHolder = new RelativeLayoutViewHolder(view);
         } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558758, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            listHolder = new app.core.watermark.ImageViewHolder(view);
         }

         return listHolder;
      default:
         ImageGalleryFragment gallery = (ImageGalleryFragment)this.owner;
         RecyclerView.ViewHolder galleryHolder;
         if (viewType == this.addViewType) {
            // requireContext throws here if the gallery is detached while holders are still being
            // created.
            View view = LayoutInflater.from(gallery.requireContext()).inflate(2131558734, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            galleryHolder = new RelativeTextViewHolder(view);
         } else {
            View view = LayoutInflater.from(gallery.requireContext()).inflate(2131558758, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            galleryHolder = new ThumbnailViewHolder(view);
         }

         return galleryHolder;
      }
   }

   /**
    * Fixes viewMode at 2 and throws if selectionListener is null, whereas the four-argument
    * constructor accepts any value.
    */
   public FileListAdapter(ImageGalleryFragment owner, ArrayList items, SignatureListener selectionListener) {
      Intrinsics.checkNotNullParameter(selectionListener, "onSignatureSelection");
      this.viewMode = 2;
      this.owner = owner;
      this.items = items;
      this.selectionListener = selectionListener;
   }
}
