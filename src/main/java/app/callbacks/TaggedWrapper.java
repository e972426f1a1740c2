package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.raed.rasmview.RasmContext;
import app.pdf.tools.GradientPickerFragment;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.canhub.cropper.CropImageView;
import coil.target.Target;
import java.io.InputStream;
import java.util.Objects;
import app.gradients.ShapeItem;
import androidx.activity.result.ActivityResultCallback;
import shapes.ShapeListener;
import app.ui.listeners.PageNumbersSaveTaskKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * What this object does depends on kind and on the type held in target: kind 7 is AutoSignatureActivity's crop result
 * callback (the cropped picture becomes the canvas background), 8 a coil Target that draws the loaded picture on the
 * manual signature canvas, 9 starts the page-number save, 19 tells the gradient picker which gradient was picked.
 * The library parts once merged here (RxJava scheduler, iText's AES cipher, CCITT code tree, Glide loaders and
 * transitions, Play split-install parser, CameraX dynamic ranges, billing, fab-speed-dial, TapTargetView) are in
 * TaggedWrapperLibraryCopies.
 */
public class TaggedWrapper implements ActivityResultCallback, Target, ShapeListener {

    public final int kind;

    public Object target;

    public TaggedWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onShape(ShapeItem shapeItem) {
        ((GradientPickerFragment) target).listener.onGradientSelected(shapeItem);
    }

    public void launchPageNumberTask(boolean b) {
        AddPdfPageNumbersActivity addPdfPageNumbersActivity = (AddPdfPageNumbersActivity) target;
        // On the main dispatcher, like the page-numbers initializer (same dispatcher holder): the task shows the progress
        // dialog, then writes on IO.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PageNumbersSaveTaskKt.pageNumbersSaveTask(addPdfPageNumbersActivity, continuation));
    }

    @Override
    public void onActivityResult(Object target) {
        // The parameter named target is the crop result, while this.target is the activity.
        CropImageView.CropResult cropResult = (CropImageView.CropResult) target;
        AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) this.target;
        // A crop that ended with an error leaves the background as it was, and so does a failure
        // to open or decode the image, which is only printed.
        if (cropResult.getError() == null) {
            Uri uri = cropResult.getUriContent();
            try (InputStream in = autoSignatureActivity.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                autoSignatureActivity.canvasLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(Drawable result) {
        RasmContext canvasContext = ((ScanManualSignatureActivity) target).drawingContext;
        Objects.requireNonNull(canvasContext);
        Bitmap bitmap = ((BitmapDrawable) result).getBitmap();
        canvasContext.setRasm(bitmap);
    }

    @Override
    public void onStart(Drawable drawable) {}

    @Override
    public void onError(Drawable drawable) {
    }
}
