/*
 * Click handler that opens the activity's PDF picker, passing whatever string the shared Ref
 * holder contains at the moment of the click.
 */
package watermark;

import android.view.View;

import kotlin.jvm.internal.Ref;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

public final class PickPdfClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The activity whose launcher is used; the listener keeps a reference to it for as long as the
     * listener lives.
     */
    public final WatermarkActivity activity;
    /**
     * Read on each click, not at construction, so later writes to target.element by other code
     * change what the picker receives.
     */
    public final Ref.ObjectRef<String> target;

    public PickPdfClickListener(WatermarkActivity activity, Ref.ObjectRef<String> target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind does the same thing: it launches pickPdfLauncher with target.element. The value of
        // kind does not change the behaviour.
        switch (this.kind) {
            case 0:
                // target.element is passed as it stands, with no check for null or empty.
                this.activity.getPickPdfLauncher().launch(this.target.element);
                return;
            case 1:
                this.activity.getPickPdfLauncher().launch(this.target.element);
                return;
            case 2:
                this.activity.getPickPdfLauncher().launch(this.target.element);
                return;
            default:
                this.activity.getPickPdfLauncher().launch(this.target.element);
                return;
        }
    }
}
