/*
 * Holds what is needed to attach bitmaps to Lottie image assets: a folder path ending in '/', a
 * map of assets by key, and an application Context taken from the callback when it is a View.
 * putBitmap writes a bitmap onto the asset stored under a key.
 */
package app.animation.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.text.DebugLogger;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssetManager {
   /**
    * Static, so putBitmap calls on every instance are serialised on one shared monitor.
    */
   public static final Object lock = new Object();
   public final String imagesFolder;
   public final Map imageAssets;
   public final Context context;

   public ImageAssetManager(Drawable.Callback callback, String folder, Map assets) {
      // A non-empty folder gets '/' appended when charFromEnd(1, folder) is not '/', so "images"
      // becomes "images/"; a null or empty folder is kept as given.
      if (!TextUtils.isEmpty(folder) && DebugLogger.charFromEnd(1, folder) != '/') {
         StringBuilder builder = new StringBuilder();
         builder.append(folder);
         builder.append('/');
         folder = builder.toString();
      }

      this.imagesFolder = folder;
      this.imageAssets = assets;
      // Any callback that is not a View, null included, leaves context null.
      if (!(callback instanceof View)) {
         this.context = null;
      } else {
         this.context = ((View)callback).getContext().getApplicationContext();
      }
   }

   public final void putBitmap(String key, Bitmap bitmap) {
      // A key missing from the map yields null, so the cast and field assignment throw
      // NullPointerException.
      synchronized (lock) {
         ((LottieImageAsset) this.imageAssets.get(key)).f = bitmap;
      }
   }
}
