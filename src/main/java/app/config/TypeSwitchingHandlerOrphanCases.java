// Left out of the build: a member of app.config.TypeSwitchingHandler, moved here verbatim. No code calls runOnUi,
// and its Runnable (results.ErrorResult, kind 5) is not in the tree.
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
