package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

/** The settings tab's views (FilesFragment's layout), looked up once by its bind code, in the order the bind code passes them. */
public final class SettingsTabBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adFrame;
    public final NativeBannerSmall adView;
    public final ConstraintLayout changepwd;
    public final TextView cacheSizeText;
    public final TextView revokeAccess;
    public final Spinner appTheme;
    public final Switch switchPassword;
    public final ImageView rateUs;
    public final ConstraintLayout followUs;
    public final ConstraintLayout faq;
    public final ConstraintLayout shareApp;
    public final ConstraintLayout moreApps;
    public final ConstraintLayout settingsRow;
    public final Spinner changetheme;
    public final ConstraintLayout enablePassword;
    public final ImageView profileview;
    public final TextView signatureTextView;
    public final ConstraintLayout help;
    public final TextView feedbackButton;
    public final Spinner changeLang;
    public final TextView email;
    public final ImageButton writeAccess;
    public final Button policyText;
    public final TextView selectedLanguage;
    public final TextView emailaddress;
    public final TextView fullname;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final LinearLayout accountLayout;
    public final LinearLayout signInLayout;

    public SettingsTabBinding(ConstraintLayout rootView, FrameLayout adFrame, NativeBannerSmall adView, ConstraintLayout changepwd, TextView cacheSizeText, TextView revokeAccess, Spinner appTheme, Switch switchPassword, ImageView rateUs, ConstraintLayout followUs, ConstraintLayout faq, ConstraintLayout shareApp, ConstraintLayout moreApps, ConstraintLayout settingsRow, Spinner changetheme, ConstraintLayout enablePassword, ImageView profileview, TextView signatureTextView, ConstraintLayout help, TextView feedbackButton, Spinner changeLang, TextView email, ImageButton writeAccess, Button policyText, TextView selectedLanguage, TextView emailaddress, TextView fullname, View divider1, View divider2, View divider3, View divider4, LinearLayout accountLayout, LinearLayout signInLayout) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.adView = adView;
        this.changepwd = changepwd;
        this.cacheSizeText = cacheSizeText;
        this.revokeAccess = revokeAccess;
        this.appTheme = appTheme;
        this.switchPassword = switchPassword;
        this.rateUs = rateUs;
        this.followUs = followUs;
        this.faq = faq;
        this.shareApp = shareApp;
        this.moreApps = moreApps;
        this.settingsRow = settingsRow;
        this.changetheme = changetheme;
        this.enablePassword = enablePassword;
        this.profileview = profileview;
        this.signatureTextView = signatureTextView;
        this.help = help;
        this.feedbackButton = feedbackButton;
        this.changeLang = changeLang;
        this.email = email;
        this.writeAccess = writeAccess;
        this.policyText = policyText;
        this.selectedLanguage = selectedLanguage;
        this.emailaddress = emailaddress;
        this.fullname = fullname;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.accountLayout = accountLayout;
        this.signInLayout = signInLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
