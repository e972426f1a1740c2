package observers;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import app.rotate.RotateTransformation;

/**
 * Observers of several screens in one class; {@code kind} picks the body.
 * Kind 3: the rotate screen's preview angle; the first-page thumbnail is shown again turned by it.
 */
public final class StateObserver implements Observer<Object> {
    public final Object host;
    public final int kind;

    public StateObserver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                RotatePDFPagesActivity activity = (RotatePDFPagesActivity) host;
                Integer angle = (Integer) value;
                // Before a document is open there is no thumbnail to turn.
                if (activity.getThumbnail() == null || angle == null || activity.isDestroyed()) {
                    return;
                }
                android.widget.ImageView preview = activity.findViewById(2131363054);
                if (preview != null) {
                    Glide.with(activity).load(activity.getThumbnail()).transform(new RotateTransformation(angle))
                            .override(300, 300).into(preview);
                }
                break;
            }
            default:
                break;
        }
    }
}
