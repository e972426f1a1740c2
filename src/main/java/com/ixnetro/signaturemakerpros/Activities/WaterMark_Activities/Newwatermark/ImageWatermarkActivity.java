/*
 * Lets the user load a photo, lay a text or image watermark over it, preview the result and save
 * it. The photo arrives from the gallery picker or a shared stream and is downsampled by
 * loadScaledBitmap. Colour, slider, spinner and overlay callbacks all update shared fields and
 * call applyWatermark. applyWatermark builds a WatermarkConfig from those fields and renders it on
 * an IO thread, showing the newest result on the main thread and keeping it in previewBitmap.
 * Saving first needs the storage flag, then goes through a credit dialog and a name dialog before
 * a coroutine writes the file.
 */
package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark;

import actions.ActivityAction;
import credit.AdForCreditFriendlyClass;


import app.ads.InterstitialManager;

import app.callbacks.CallbackAdapter;

import databinding.ImageWatermarkBinding;


import app.watermark.ui.BitmapLoader;
import app.listener.ImagePickResultCallback;
import app.listener.PermissionDialogListener;
import app.listener.SaveWatermarkLauncher;
import com.ixnetro.signaturemakerpros.R;
import app.listener.WatermarkEditorTab;
import app.listener.WatermarkMenuClickListener;
import app.listener.WatermarkTextFragment;

import app.core.watermark.ImageListFragment;

import app.listeners.DialogButtonListener;
import app.listeners.DialogCancelListener;

import app.callbacks.SignatureListener;
import watermark.type.WatermarkType;
import app.callbacks.WatermarkTypeListener;

import watermarking.WatermarkRenderer;


import app.items.AppSettings;

import app.gradients.ShapeItem;

import app.ConfigurableCallback;

import tools.EditState;
import tools.WatermarkStyleListener;

import app.image.DateFormats;

import watermarking.Alignment;
import watermarking.WatermarkConfig;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import views.ViewFinder;

import kotlin.NoWhenBranchMatchedException;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.google.android.gms.common.util.Strings;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import java.io.IOException;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * The interfaces are how fragments and widgets report back: style and colour changes, a chosen
 * overlay image, slider moves and spinner picks. Each of these sets a field and asks for a fresh
 * render.
 */
