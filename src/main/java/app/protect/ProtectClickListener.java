/*
 * Click handler shared by several buttons of ProtectPdfActivity, where the type picks the action.
 * Types 0 and 1 open the file picker, type 2 returns to the file-selection screen, and any other
 * value starts the credit-gated protect flow. Each action reads the activity's launcher or binding
 * directly, so the activity must set these up before a click arrives.
 */
package app.protect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import credit.AdForCreditFriendlyClass;
import app.cache.DelegateHolder;
import androidx.activity.result.ActivityResultLauncher;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProtectClickListener implements View.OnClickListener{
    /**
     * Set once for each button in the constructor; values above 2 fall through to the default
     * branch.
     */
    public final int type;
    public final ProtectPdfActivity activity;


    public ProtectClickListener(ProtectPdfActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    private final void onClick$lambda$0(ProtectPdfActivity this$0, View it) {
        ActivityResultLauncher<String> result = this$0.filePickerLauncher;
        String string = this$0.getString(R.string.select_pdf);
        // Throws NullPointerException if the resource lookup yields null, so null is never passed
        // to the launcher.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        result.launch(string);
    }

    private final void onClick$lambda$1(ProtectPdfActivity this$0, View it) {
        ActivityResultLauncher<String> result = this$0.filePickerLauncher;
        String string = this$0.getString(R.string.select_pdf);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        result.launch(string);
    }

    /**
     * Shows only the file-selection container and hides the preview and scroll view, so the user
     * can pick a different PDF.
     */
    private final void onClick$lambda$2(ProtectPdfActivity this$0, View it) {
        ((RelativeLayout) this$0.getBinding().selectFileContainer).setVisibility(View.VISIBLE);
        ((RelativeLayout) this$0.getBinding().previewContainer).setVisibility(View.GONE);
        ((ScrollView) this$0.getBinding().scrollView).setVisibility(View.GONE);
    }


    private final void onClick$lambda$3(ProtectPdfActivity this$0, View it) {
        int i = ProtectPdfActivity.DEFAULT_REQUEST_CODE;
        // Index 17 of the shared credit list is read without a bounds check, so a shorter list
        // throws IndexOutOfBoundsException here.
        Object obj = CreditUtils.creditList.get(17);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        CreditModel credit = (CreditModel) obj;
        DelegateHolder creditUtils2 = new DelegateHolder((Object) this$0);
        Runnable onAdLoadedListener = null;
        // On completion, onProtectRequested(true) runs on a DelegateHolder that wraps the
        // activity; no load listener is passed.
        AdForCreditFriendlyClass pageCache = new AdForCreditFriendlyClass(this$0, credit, "Protect Pdf", "Watch Ad & Protect", () -> creditUtils2.onProtectRequested(true), onAdLoadedListener);
        pageCache.show();
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                onClick$lambda$0(this.activity, it);
                return;
            case 1:
                onClick$lambda$1(this.activity, it);
                return;
            case 2:
                onClick$lambda$2(this.activity, it);
                return;
            default:
                onClick$lambda$3(this.activity, it);
                return;
        }
    }
}
