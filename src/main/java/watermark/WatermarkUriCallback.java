/*
 * Serves a WatermarkActivity in two roles: as an activity-result callback for a picked Uri, and as
 * a toolbar menu listener. In mode 1 it decodes a downsampled bitmap into the thumbnail cache and
 * shows the image with Glide. Mode 2 stores the uri and reloads. Any other mode treats the uri as
 * the document to watermark and splits PDFs from images by MIME type. A menu click on the one
 * handled item starts an IO coroutine running the image or PDF job, chosen by the isImage flag
 * that the default mode sets. A null uri leaves the activity untouched in every mode.
 */
package watermark;

import kotlin.text.StringsKt;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.media.cache.ThumbnailCache;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import java.io.IOException;
import java.io.InputStream;

import watermark.model.WatermarkKind;
import watermark.model.WatermarkViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.view.View;

public final class WatermarkUriCallback implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<Uri> {
    /**
     * Values 1 and 2 select their own branches; every other value, including 0, takes the
     * document-loading branch.
     */
    public final int mode;
    public final WatermarkActivity activity;

    public WatermarkUriCallback(WatermarkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri result) {
        try {
            int mode = this.mode;
            WatermarkActivity activity = this.activity;
            Uri uri = (Uri) result;
            switch (mode) {
                case 1: {
                    if (uri != null) {
                        // The cache must exist before decoding starts; it is checked here and
                        // again before use.
                        if (activity.bitmapCacheManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bitmapCacheManager");
                            throw null;
                        }
                        ContentResolver contentResolver = activity.getContentResolver();
                        InputStream stream = null;
                        Bitmap bitmap;
                        // First pass reads only the bounds to pick a sample size, second pass decodes
                        try {
                            stream = contentResolver.openInputStream(uri);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(stream, null, options);
                            // calculateInSampleSize works from the bounds just measured. A sample
                            // size of 2, for example, decodes a 4000x3000 image at 2000x1500.
                            options.inSampleSize = ThumbnailCache.calculateInSampleSize(options);
                            // The stream is closed and reopened because the bounds pass has
                            // consumed it; the second decode needs a fresh stream from the start.
                            if (stream != null) {
                                stream.close();
                            }
                            stream = contentResolver.openInputStream(uri);
                            options.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeStream(stream, null, options);
                        } catch (IOException e) {
                            e.printStackTrace();
                            bitmap = null;
                        } finally {
                            if (stream != null) {
                                stream.close();
                            }
                        }
                        if (bitmap != null) {
                            ThumbnailCache cache = activity.bitmapCacheManager;
                            if (cache == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bitmapCacheManager");
                                throw null;
                            }
                            // Stored under the fixed key image_bitmap, which is the same for every
                            // pick.
                            cache.addBitmap("image_bitmap", bitmap);
                        }
                        SettingsBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Glide loads the preview from the uri itself, not from the decoded
                        // bitmap, so this runs even when decoding failed.
                        RequestBuilder request = Glide.with(binding.imagePreview).load(uri);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        request.into(binding.imagePreview);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.imageLabel.setText(activity.getString(2132017391));
                        WatermarkActivity.updatePreview(activity);
                    } else {
                    }
                    return;
                }
                case 2: {
                    if (uri != null) {
                        WatermarkActivity.getMimeType(activity, uri);
                        // Mode 2 skips the image/PDF split and hands the new uri straight to
                        // loadImage.
                        activity.uri = uri;
                        activity.loadImage();
                    }
                    return;
                }
                default: {
                    if (uri != null) {
                        // A null MIME type stops here, after uri and stampBitmap have already been
                        // replaced.
                        String mimeType = WatermarkActivity.getMimeType(activity, uri);
                        activity.uri = uri;
                        // The stamp is reset to a drawable resource for each new document,
                        // dropping any stamp chosen before.
                        activity.stampBitmap = WatermarkActivity.copyBitmap(BitmapFactory.decodeResource(activity.getResources(), 2131232210));
                        if (mimeType != null) {
                            // The match is a case-sensitive substring test: application/pdf counts
                            // as a PDF, while a type with PDF in capitals goes down the image
                            // branch.
                            if (StringsKt.contains(mimeType, "pdf", false)) {
                                // isImage records the document kind for the menu action, which
                                // runs the PDF job when it is false.
                                activity.isImage = false;
                                activity.loadImage();
                            } else {
                                activity.isImage = true;
                                // Any failure in this block, including an unset binding, is
                                // caught, and panels already made visible stay visible.
                                try {
                                    SettingsBinding binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.emptyState.setVisibility(View.GONE);
                                    binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.imageContainer.setVisibility(View.VISIBLE);
                                    binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.editPanel.setVisibility(View.VISIBLE);
                                    activity.hasImage = true;
                                    activity.resolveImageUri();
                                    // MediaStore.Images.Media.getBitmap decodes at full size,
                                    // unlike the sampled decode in mode 1.
                                    activity.imageBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), activity.resolveImageUri());
                                    activity.setupImagePreview();
                                    activity.setupWatermarkOverlay();
                                    WatermarkActivity.updatePreview(activity);
                                } catch (Exception e) {
                                    // the current preview stays if the image cannot be loaded
                                }
                                // Runs whether or not the image load succeeded, resetting the view
                                // model's type to Text.
                                WatermarkViewModel viewModel = activity.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                WatermarkKind watermarkKind = WatermarkKind.Text;
                                // postValue delivers on the main thread later, so observers see
                                // Text only after this callback returns.
                                viewModel.typeLive.postValue(watermarkKind);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other item ids do nothing, and true is still returned for them.
        if (item.getItemId() == 2131364152) {
            WatermarkActivity activity = this.activity;
            // Within this class, isImage is written only by the default mode of onActivityResult.
            if (activity.isImage) {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // A new scope on Dispatchers.IO is created for each click and not stored, so the
                // job runs off the main thread and cannot be cancelled from here.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitWatermarkJobKt.initWatermarkJob(activity, continuation));
            } else {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The PDF path runs watermarkPrepareCoroutine the same way, also on the IO
                // dispatcher.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WatermarkPrepareCoroutineKt.watermarkPrepareCoroutine(activity, continuation));
            }
        }
        return true;
    }

    // Rethrows checked exceptions unchanged from methods that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
