package watermark;

import android.view.View;

import bd.r_2;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

public final class WatermarkClickListener2 implements View.OnClickListener {
    public final int kind;
    public final WatermarkActivity activity;
    public final r_2 target;

    public WatermarkClickListener2(WatermarkActivity activity, r_2 target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind does the same thing: it launches pickPdfLauncher with target.a. The value of
        // kind does not change the behaviour.
        switch (this.kind) {
            case 0:
                this.activity.pickPdfLauncher.a(this.target.a);
                return;
            case 1:
                this.activity.pickPdfLauncher.a(this.target.a);
                return;
            case 2:
                this.activity.pickPdfLauncher.a(this.target.a);
                return;
            default:
                this.activity.pickPdfLauncher.a(this.target.a);
                return;
        }
    }
}