public final class ImageWatermarkActivity extends AppCompatActivity implements WatermarkStyleListener,
        SignatureListener, SeekBar.OnSeekBarChangeListener, WatermarkTypeListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Zero, exposed under a second name as requestCode just below.
     */
    public static final int DEFAULT_ZERO = 0;
    /** DEFAULT_ZERO under the name the render error callback reads. */
    public static final int requestCode = DEFAULT_ZERO;
    /**
     * Set only in onCreate after every required child view is found, so code that reads it must
     * run after onCreate.
     */
    public ImageWatermarkBinding binding;

    /** The last rendered watermark, as CallbackAdapter 6 stores it for the preview. */
    public Bitmap savebimap;

    /**
     * Colour as an ARGB int. The default -16777216 is 0xFF000000, opaque black. It colours the
     * text in text mode and tints the overlay in image mode.
     */
    public int watermarkColor;

    /**
     * Passed as WatermarkConfig.rotation. The slider writes it when seekBarMode has ordinal 1.
     */
    public int rotationAngle;

    /**
     * Passed as WatermarkConfig.alpha. The slider writes it when seekBarMode has ordinal 0.
     */
    public int opacity;

    /**
     * Text size in text mode, and the side of the square the overlay is scaled to in image mode.
     * The slider writes it when seekBarMode has ordinal 2.
     */
    public int size;

    /**
     * The photo being watermarked, downsampled by loadScaledBitmap. It stays null until a pick or
     * shared stream loads, and image mode shows a toast instead of rendering while it is null.
     */
    public Bitmap watermarkBitmap;

    /**
     * The overlay in image mode. onImageChosen sets it, and applyWatermark replaces it with the
     * tinted, scaled copy it renders.
     */
    public Bitmap sourceBitmap;

    /** The overlay as chosen, before tinting and scaling. */
    private Bitmap overlayOriginal;

    /** The last tinted, scaled overlay written to sourceBitmap. */
    private Bitmap overlayScaled;

    /** The render in flight, replaced by each new render. */
    private Subscription renderSubscription;

    /**
     * Chooses the applyWatermark branch. Text by default, switched to Image by onImageChosen or by
     * setWatermarkType.
     */
    public WatermarkType watermarkType;

    /**
     * Text for text mode. Blank or whitespace-only values render as the word Watermark.
     */
    public String watermarkText;

    /**
     * Index given to positionFromIndex. The default 9 maps to Alignment.TILE, which repeats the
     * mark over the photo.
     */
    public int tilePosition;

    /**
     * Written only by the render subscription, so it always holds the latest finished render, not
     * one still in flight.
     */
    public Bitmap previewBitmap;

    /**
     * The options panel that showLabel and hideLabel slide in and out. It has the same view ID
     * that openEditorFragment uses as its fragment container.
     */
    public LinearLayout labelContainer;

    /**
     * Loaded in onCreate, so showLabel must not run before onCreate.
     */
    public Animation showAnimation;

    public Animation hideAnimation;

    /**
     * Passed to requestPermissions. onRequestPermissionsResult does not compare it before reading
     * the grant results.
     */
    public final int storagePermissionRequestCode = 124134;

    /**
     * Only ever set to true, never back to false. onCreate sets it at once on API levels above 28,
     * so it can start false only on API 28 and below.
     */
    public boolean storagePermissionGranted;

    /**
     * Selects which field onProgressChanged writes: ordinal 0 writes opacity, 1 writes
     * rotationAngle, 2 writes size.
     */
    public WatermarkEditorTab seekBarMode = WatermarkEditorTab.RotationAngle;

    /**
     * Sent with the gallery pick intent and matched in onActivityResult to tell the pick result
     * apart.
     */
    public final int pickImageRequestCode = 12345;

    /**
     * Opens StampMakerActivity from onStampClicked. Its result is handled by
     * ImagePickResultCallback variant 0.
     */
    public final ActivityResultLauncher stampLauncher;

    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why both
     * registrations happen here in the constructor.
     */
    public ImageWatermarkActivity() {
        // Opaque black, the same value the image branch of applyWatermark puts in its config.
        this.watermarkColor = -16777216;
        this.rotationAngle = 45;
        this.opacity = 100;
        this.size = 100;
        this.watermarkType = WatermarkType.Text;
        this.watermarkText = "Watermark";
        // 9 selects Alignment.TILE through positionFromIndex.
        this.tilePosition = 9;
        this.stampLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this, 1));
    }

    /**
     * Repaints every visible pixel of the bitmap with a vertical gradient running from startColor
     * at the top to endColor at the bottom. Each pixel keeps its alpha, and opaque white stays
     * white. applyWatermark passes the same colour twice, which makes this a flat tint. Returns a
     * new ARGB_8888 bitmap, or null for a null input.
     */
    public static Bitmap applyGradient(Bitmap bitmap, int startColor, int endColor) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A fresh bitmap is drawn into, so the caller's bitmap is never changed.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The source is drawn first so that the SRC_IN rectangle below keeps its alpha.
        // Transparent areas stay transparent and the rest takes the gradient colour.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        // Vertical gradient from y 0 to the full height. CLAMP holds the end colours at the edges.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, startColor, endColor, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        // Both pixel arrays hold width times height ints, one per pixel in row order, so an index
        // refers to the same pixel in both.
        int[] sourcePixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        int[] tintedPixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(sourcePixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        createBitmap.getPixels(tintedPixels, 0, createBitmap.getWidth(), 0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        int length = sourcePixels.length;
        // Pure white pixels of the source stay white instead of taking the gradient
        for (int index = 0; index < length; index++) {
            // Only an exact match on -1, which is 0xFFFFFFFF or opaque white, is restored.
            // Near-white or partly transparent white pixels are still tinted. For example, with
            // colour 0xFF0000FF an opaque red pixel becomes blue, while an opaque white pixel
            // stays white.
            if (sourcePixels[index] == -1) {
                tintedPixels[index] = -1;
            }
        }
        createBitmap.setPixels(tintedPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return createBitmap;
    }

    /**
     * Maps index 0 to 8 onto a three by three grid read left to right and top to bottom, and index
     * 9 onto TILE. Index 4, and any value that isn't listed, gives CENTER. For example, 5 gives
     * CENTER_RIGHT and 12 gives CENTER.
     */
    public static Alignment positionFromIndex(int i) {
        if (i == 0) return Alignment.TOP_LEFT;
        if (i == 1) return Alignment.TOP_CENTER;
        if (i == 2) return Alignment.TOP_RIGHT;
        if (i == 3) return Alignment.CENTER_LEFT;
        if (i == 5) return Alignment.CENTER_RIGHT;
        if (i == 6) return Alignment.BOTTOM_LEFT;
        if (i == 7) return Alignment.BOTTOM_CENTER;
        if (i == 8) return Alignment.BOTTOM_RIGHT;
        if (i == 9) return Alignment.TILE;
        return Alignment.CENTER;
    }

    /**
     * Builds a WatermarkConfig for the current watermarkType and renders it. watermarkBitmap is
     * the photo being marked, and in image mode sourceBitmap is the overlay. The second argument
     * is the alpha; the third is the text size in text mode and the overlay's side length in image
     * mode. When neither branch yields a config, nothing is rendered.
     */
    public final void applyWatermark(int rotation, int alpha, int textSize, int color) {
        // The type is read once at the start, so a change during this call does not affect the
        // branch already taken.
        WatermarkType type = this.watermarkType;
        WatermarkConfig watermarkConfig = null;
        // Text branch. It reads the watermarkColor field, not the color argument. Every caller in
        // this class passes watermarkColor as that argument.
        if (type == WatermarkType.Text) {
            String string = this.watermarkText;
            if (Strings.isEmptyOrWhitespace(string)) {
                string = "Watermark";
            }
            // The base photo may be null here. This branch does not check it, unlike the image
            // branch.
            Bitmap bitmap = this.watermarkBitmap;
            int textColor = watermarkColor;
            Alignment alignment = positionFromIndex(this.tilePosition);
            watermarkConfig = new WatermarkConfig();
            watermarkConfig.baseImage = bitmap;
            watermarkConfig.textSize = textSize;
            watermarkConfig.textColor = textColor;
            watermarkConfig.position = alignment;
            watermarkConfig.text = string;
            watermarkConfig.overlayImage = null;
            watermarkConfig.alpha = alpha;
            watermarkConfig.rotation = rotation;
            // Both modes use a 60 pixel margin between the mark and the photo edges.
            watermarkConfig.marginX = 60;
            watermarkConfig.marginY = 60;
        } else if (type == WatermarkType.Image) {
            Bitmap source = this.sourceBitmap;
            // A missing overlay or a missing photo gives the toast below and no render.
            if (source != null && this.watermarkBitmap != null) {
                // Together these checks require the overlay to have a positive height and width
                // and the photo a positive height before any config is built.
                if (source.getHeight() > 0) {
                    Bitmap bitmap4 = sourceBitmap;
                    if (bitmap4.getWidth() > 0) {
                        Bitmap bitmap5 = watermarkBitmap;
                        if (bitmap5.getHeight() > 0) {
                            Bitmap bitmap6 = sourceBitmap;
                            if (bitmap6.getWidth() > 0) {
                                try {
                                    // The overlay counts as newly chosen when sourceBitmap is no
                                    // longer the scaled copy this method last stored, or when no
                                    // original has been saved yet. For example, a 500x500 logo at
                                    // size 100 is kept as the original and becomes 100x100. Moving
                                    // the size slider to 200 then scales the original 500x500 to
                                    // 200x200, instead of enlarging the blurred 100x100 copy.
                                    if (sourceBitmap != overlayScaled || overlayOriginal == null) {
                                        overlayOriginal = sourceBitmap;
                                    }
                                    // The same colour at both ends makes a flat tint of the
                                    // overlay in the chosen colour, with white parts left white.
                                    Bitmap bitmap7 = applyGradient(overlayOriginal, color, color);
                                    Bitmap bitmap3;
                                    if (bitmap7 != null) {
                                        // Scales to a square of side textSize, the size field,
                                        // with filtering. A size of 0 makes createScaledBitmap
                                        // throw. The catch below then leaves the config null and
                                        // sourceBitmap unchanged, so nothing renders.
                                        bitmap3 = Bitmap.createScaledBitmap(bitmap7, textSize, textSize, true);
                                    } else {
                                        bitmap3 = null;
                                    }
                                    // The tinted, scaled copy replaces sourceBitmap. Later calls
                                    // tint and scale the image first chosen, kept aside, not the
                                    // previous result.
                                    sourceBitmap = bitmap3;
                                    overlayScaled = bitmap3;
                                    Bitmap bitmap8 = watermarkBitmap;
                                    Alignment alignment2 = positionFromIndex(this.tilePosition);
                                    WatermarkConfig config = new WatermarkConfig();
                                    config.baseImage = bitmap8;
                                    // Text fields are filled with fixed values in image mode, and
                                    // text is null, so the overlay is the only mark.
                                    config.textSize = 40;
                                    config.textColor = -16777216;
                                    config.position = alignment2;
                                    config.text = null;
                                    config.overlayImage = bitmap3;
                                    config.alpha = alpha;
                                    config.rotation = rotation;
                                    config.marginX = 60;
                                    config.marginY = 60;
                                    watermarkConfig = config;
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(this, "Please add image first to be watermarked", Toast.LENGTH_LONG).show();
            }
        }
        // The renderer is handed to the loader as its error handler.
        WatermarkRenderer errorHandler = new WatermarkRenderer(this);
        // A null config means there is nothing to render: either the image checks failed or
        // scaling threw.
        if (watermarkConfig != null) {
            WatermarkRenderer.validate(watermarkConfig);
            try {
                BitmapLoader bitmapLoadTask = new BitmapLoader(errorHandler, watermarkConfig);
                CallbackAdapter callback = new CallbackAdapter(this, 6);
                // The rendered bitmap is kept as previewBitmap, the one the save writes, before
                // CallbackAdapter 6 shows it.
                if (renderSubscription != null) {
                    // Cancels the previous render so that a slower, older result cannot arrive
                    // after a newer one and overwrite the preview. Without this, quick slider
                    // drags could end on a stale image.
                    renderSubscription.unsubscribe();
                }
                // The render runs on the IO scheduler, and its result and any error are delivered
                // on the main thread, where the preview view may be touched. Errors go to
                // ConfigurableCallback variant 14.
                renderSubscription = Single.defer(bitmapLoadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rendered -> {
                            this.previewBitmap = (Bitmap) rendered;
                            callback.invoke(rendered);
                        }, new ConfigurableCallback(14)::accept);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Returns the binding set in onCreate, which is null before onCreate.
     */
    public final ImageWatermarkBinding getBinding() {
        return this.binding;
    }

    /**
     * Decodes the image at uri with no more than about 12 million pixels. It reads the stream
     * twice: once for the bounds only, then once for the pixels. It returns null when the content
     * can't be opened or decoded.
     */
    public final android.graphics.Bitmap loadScaledBitmap(android.net.Uri uri) {
        try {
            android.content.ContentResolver contentResolver = getContentResolver();
            java.io.InputStream inputStream = contentResolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled in, and no pixel
            // memory is allocated.
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            // Grow the sample size until the image fits in 12 megapixels
            int i = 1;
            double maxPixels;
            while (true) {
                // Pixels left after sampling by i, that is width times height divided by i
                // squared. For example, 6000x4000 is 24M at i 1, which is over the limit, and 6M
                // at i 2, which is under, so the loop stops at i 2.
                double pow = (options.outWidth * options.outHeight) * (1 / Math.pow(i, 2.0d));
                maxPixels = 12000000;
                if (!(pow > maxPixels)) {
                    break;
                }
                i++;
            }
            // The first stream has been read through and closed, so the content is opened again to
            // decode the pixels.
            java.io.InputStream inputStream2 = contentResolver.openInputStream(uri);
            Bitmap bitmap;
            // Reached only when the full image is larger than 12M pixels. An image that fits is
            // decoded unchanged in the else branch.
            if (i > 1) {
                // Decodes at one step below the factor that fit, which can still be over the
                // limit. The exact resize below brings it down. In the 6000x4000 example the
                // sample size is 1, so the full image is decoded.
                int sampleSize = i - 1;
                android.graphics.BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                Bitmap decoded = android.graphics.BitmapFactory.decodeStream(inputStream2, null, options2);
                if (decoded == null) {
                    inputStream2.close();
                    return null;
                }
                double height = decoded.getHeight();
                double width = decoded.getWidth();
                // Height that gives exactly maxPixels at the decoded aspect ratio: sqrt(pixels
                // divided by (width over height)). For 6000x4000, sqrt(12M / 1.5) is about 2828,
                // and the width is 6000 times 2828/4000, about 4242. The result is roughly
                // 4242x2828, or 12M pixels.
                double sqrt = Math.sqrt(maxPixels / (width / height));
                double scaledWidth = width * (sqrt / height);
                bitmap = Bitmap.createScaledBitmap(decoded, (int) scaledWidth, (int) sqrt, true);
                // createScaledBitmap can return its input when the size is unchanged. The decoded
                // bitmap is recycled only when it is a separate object.
                if (!bitmap.equals(decoded)) {
                    decoded.recycle();
                }
                System.gc();
            } else {
                bitmap = BitmapFactory.decodeStream(inputStream2);
            }
            inputStream2.close();
            bitmap.getWidth();
            bitmap.getHeight();
            return bitmap;
        } catch (IOException e) {
            Log.e("ImgCompress", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Stores the type and text, then acts on the type's ordinal: 0 opens the image list, 1 renders
     * at once, 2 only stores. Any other ordinal throws NoWhenBranchMatchedException. Errors from
     * the first two actions are swallowed.
     */
    public final void setWatermarkType(WatermarkType watermarkType, String watermarkText) {
        this.watermarkType = watermarkType;
        this.watermarkText = watermarkText;
        int ordinal = watermarkType.ordinal();
        if (ordinal == 0) {
            try {
                // This may show nothing, because openEditorFragment only adds the fragment when
                // the storage flag is set.
                openEditorFragment();
            } catch (Exception e) {
            }
        } else if (ordinal == 1) {
            try {
                applyWatermark(rotationAngle, opacity, size, watermarkColor);
            } catch (Exception e) {
            }
        } else if (ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Opens any app that can pick an image. The result comes back through onActivityResult with
     * pickImageRequestCode.
     */
    public final void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        try {
            startActivityForResult(intent, pickImageRequestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Some Thing went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grants the flag at once if read access is already held. Otherwise it explains or asks. Only
     * the read permission is checked here, but both read and write are requested.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            this.storagePermissionGranted = true;
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String readPermission = "android.permission.READ_EXTERNAL_STORAGE";
        String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Rationale is true only after an earlier denial. On a first request it is false, so the
        // request in the else branch runs.
        if (shouldShowRequestPermissionRationale(readPermission) && shouldShowRequestPermissionRationale(writePermission)) {
            // On API 29 and below a dialog explains the need. Its OK button is handled by
            // PermissionDialogListener variant 1.
            if (sdkInt <= 29) {
                AlertDialog.Builder waterMark = new AlertDialog.Builder(this);
                waterMark.setTitle("We need permission to load/save images from gallery");
                waterMark.setMessage("This app relies on read/write access to your images. We require access to this permission to load/save images from gallery .We do not save it on our server, Because it is not part of our platform. For further read our privacy policy.");
                waterMark.setPositiveButton("OK", new PermissionDialogListener(this, 1));
                waterMark.create().show();
            } else {
                // Above API 29 this rationale case sets the flag without asking.
                this.storagePermissionGranted = true;
            }
        } else {
            // The answer arrives in onRequestPermissionsResult, which reads both grant results.
            requestPermissions(new String[]{readPermission, writePermission}, this.storagePermissionRequestCode);
        }
    }

    /**
     * With the storage flag set, it shows the credit dialog for entry 3 of the credit list, with
     * ActivityAction variant 10 as its action. Without the flag it only asks for permission, so
     * the user must tap save again once access is granted.
     */
    public final void onSaveClicked() {
        if (this.storagePermissionGranted) {
            CreditModel creditObj = (CreditModel) CreditUtils.creditList.get(3);
            new AdForCreditFriendlyClass(this, creditObj, "Apply Watermark", "Watch Ad & Save", new ActivityAction(this, 10), null).show();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * With the flag set, it puts a new ImageListFragment into the container with the same ID as
     * labelContainer, then slides that panel in. Without the flag it asks for permission on API 29
     * and below. Above that nothing happens, although onCreate has already set the flag there.
     */
    public final void openEditorFragment() {
        if (this.storagePermissionGranted) {
            ImageListFragment fragment = new ImageListFragment();
            // Uses the platform fragment manager, not the support one, and replace removes any
            // fragment already in that container.
            getFragmentManager().beginTransaction().replace(2131363274, fragment).commit();
            showLabel();
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            requestStoragePermission();
        }
    }

    /**
     * Needs labelContainer and hideAnimation from onCreate. The view is set to GONE right after
     * the slide-out animation starts.
     */
    public final void hideLabel() {
        LinearLayout linearLayout = this.labelContainer;
        linearLayout.startAnimation(this.hideAnimation);
        LinearLayout linearLayout2 = this.labelContainer;
        linearLayout2.setVisibility(View.GONE);
    }

    /**
     * Shows the panel before starting the slide-in, so the animation runs on a visible view.
     */
    public final void showLabel() {
        LinearLayout linearLayout = this.labelContainer;
        linearLayout.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = this.labelContainer;
        linearLayout2.startAnimation(this.showAnimation);
    }

    @Override
    public void onAlphaChanged(int i) {
    }

    @Override
    public void onBitmapEdited(Bitmap bitmap, EditState state) {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onBitmapSelected(Bitmap bitmap) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Stores the colour, then renders again. In text mode the colour goes to the text. In image
     * mode it tints the original overlay through applyGradient.
     */
    @Override
    public void onColorChanged(int i) {
        watermarkColor = i;
        applyWatermark(rotationAngle, opacity, size, i);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onFontSelected(ShapeItem shape) {
    }

    /**
     * A new overlay no longer matches overlayScaled, so applyWatermark treats it as a fresh
     * original before tinting and scaling it.
     */
    @Override
    public void onImageChosen(Bitmap bitmap) {
        sourceBitmap = bitmap;
        watermarkType = WatermarkType.Image;
        applyWatermark(rotationAngle, opacity, size, watermarkColor);
    }

    @Override
    public void onResetRequested() {
    }

    /**
     * The extra fromAddsign tells StampMakerActivity how it was opened. Its result is handled by
     * the callback registered in the constructor.
     */
    @Override
    public void onStampClicked() {
        Intent intent = new Intent(this, StampMakerActivity.class);
        intent.putExtra("fromAddsign", true);
        stampLauncher.launch(intent);
    }

    @Override
    public void onStyleChanged(boolean z, boolean z2, boolean z3, int i) {
    }

    @Override
    public void onTypefaceChanged(Typeface typeface, String typefaceName) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery pick results with RESULT_OK and data are handled. Cancelled picks are
        // ignored.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                Bitmap loaded = null;
                try {
                    // If loading throws or returns null, the previous watermarkBitmap stays and
                    // the user is told the image could not be read.
                    loaded = loadScaledBitmap(uri);
                } catch (Exception e) {
                }
                if (loaded == null) {
                    Toast.makeText(this, "Could not load this image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The old photo is replaced only after a successful load.
                this.watermarkBitmap = loaded;
                // This is the pane checked as advancedTextPane in onCreate. It is hidden once a
                // photo has been loaded.
                View rv = findViewById(2131362021);
                LinearLayout linearLayout = (LinearLayout) rv;
                ((ImageView) this.getBinding().clickTips).setImageBitmap(this.watermarkBitmap);
                ((ImageView) this.getBinding().clickTips).setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                ((ImageView) this.getBinding().clickTips).setClickable(false);
                // Renders at once so the current settings apply to the new photo.
                applyWatermark(rotationAngle, opacity, size, watermarkColor);
            }
        }
    }

    /**
     * Does not call super, so back does not close the screen by itself. It shows a confirm dialog:
     * cancel dismisses it, and confirm is handled by WatermarkMenuClickListener variant 3.
     */
    @Override
    public void onBackPressed() {
        View view = LayoutInflater.from(this).inflate(2131558648, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView cancelText = (TextView) view.findViewById(2131362254);
        TextView confirmText = (TextView) view.findViewById(2131363767);
        cancelText.setOnClickListener(new DialogCancelListener(dialog, 1));
        confirmText.setOnClickListener(new WatermarkMenuClickListener(this, 3));
    }

    /**
     * Inflates the layout and checks each required child view in turn, then builds the binding,
     * sets up the ads and animations, loads any shared image and wires the tool buttons. If a view
     * is missing, it falls through to a NullPointerException that names that view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passed as variant 0 to the leBox click listener.
        int i = 0;
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131558464, null, false);
        // viewId always holds the ID being checked at that moment. When a lookup returns null, the
        // matching if fails, every level is skipped, and the throw at the end names that resource.
        int viewId = 2131361847;
        LinearLayout adLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131361847);
        if (adLayout != null) {
            viewId = 2131362021;
            LinearLayout advancedTextPane = (LinearLayout) ViewFinder.findChildViewById(view, 2131362021);
            if (advancedTextPane != null) {
                viewId = 2131362040;
                LinearLayout bottomToolsPane = (LinearLayout) ViewFinder.findChildViewById(view, 2131362040);
                if (bottomToolsPane != null) {
                    viewId = 2131362041;
                    View cardAlign = ViewFinder.findChildViewById(view, 2131362041);
                    if (((CardView) cardAlign) != null) {
                        viewId = 2131362052;
                        View createStamp = ViewFinder.findChildViewById(view, 2131362052);
                        if (((LottieAnimationView) createStamp) != null) {
                            viewId = 2131362120;
                            FrameLayout bannerFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131362120);
                            if (bannerFrame != null) {
                                viewId = 2131362116;
                                View bannerSmall = ViewFinder.findChildViewById(view, 2131362116);
                                if (((NativeBannerSmall) bannerSmall) != null) {
                                    viewId = 2131362176;
                                    View clickInfo = ViewFinder.findChildViewById(view, 2131362176);
                                    if (((HorizontalScrollView) clickInfo) != null) {
                                        viewId = 2131362216;
                                        Button colorCode = (Button) ViewFinder.findChildViewById(view, 2131362216);
                                        if (colorCode != null) {
                                            viewId = 2131362598;
                                            LinearLayout ws = (LinearLayout) ViewFinder.findChildViewById(view, 2131362598);
                                            if (ws != null) {
                                                viewId = 2131362599;
                                                View wsColor = ViewFinder.findChildViewById(view, 2131362599);
                                                if (((CardView) wsColor) != null) {
                                                    viewId = 2131362627;
                                                    View setBg = ViewFinder.findChildViewById(view, 2131362627);
                                                    if (((ImageView) setBg) != null) {
                                                        viewId = 2131362814;
                                                        View bgPlus = ViewFinder.findChildViewById(view, 2131362814);
                                                        if (((ImageView) bgPlus) != null) {
                                                            viewId = 2131362974;
                                                            View bgMinus = ViewFinder.findChildViewById(view, 2131362974);
                                                            if (((ImageView) bgMinus) != null) {
                                                                viewId = 2131363044;
                                                                ImageView clickTips = (ImageView) ViewFinder.findChildViewById(view, 2131363044);
                                                                if (clickTips != null) {
                                                                    viewId = 2131363153;
                                                                    View cancelImage = ViewFinder.findChildViewById(view, 2131363153);
                                                                    if (((ImageView) cancelImage) != null) {
                                                                        // This lookup does not update viewId first. The else
                                                                        // branch below sets it so that a missing label panel
                                                                        // is still named correctly.
                                                                        LinearLayout labelLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363274);
                                                                        if (labelLayout != null) {
                                                                            viewId = 2131363357;
                                                                            View tvAlign = ViewFinder.findChildViewById(view, 2131363357);
                                                                            if (((TextView) tvAlign) != null) {
                                                                                viewId = 2131363359;
                                                                                View tvAlignHint = ViewFinder.findChildViewById(view, 2131363359);
                                                                                if (((TextView) tvAlignHint) != null) {
                                                                                    viewId = 2131363883;
                                                                                    LinearLayout leBox = (LinearLayout) ViewFinder.findChildViewById(view, 2131363883);
                                                                                    if (leBox != null) {
                                                                                        viewId = 2131363884;
                                                                                        View leBoxColor = ViewFinder.findChildViewById(view, 2131363884);
                                                                                        if (((CardView) leBoxColor) != null) {
                                                                                            viewId = 2131363915;
                                                                                            LinearLayout lePlay = (LinearLayout) ViewFinder.findChildViewById(view, 2131363915);
                                                                                            if (lePlay != null) {
                                                                                                viewId = 2131363916;
                                                                                                View lePlayIcon = ViewFinder.findChildViewById(view, 2131363916);
                                                                                                if (((CardView) lePlayIcon) != null) {
                                                                                                    viewId = 2131363917;
                                                                                                    View lePlayIc = ViewFinder.findChildViewById(view, 2131363917);
                                                                                                    if (((ImageView) lePlayIc) != null) {
                                                                                                        viewId = 2131363918;
                                                                                                        View lePlayText = ViewFinder.findChildViewById(view, 2131363918);
                                                                                                        if (((TextView) lePlayText) != null) {
                                                                                                            viewId = 2131364120;
                                                                                                            LinearLayout leShadow = (LinearLayout) ViewFinder.findChildViewById(view, 2131364120);
                                                                                                            if (leShadow != null) {
                                                                                                                viewId = 2131364121;
                                                                                                                View leShadowIcon = ViewFinder.findChildViewById(view, 2131364121);
                                                                                                                if (((CardView) leShadowIcon) != null) {
                                                                                                                    viewId = 2131364347;
                                                                                                                    LinearLayout leText = (LinearLayout) ViewFinder.findChildViewById(view, 2131364347);
                                                                                                                    if (leText != null) {
                                                                                                                        viewId = 2131364348;
                                                                                                                        View leTextColor = ViewFinder.findChildViewById(view, 2131364348);
                                                                                                                        if (((CardView) leTextColor) != null) {
                                                                                                                            viewId = 2131364907;
                                                                                                                            LinearLayout opLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131364907);
                                                                                                                            if (opLayout != null) {
                                                                                                                                viewId = 2131364908;
                                                                                                                                View opColor = ViewFinder.findChildViewById(view, 2131364908);
                                                                                                                                if (((CardView) opColor) != null) {
                                                                                                                                    viewId = 2131364911;
                                                                                                                                    LinearLayout optionsIc = (LinearLayout) ViewFinder.findChildViewById(view, 2131364911);
                                                                                                                                    if (optionsIc != null) {
                                                                                                                                        viewId = 2131364912;
                                                                                                                                        View optionsIcOl = ViewFinder.findChildViewById(view, 2131364912);
                                                                                                                                        if (((CardView) optionsIcOl) != null) {
                                                                                                                                            viewId = 2131364913;
                                                                                                                                            LinearLayout quack = (LinearLayout) ViewFinder.findChildViewById(view, 2131364913);
                                                                                                                                            if (quack != null) {
                                                                                                                                                viewId = 2131364914;
                                                                                                                                                View quackGr = ViewFinder.findChildViewById(view, 2131364914);
                                                                                                                                                if (((CardView) quackGr) != null) {
                                                                                                                                                    // Only the views the binding needs are passed in.
                                                                                                                                                    // The others are checked for presence only.
                                                                                                                                                    this.binding = new ImageWatermarkBinding((RelativeLayout) view, adLayout, bottomToolsPane, bannerFrame, colorCode, ws, clickTips, leBox, lePlay, leShadow, leText, opLayout, optionsIc, quack);
                                                                                                                                                    setContentView((RelativeLayout) getBinding().root);
                                                                                                                                                    // Applies window insets to the root, which is needed
                                                                                                                                                    // because edge-to-edge drawing was enabled above.
                                                                                                                                                    DateFormats.applyInsets((RelativeLayout) getBinding().root, this.getWindow());
                                                                                                                                                    System.gc();
                                                                                                                                                    NativeBannerSmall banner = (NativeBannerSmall) findViewById(2131362116);
                                                                                                                                                    banner.b(this, "YOUR_NATIVE_AD_UNIT_ID", false);
                                                                                                                                                    InterstitialManager.Companion interstitialAdManager = InterstitialManager.companion;
                                                                                                                                                    // The interstitial is loaded only if the shared
                                                                                                                                                    // manager has not loaded one already, so reopening
                                                                                                                                                    // this screen does not start a second load.
                                                                                                                                                    if (!interstitialAdManager.getInstance().isLoaded()) {
                                                                                                                                                        interstitialAdManager.getInstance().load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                                                                                                                                    }
                                                                                                                                                    this.showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
                                                                                                                                                    this.hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
                                                                                                                                                    LinearLayout objectView = (LinearLayout) findViewById(2131363274);
                                                                                                                                                    this.labelContainer = objectView;
                                                                                                                                                    // A shared image arrives as the standard stream
                                                                                                                                                    // extra and is loaded like a gallery pick.
                                                                                                                                                    if (getIntent() != null) {
                                                                                                                                                        Uri uri = (Uri) getIntent().getParcelableExtra("android.intent.extra.STREAM");
                                                                                                                                                        if (uri != null) {
                                                                                                                                                            try {
                                                                                                                                                                this.watermarkBitmap = loadScaledBitmap(uri);
                                                                                                                                                            } catch (Exception e) {
                                                                                                                                                            }
                                                                                                                                                            // The tip pane is swapped for the photo only when
                                                                                                                                                            // loading succeeded. The render below runs either
                                                                                                                                                            // way.
                                                                                                                                                            if (this.watermarkBitmap != null) {
                                                                                                                                                                LinearLayout linearLayout = (LinearLayout) findViewById(2131362021);
                                                                                                                                                                linearLayout.setVisibility(View.GONE);
                                                                                                                                                                ((ImageView) getBinding().clickTips).setImageBitmap(this.watermarkBitmap);
                                                                                                                                                                ((ImageView) getBinding().clickTips).setClickable(false);
                                                                                                                                                                ((ImageView) getBinding().clickTips).setVisibility(View.VISIBLE);
                                                                                                                                                            }
                                                                                                                                                            applyWatermark(rotationAngle, opacity, size, watermarkColor);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    // Sets the flag on API 29 and above without asking.
                                                                                                                                                    // From then on the flag checks in openEditorFragment
                                                                                                                                                    // and onSaveClicked always pass on those versions.
                                                                                                                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                                                                                                                                        this.storagePermissionGranted = true;
                                                                                                                                                    }
                                                                                                                                                    ((LinearLayout) getBinding().leBox).setOnClickListener(new WatermarkMenuClickListener(this, i));
                                                                                                                                                    ((ImageView) getBinding().clickTips).setOnClickListener(new WatermarkMenuClickListener(this, 6));
                                                                                                                                                    ((Button) getBinding().colorCode).setOnClickListener(new WatermarkMenuClickListener(this, 7));
                                                                                                                                                    ((LinearLayout) getBinding().opLayout).setOnClickListener(new WatermarkMenuClickListener(this, 8));
                                                                                                                                                    ((LinearLayout) getBinding().adLayout).setOnClickListener(new WatermarkMenuClickListener(this, 9));
                                                                                                                                                    boolean enabled = AppSettings.getInstance().enabled;
                                                                                                                                                    ((LinearLayout) getBinding().leText).setOnClickListener(new WatermarkMenuClickListener(this, 10));
                                                                                                                                                    ((LinearLayout) getBinding().quack).setOnClickListener(new WatermarkMenuClickListener(this, 11));
                                                                                                                                                    ((LinearLayout) getBinding().optionsIc).setOnClickListener(new WatermarkMenuClickListener(this, 12));
                                                                                                                                                    ((LinearLayout) getBinding().leShadow).setOnClickListener(new WatermarkMenuClickListener(this, 1));
                                                                                                                                                    ((LinearLayout) getBinding().bottomToolsPane).setOnClickListener(new WatermarkMenuClickListener(this, 2));
                                                                                                                                                    ((LinearLayout) getBinding().lePlay).setOnClickListener(new WatermarkMenuClickListener(this, 4));
                                                                                                                                                    ((LinearLayout) getBinding().ws).setOnClickListener(new WatermarkMenuClickListener(this, 5));
                                                                                                                                                    ((LinearLayout) getBinding().ws).setVisibility(View.GONE);

                                                                                                                                                    // Packs the current type, by its enum name, and the
                                                                                                                                                    // text under the keys type and text.
                                                                                                                                                    String string = watermarkType.name();
                                                                                                                                                    String str = watermarkText;
                                                                                                                                                    Fragment fragment = new WatermarkTextFragment();
                                                                                                                                                    Bundle args = new Bundle();
                                                                                                                                                    args.putString("type", string);
                                                                                                                                                    args.putString("text", str);
                                                                                                                                                    fragment.setArguments(args);
                                                                                                                                                    // Returns on success, so the missing-view throw
                                                                                                                                                    // below runs only when some lookup failed.
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            viewId = 2131363274;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show. Item clicks arrive in
        // onOptionsItemSelected.
        getMenuInflater().inflate(2131689510, menu);
        return true;
    }

    /**
     * The spinner position becomes the alignment index. For example, position 0 gives TOP_LEFT, 4
     * gives CENTER and 9 gives TILE. A new render follows, and its errors are swallowed.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            this.tilePosition = i;
            applyWatermark(rotationAngle, opacity, size, watermarkColor);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar up arrow closes the screen directly, with no back dialog.
        if (i == android.R.id.home) {
            finish();
            return true;
        } else if (i == 2131364153) {
            onSaveClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The slider value is written unchanged into the field seekBarMode selects, and then the
     * watermark renders again. For example, progress 150 with ordinal 2 sets size 150, so in image
     * mode the overlay becomes 150x150. Progress 0 there makes scaling fail, and nothing renders.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        try {
            int mode = this.seekBarMode.ordinal();
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        this.size = i;
                    }
                } else {
                    this.rotationAngle = i;
                }
            } else {
                this.opacity = i;
            }
            // Runs on every progress change, including those made in code. Each call cancels the
            // render before it.
            applyWatermark(rotationAngle, opacity, size, watermarkColor);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PERMISSION_GRANTED. Both entries must be granted, matching the read and write pair
        // requested together. An empty result, as on a cancelled request, skips this branch.
        if (grantResults.length != 0 && grantResults[0] == 0 && grantResults[1] == 0) {
            this.storagePermissionGranted = true;
            return;
        }
        String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        String readPermission = "android.permission.READ_EXTERNAL_STORAGE";
        // When neither permission may show a rationale after a denial, the user has chosen not to
        // be asked again. Only the settings screen can grant access then, so this dialog offers it
        // through PermissionDialogListener variant 0.
        if (!shouldShowRequestPermissionRationale(readPermission) && !shouldShowRequestPermissionRationale(writePermission)) {
            AlertDialog.Builder waterMark = new AlertDialog.Builder(this);
            waterMark.setTitle("Change Permissions in Settings");
            waterMark.setMessage("You selected never ask me again. \n\nClick SETTINGS to Manually Set\nStorage Permission to load or save Images");
            // The dialog can't be cancelled, so it can only be closed with SETTINGS or Dismiss.
            waterMark.setCancelable(false);
            waterMark.setPositiveButton("SETTINGS", new PermissionDialogListener(this, 0));
            waterMark.setNegativeButton("Dismiss", new DialogButtonListener(1));
            waterMark.create().show();
        } else {
            // A plain denial, which can be asked again later, only shows a toast.
            Toast.makeText(this, "Permissions Denied to read images", Toast.LENGTH_LONG).show();
        }
    }

    /** Shows the options panel that the tool buttons put their slider, spinner or list into. */
    public final void showOptionsFrame() {
        // Uses the same panel and slide-in animation as openEditorFragment, but does not replace
        // the fragment.
        showLabel();
    }

    /** Renders the watermark again with the current colour, angle, opacity and size. */
    public final void refreshWatermark() {
        // Uses the stored colour and sizes, so it shows the current state after a change made
        // outside the sliders.
        applyWatermark(rotationAngle, opacity, size, watermarkColor);
    }

    /**
     * Asks for a file name, then saves the watermarked photo under it in the background
     * (SaveWatermarkLauncher, then SaveWatermarkCoroutine writes previewBitmap).
     */
    public final void showSaveDialog() {
        // Single-line input prefilled with a name made from the current time in milliseconds, so
        // repeated saves get different default names.
        android.widget.EditText nameInput = new android.widget.EditText(this);
        nameInput.setSingleLine(true);
        nameInput.setText("Watermark_" + System.currentTimeMillis());
        // The save runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed. It starts at once with an empty context. Cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.watermark_save_title)
                .setView(nameInput)
                .setPositiveButton(R.string.watermark_save, (dialog, which) -> kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) (Object) new SaveWatermarkLauncher(this, nameInput, null)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
