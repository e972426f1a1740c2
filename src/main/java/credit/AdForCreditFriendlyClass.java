package credit;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.DialogResultListener;
import app.listener.ClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;

/**
 * The credit paywall for a tool: it tells how many free uses are left (freeLimit + 1 - usageCount, the count the
 * premium page shows). "Use" runs the tool, which counts its own use when it is done (CreditUtils.incrementUsage);
 * when none is left, only watching a rewarded ad runs it. If no ad can be had, the tool stays locked and the user is
 * told so. Cancelling runs onCancel. The Use and Cancel buttons end the dialog through callback (Cancel is
 * ClickListener 12).
 */
public class AdForCreditFriendlyClass {
    public static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";

    private final Activity activity;
    private final CreditModel credit;
    private final String useText;
    private final String watchText;
    private final Runnable onUse;
    private final Runnable onCancel;
    /** How the dialog ended: true runs the tool, false runs onCancel. */
    public final DialogResultListener callback = accepted -> {
        if (accepted) {
            runTool();
        } else {
            cancel();
        }
    };

    public AdForCreditFriendlyClass(Activity activity, CreditModel credit, String useText, String watchText,
            Runnable onUse, Runnable onCancel) {
        this.activity = activity;
        this.credit = credit;
        this.useText = useText;
        this.watchText = watchText;
        this.onUse = onUse;
        this.onCancel = onCancel;
    }

    /** Free uses left for this tool (never below 0): freeLimit + 1 of them in all, as the premium page counts. */
    public int remainingUses() {
        return Math.max(0, credit.freeLimit + 1 - credit.usageCount);
    }

    public void show() {
        int left = remainingUses();
        String message = left > 0
            ? "You have " + left + " free use" + (left == 1 ? "" : "s") + " of " + credit.toolName + " left."
            : "You have used all free uses of " + credit.toolName + ". Watch an ad to use it once more, or go premium.";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setTitle(credit.toolName)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel, null)
            .setOnCancelListener(dialog -> cancel())
            .setNeutralButton(watchText, (dialog, which) -> watchAdThenUse());
        if (left > 0) {
            builder.setPositiveButton(useText, (dialog, which) -> callback.onDialogResult(true));
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClickListener(12, this, dialog));
    }

    /** The same as show(). */
    public void showDialog() {
        show();
    }

    private void cancel() {
        if (onCancel != null) {
            onCancel.run();
        }
    }

    private void runTool() {
        onUse.run();
    }

    private void watchAdThenUse() {
        RewardedAd.load(activity, REWARDED_AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.show(activity, reward -> onUse.run());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Toast.makeText(activity, "No ad is available right now. Please try again later.",
                    Toast.LENGTH_LONG).show();
            }
        });
    }
}
