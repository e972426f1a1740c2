package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

/**
 * Told which button of a confirmation dialog was pressed: 1 confirms, 3 cancels.
 */
public interface ContentInterface {
    void onDialogAction(ActionDialog dialog, int action);
}
