/*
 * Shows the picker's images as rows with selection marks: j inflates a row with the indicator
 * color, bindItem does a full bind, and i applies the partial-update payloads that
 * ImageClickListener posts. An image counts as selected when an entry in selectedImages has the
 * same path field i, and its place in that list gives its number. config.Y chooses between that
 * number and a checkmark; in a full bind, config.y must also be true.
 */
package app.picker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.u0_2;

import app.adapter.MultiTypeHandler;
import app.listener.ImageListener;

import bd.i_2;

import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageAdapter extends BaseImageAdapter {
   public final Config config;
   public final ImageListener listener;
   public final MultiTypeHandler imageLoader;
   /**
    * Kept in selection order; the number shown for an image is its index here plus one.
    */
   public final ArrayList selectedImages;
   public final ArrayList images;

   public ImageAdapter(I_2 activity, Config config, ImageListener listener) {
      super(activity);
      i_2.g(config, "config");
      this.config = config;
      this.listener = listener;
      this.imageLoader = new MultiTypeHandler(18);
      this.selectedImages = new ArrayList();
      this.images = new ArrayList();
   }

   @Override
   public final int a() {
      return this.images.size();
   }

   @Override
   public final void h(u0_2 holder, int position) {
      this.bindItem((ImageViewHolder)holder, position);
   }

   // CheckedPayload marks the item as selected, StampElement as unselected.
   @Override
   public final void i(u0_2 holder, int position, List payloads) {
      ImageViewHolder imageHolder = (ImageViewHolder)holder;
      View imageView = imageHolder.image;
      ImageView checkmark = imageHolder.checkmark;
      TextView selectedNumberText = imageHolder.selectedNumber;
      i_2.g(payloads, "payloads");
      if(payloads.isEmpty()) {
         this.bindItem(imageHolder, position);
         return;
      }

      Iterable iterable = payloads;
      boolean isCollection = iterable instanceof Collection;
      Config config = this.config;
      if(!isCollection || !((Collection)iterable).isEmpty()) {
         // A CheckedPayload anywhere in the list wins over a StampElement, because this loop runs
         // first and returns.
         for(Object payload : iterable) {
            if(payload instanceof CheckedPayload) {
               if(config.Y) {
                  Object selectedImage = this.images.get(position);
                  i_2.b(selectedImage, "images[position]");
                  Image image = (Image)selectedImage;

                  // Find the index of the selected image
                  ArrayList selectedImages = this.selectedImages;
                  i_2.g(selectedImages, "images");
                  int size = selectedImages.size();
                  int selectedIndex = 0;
                  while (true) {
                     if (selectedIndex >= size) {
                        selectedIndex = -1;
                        break;
                     }
                     Image selectedImage2 = (Image) selectedImages.get(selectedIndex);
                     if (i_2.a(selectedImage2.i, image.i)) {
                        break;
                     }
                     selectedIndex++;
                  }

                  // The zero-based index becomes a one-based number: the third selected image, at
                  // index 2, shows "3".
                  selectedIndex++;
                  selectedNumberText.setText(String.valueOf(selectedIndex));
                  selectedNumberText.setVisibility(0);
                  checkmark.setVisibility(8);
               } else {
                  checkmark.setVisibility(0);
                  selectedNumberText.setVisibility(8);
               }

               // The colorBlackTrans50 foreground dims a marked image; a StampElement or an
               // unselected full bind clears it with null.
               imageView.setForeground(new ColorDrawable(m0.a_2.getColor(this.activity, R.color.colorBlackTrans50)));
               return;
            }
         }
      }

      if(!isCollection || !((Collection)iterable).isEmpty()) {
         for(Object payload : iterable) {
            if(payload instanceof StampElement) {
               if(config.Y) {
                  selectedNumberText.setVisibility(8);
               } else {
                  checkmark.setVisibility(8);
               }

               imageView.setForeground(null);
               return;
            }
         }
      }

      // Payloads of neither type fall back to a full bind.
      this.bindItem(imageHolder, position);
   }

   @Override
   public final u0_2 j(ViewGroup parent, int viewType) {
      View itemView = this.inflater.inflate(R.layout.listitem_image, parent, false);
      i_2.b(itemView, "itemView");
      Config config = this.config;
      boolean showNumber = config.Y;
      String indicatorColorValue = config.r;
      // A null config.r never reaches parseColor: i_2.m is called, and throw null then raises a
      // NullPointerException.
      if(indicatorColorValue == null) {
         i_2.m("indicatorColor");
         throw null;
      }

      // parseColor accepts strings such as "#FF4081" and throws IllegalArgumentException for
      // unknown formats.
      int indicatorColor = Color.parseColor(indicatorColorValue);
      return new ImageViewHolder(indicatorColor, itemView, showNumber);
   }

   /**
    * Binds everything for one row: the thumbnail, the dim foreground, the gif badge, the checkmark
    * or number, and a click listener for this image.
    */
   public final void bindItem(ImageViewHolder imageHolder, int position) {
      ImageView imageView = imageHolder.image;
      TextView counterView = imageHolder.selectedNumber;
      Object item = this.images.get(position);
      i_2.b(item, "images[position]");
      Image image = (Image) item;
      String path = image.i;
      ArrayList selectedImages = this.selectedImages;
      i_2.g(selectedImages, "images");
      int size = selectedImages.size();
      int currentIndex = 0;
      // A linear search by path; currentIndex ends as the selection index or -1.
      while (true) {
         if (currentIndex >= size) {
            currentIndex = -1;
            break;
         }
         Image selectedImage = (Image) selectedImages.get(currentIndex);
         if (i_2.a(selectedImage.i, path)) {
            break;
         }
         currentIndex++;
      }

      Config config = this.config;
      // An image found in selectedImages still shows unmarked when config.y is false.
      boolean selected = config.y && currentIndex != -1;
      this.imageLoader.loadThumbnail(image.a, path, imageView);
      imageView.setForeground(selected ? new ColorDrawable(m0.a_2.getColor(this.activity, R.color.colorBlackTrans50)) : null);

      // The gif indicator shows for files whose extension is "gif"
      View gifIndicator = imageHolder.gifIndicator;
      String imagePath = image.i;
      // The extension runs from one past the index m0 gives for "." to the end of path, which is
      // the same string as imagePath. If that index is the dot in "/pics/cat.GIF", the extension
      // is "GIF" and matches case-insensitively.
      String extension = imagePath.substring(kd.d_2.m0(imagePath, ".", 6) + 1, path.length());
      i_2.b(extension, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
      gifIndicator.setVisibility(extension.equalsIgnoreCase("gif") ? 0 : 8);

      // A selected image shows at most one of checkmark and number, chosen by config.Y; an
      // unselected one shows neither.
      imageHolder.checkmark.setVisibility(selected && !config.Y ? 0 : 8);
      counterView.setVisibility(!selected || !config.Y ? 8 : 0);
      if (counterView.getVisibility() == 0) {
         // Set only when visible, so a hidden counter keeps its old text.
         counterView.setText(String.valueOf(currentIndex + 1));
      }

      // A new listener on every bind captures the image and the position current at bind time.
      imageHolder.a.setOnClickListener(new ImageClickListener(this, image, position));
   }
}
