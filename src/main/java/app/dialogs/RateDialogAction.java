/*
 * Implements a rate dialog's callbacks as one Kotlin three-argument function, with behaviour
 * picked by the type fixed at construction. Type 0 opens the configured app URL with a VIEW intent
 * and then dismisses the dialog. Any other type hides the positive layout and shows the negative
 * one, and the dialog stays open. The three arguments are ignored, and every call returns
 * Unit.INSTANCE.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import dialogs.RateDialog;

import dialogs.RateConfig;

import com.ixnetro.signaturemakerpros.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RateDialogAction extends Lambda implements Function3 {

    // We need a field to know which lambda we are
    public final int type;
    public final RateDialog activity;

    public RateDialogAction(RateDialog dialog, int type) {
        super(3);
        this.type = type;
        this.activity = dialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (type) {
            case 0:
                RateDialog dialog = activity;
                Context context = dialog.getContext();
                RateConfig formatter = dialog.formatter;
                // A null or blank appUrl is rebuilt from the package name followed by a string
                // resource. It is stored back in the config, so later calls reuse it.
                if (formatter.appUrl == null || StringsKt.isBlank((String) formatter.appUrl)) {
                    formatter.appUrl = context.getPackageName() + context.getString(2132017935);
                }
                Uri uri = Uri.parse((String) formatter.appUrl);
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ignored) {
                    // If no installed app can view the URI, a short toast is shown instead of
                    // letting the launch crash, and the dismiss below still runs.
                    Toast.makeText(context, context.getString(2132017643), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                AppCompatDialog dialog2 = activity;
                View v = dialog2.findViewById(R.id.positiveLayout);
                // Either layout may be missing from the dialog's view tree, so each lookup is
                // null-checked before its visibility changes.
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
                View v2 = dialog2.findViewById(R.id.negativeLayout);
                if (v2 != null) {
                    v2.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
        }
    }
}
