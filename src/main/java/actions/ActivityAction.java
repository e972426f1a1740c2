package actions;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

/**
 * A step run on a screen once a credit dialog lets the user go on, chosen by kind: 10 saves the
 * photo watermark screen's image (its file-name dialog). Other kinds belong to the screens that
 * pass them and are added by their owners; an unknown kind does nothing.
 */
public final class ActivityAction implements Runnable {

    public final Object activity;

    public final int kind;

    public ActivityAction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10:
                ((ImageWatermarkActivity) this.activity).showSaveDialog();
                return;
            default:
                return;
        }
    }
}
