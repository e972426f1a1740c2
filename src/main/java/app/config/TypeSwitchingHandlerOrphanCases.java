// Left out of the build: a member of app.config.TypeSwitchingHandler, moved here verbatim. No code calls runOnUi: it
// was the unlock screen's int callback from its pdf view (TypeSwitchingHandler 8), whose interface is in no file. Its
// Runnable, results.ErrorResult kind 5, is a case of a merged holder of lambdas that capture nothing (its kind 1 is
// the first commit's `new ErrorResult(1)` in PDFViewActivity); kind 5's body is in no file and, capturing nothing,
// leaves no trace of what it did, so no class of the tree, served package or written class can stand for it.
package app.config;

import results.ErrorResult;

import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;

final class TypeSwitchingHandlerOrphanCases {
    Object delegate;

    public void runOnUi(int status) {
        UnlockPdfActivity activity = (UnlockPdfActivity) this.delegate;
        activity.runOnUiThread(new ErrorResult(5));
    }
}
