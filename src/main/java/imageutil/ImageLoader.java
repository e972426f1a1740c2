/*
 * Loads a picked media item's thumbnail into an ImageView with Glide, resolving and caching the
 * item's content URI on first use and choosing the placeholder by image type.
 */
package imageutil;

import android.content.ContentUris;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.lifecycle.ParameterChecks;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.model.Image;
import com.google.android.play.core.appupdate.MediaChecks;

public final class ImageLoader {

    public static void loadThumbnail(Image item, ImageView imageView, int mode) {
        Intrinsics.checkNotNullParameter(item, "image");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ParameterChecks.checkEnumParameter(mode, "imageType");

        RequestManager requestManager;
        requestManager = Glide.with(imageView.getContext());

        // The URI is built once from the item's ID in the MediaStore video or image collection,
        // depending on MediaChecks.isVideo. It is stored in uriHolder so that later binds of the
        // same item reuse it.
        Uri uri = item.uriHolder;
        if (uri == null) {
            uri = MediaChecks.isVideo(item) ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id)
                    : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id);
            item.uriHolder = uri;
            Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(contentUr\u2026er = it\n                }");
        }

        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri);

        int resId;
        int i = mode;
        // Type 1 gets one placeholder drawable and every other type gets the other. The same
        // drawable shows while loading and on error.
        if (i != 1) {
            resId = 2131231212;
        } else {
            resId = 2131231207;
        }
        // The request is bound to the view's context through Glide.with, and the image cross-fades
        // in over the placeholder once loaded.
        requestBuilder.apply((new RequestOptions()).placeholder(resId).error(resId))
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

}
