// Left out of the build: a member of HomeActivity, moved here verbatim. Nothing calls cardScanner, and its target,
// CardScannerActivity of package com.cpctech.digitalsignaturemaker.cardscanner, is not in the tree.
package com.ixnetro.signaturemakerpros.Activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity;

final class HomeActivityOrphanCases {
    public final void cardScanner(View view) {
        Intent cardscanner = new Intent((Context) this, CardScannerActivity.class);
        this.startActivity(cardscanner);
    }
}
