/*
 * Routes clicks on settings views of a FilesFragment to an action picked by the mode given at
 * construction. Modes 0 and 1 start Google sign-in setup, 2 to 5 show the default-signature
 * dialog, 6 and 7 pass the clicked view to the premium and rate-us handlers, 8 recreates the
 * hosting activity, 9 clears cached and exported files and refreshes the shown cache size, and 10
 * opens the language screen. Mode 11 and every unmatched value share one cloud-backup flow that
 * checks the premium flag and the stored tokens before choosing which screen to open or whether to
 * request Drive authorization.
 */
package app.files.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.image.DateFormats;
import app.items.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;

import java.io.File;

public final class FilesFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final FilesFragment fragment;

    public FilesFragmentClickListener(FilesFragment filesFragment, int mode) {
        this.mode = mode;
        this.fragment = filesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.configureGoogleSignIn();
                return;
            case 1:
                this.fragment.configureGoogleSignIn();
                return;
            case 2:
                this.fragment.showDefaultSignatureDialog();
                return;
            case 3:
                this.fragment.showDefaultSignatureDialog();
                return;
            case 4:
                this.fragment.showDefaultSignatureDialog();
                return;
            case 5:
                this.fragment.showDefaultSignatureDialog();
                return;
            case 6:
                // A null view makes this throw before the fragment's handler runs, so that handler
                // always gets a view.
                Intrinsics.checkNotNull(view);
                this.fragment.gotopremium(view);
                return;
            case 7:
                Intrinsics.checkNotNull(view);
                this.fragment.rate_Us(view);
                return;
            case 8:
                DateFormats.recreateActivity(this.fragment.requireActivity());
                return;
            case 9:
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The directories are cleared in order; if one deletion throws, the later ones are
                // skipped, but updateCacheSize below still runs.
                try {
                    this.fragment.deleteRecursively(requireContext.getCacheDir());
                    this.fragment.deleteRecursively(requireContext.getExternalCacheDir());
                    // This can be null when external storage is unavailable; the delete call below
                    // then throws inside the inner try, whose catch ignores it.
                    File externalFilesDir = requireContext.getExternalFilesDir("pdfs");
                    this.fragment.deleteRecursively(externalFilesDir);
                    try {
                        // Removes the pdfs directory itself once its contents are gone; a false
                        // return from delete is ignored.
                        externalFilesDir.delete();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both success and failure, so the shown size reflects whatever was
                // actually removed.
                this.fragment.updateCacheSize();
                return;
            case 10:
                FilesFragment filesFragment = this.fragment;
                Intent intent = new Intent(filesFragment.getContext(), LanguagesActivity.class).putExtra("fromsetting", true);
                filesFragment.startActivity(intent);
                return;
            case 11:
                boolean premium = AppSettings.getInstance().premium;
                FilesFragment filesFragment2 = this.fragment;
                // Non-premium users take the backup flow; when the premium flag is set, the click
                // opens PremiumActivity instead.
                if (!premium) {
                    Log.e("TAG", "onCreateView:  sync Data ");
                    // The log line and toast appear on every non-premium click, before any token
                    // is checked.
                    Toast.makeText(filesFragment2.getContext(), "data", Toast.LENGTH_SHORT).show();
                    Context requireContext2 = filesFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    TokenManager tokenManager = new TokenManager(requireContext2);
                    // No ID token opens the backup screen directly; an ID token without an access
                    // token calls requestDriveAuthorization and opens nothing; both tokens open
                    // the backup screen. For example, a signed-in user whose access token was
                    // never saved gets the authorization request.
                    if (tokenManager.getIdToken() != null) {
                        if (tokenManager.getAccessToken() == null) {
                            filesFragment2.requestDriveAuthorization();
                        } else {
                            Context context = filesFragment2.getContext();

                            filesFragment2.startActivity(new Intent(context, Profile_CloudBack_Activity.class));
                        }
                    } else {
                        Context context2 = filesFragment2.getContext();

                        filesFragment2.startActivity(new Intent(context2, Profile_CloudBack_Activity.class));
                    }
                } else {
                    Context context3 = filesFragment2.getContext();
                    filesFragment2.startActivity(new Intent(context3, PremiumActivity.class));
                }
                return;
            default:
                // Same flow as mode 11, so any mode above 11 or below 0 behaves like it.
                boolean premiumUser = AppSettings.getInstance().premium;
                FilesFragment filesFragment3 = this.fragment;
                if (!premiumUser) {
                    Log.e("TAG", "onCreateView:  sync Data ");
                    Toast.makeText(filesFragment3.getContext(), "data", Toast.LENGTH_SHORT).show();
                    Context requireContext4 = filesFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    TokenManager tokenManager2 = new TokenManager(requireContext4);
                    if (tokenManager2.getIdToken() != null) {
                        if (tokenManager2.getAccessToken() == null) {
                            filesFragment3.requestDriveAuthorization();
                        } else {
                            Context context4 = filesFragment3.getContext();

                            filesFragment3.startActivity(new Intent(context4, Profile_CloudBack_Activity.class));
                        }
                    } else {
                        Context context5 = filesFragment3.getContext();

                        filesFragment3.startActivity(new Intent(context5, Profile_CloudBack_Activity.class));
                    }
                } else {
                    Context context6 = filesFragment3.getContext();
                    filesFragment3.startActivity(new Intent(context6, PremiumActivity.class));
                }
                return;
        }
    }
}
