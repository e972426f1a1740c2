/*
 * Dispatches a single-argument callback to one of many screen updates, picked by the integer
 * variant given at construction, with the captured target cast to the type that case expects. Each
 * case casts its argument and target, then updates views, stores state, or starts another screen
 * or flow on that target. The cases cover card text scan results, watermark and page-slider
 * previews, recognized text, stamp text settings, authorization results, in-app update checks,
 * signature panel visibility, settings messages, language selection and split-page ranges. The
 * cases share no state except the startUpdateFlow flag, which only the two update cases set. A
 * variant with no case ends in IllegalArgumentException, and a target or argument of the wrong
 * type ends in ClassCastException.
 */
package app.callbacks;

import app.adapter.DocumentListAdapter;
import app.signature.ui.MultiTypeAdapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.OptionsBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.SettingsDialogPreferenceListener;
import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;
import com.ixnetro.signaturemakerpros.R;
import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.ixnetro.signaturemakerpros.cardscanner.SaveCardActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.mlkit.vision.text.Text;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.material.slider.Slider;
import com.raed.rasmview.RasmView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.data.repo.DocumentWithPages;
import stamp.StampText;
import sheets.StampTextSheetFragment;


import app.image.DateFormats;
import app.util.DebugLogger;
import strings.StringUtils;


// Runs one of several small callbacks, chosen by variant, on the captured target.
public final class CallbackAdapter implements Function1 {

    /**
     * Chooses which case of invoke runs; it is fixed at construction, so one instance always
     * performs the same callback.
     */
    public final int variant;
    /**
     * The object each case acts on; it is cast inside invoke to the type that variant needs, so it
     * must match the variant given with it, for example a TextView for 12 or a Slider for 15.
     */
    public final Object target;

    /** Request code of the immediate in-app update flow; no screen reads its result. */
    static final int UPDATE_REQUEST_CODE = 530;

    /**
     * Stores the pair unchecked; a mismatched target or an unknown variant only fails later, when
     * invoke runs.
     */
    public CallbackAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Returns Unit.INSTANCE from every case except 21, which returns null.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue;
        boolean booleanValue3;
        PendingIntent pendingIntent;
        PendingIntent pendingIntent2;
        // Shared by the two update cases: it stays false unless availability code 2 is reported
        // and an immediate update is allowed, and only then is the update flow started.
        boolean startUpdateFlow = false;
        switch (this.variant) {
            case 5:
                Text text = (Text) obj;
                CardScannerActivity cardScannerActivity = (CardScannerActivity) this.target;
                Intrinsics.checkNotNullParameter(text, "visionText");
                List textBlocks = text.getTextBlocks();
                // An empty block list and a first block with no lines both end in the same no-data
                // toast; the save screen opens only when the first block has at least one line,
                // whatever later blocks hold.
                if (Collections.unmodifiableList(textBlocks).size() <= 0) {
                    Toast.makeText(cardScannerActivity, cardScannerActivity.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                } else if (((Text.TextBlock) Collections.unmodifiableList(textBlocks).get(0)).getLines().size() > 0) {
                    new Intent();

                    // The save screen is started before this scanner screen is finished, and the
                    // toast is shown afterwards using the finishing activity as its context.
                    cardScannerActivity.startActivity(new Intent(cardScannerActivity, (Class<?>) SaveCardActivity.class));
                    cardScannerActivity.finish();

                    Toast.makeText(cardScannerActivity, cardScannerActivity.getString(R.string.card_is_scanning), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(cardScannerActivity, cardScannerActivity.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;

            case 6:
                Bitmap savebimap1 = (Bitmap) obj;

                ImageWatermarkActivity imageWatermarkActivity = (ImageWatermarkActivity) this.target;
                // The argument is stored even when null, so a null bitmap clears savebimap and
                // then ends in an uninitialized-property exception instead of updating the
                // preview.
                imageWatermarkActivity.savebimap = savebimap1;
                if (savebimap1 != null) {
                    ImageView imageView = (ImageView) imageWatermarkActivity.getBinding().previewImage;
                    Bitmap bitmap = imageWatermarkActivity.savebimap;
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("savebimap");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("savebimap");
                throw null;

            case 10:
                DocumentWithPages newList1 = (DocumentWithPages) obj;
                PageSliderActivity pageSliderActivity = (PageSliderActivity) this.target;
                // A null document or a null page list becomes an empty list, so the adapter and
                // callback below always receive a non-null list.
                List list = newList1 != null ? newList1.pages : null;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // finish() only schedules closing; the steps below still run with the empty list.
                if (list.isEmpty()) {
                    pageSliderActivity.finish();
                }
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(5, pageSliderActivity, list);
                ViewPager2 viewPager2 = pageSliderActivity.viewPager;
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                viewPager2.setAdapter(multiTypeAdapter);
                ViewPager2 viewPager22 = pageSliderActivity.viewPager;
                if (viewPager22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                app.scanner.ui.SliderPageCallback callback = new app.scanner.ui.SliderPageCallback(pageSliderActivity, list);

                // The callback is registered before setCurrentItem, so a page change caused by
                // that jump is delivered to it.
                viewPager22.registerOnPageChangeCallback(callback);
                ViewPager2 viewPager23 = pageSliderActivity.viewPager;
                if (viewPager23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // ViewPager2 clamps the item to the adapter's range and ignores the call when
                // there are no items, so with 3 pages a pageNumber of 7 lands on index 2.
                viewPager23.setCurrentItem(pageSliderActivity.pageNumber);
                return Unit.INSTANCE;
            case 11:
                Text text2 = (Text) obj;
                TextProcessorActivity textProcessorActivity = (TextProcessorActivity) this.target;
                ((LottieAnimationView) textProcessorActivity.getBinding().cameraButton).setVisibility(View.GONE);
                ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(View.GONE);
                ((EditText) textProcessorActivity.getBinding().editText).setVisibility(View.VISIBLE);
                ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(View.GONE);
                // The camera button and photo view are hidden and the edit text shown whether or
                // not text was found; only non-empty recognized text replaces the edit text
                // contents, so an empty result keeps what it held.
                String str3 = text2.getText();
                Intrinsics.checkNotNullExpressionValue(str3, "getText(...)");
                if (((CharSequence) str3).length() > 0) {
                    ((EditText) textProcessorActivity.getBinding().editText).setText(text2.getText());
                }
                return Unit.INSTANCE;
            case 12:
                // Puts the string straight into the target TextView; a null string is passed on as
                // is.
                String str4 = (String) obj;
                ((TextView) this.target).setText(str4);
                return Unit.INSTANCE;
            case 15:
                StampText stampText = (StampText) obj;

                Slider slider = (Slider) this.target;
                // A null StampText leaves the slider where it is; otherwise its stroke width
                // becomes the slider value, which must lie within the slider's range.
                if (stampText != null) {
                    float f = stampText.strokeWidth;
                    slider.setValue(f);
                }
                return Unit.INSTANCE;
            case 16:
                StampText stampText1 = (StampText) obj;

                StampTextSheetFragment stickerSheetHolder = (StampTextSheetFragment) this.target;
                // Both a null StampText and a missing text input leave the sheet unchanged.
                if (stampText1 != null) {
                    TextView titleTv = stickerSheetHolder.textInput;
                    if (titleTv != null) {
                        titleTv.setText(stampText1.text);
                    }
                }
                return Unit.INSTANCE;
            case 17:
                AuthorizationResult authResult = (AuthorizationResult) obj;

                GetStarted_1Activity getStarted1Activity = (GetStarted_1Activity) this.target;
                // With a resolution pending, the pending intent is launched through the activity's
                // result launcher; without one, the access token is taken from the result at once.
                if (authResult.hasResolution()) {
                    pendingIntent = authResult.getPendingIntent();
                    if (pendingIntent != null) {
                        try {
                            // Declares the checked exception caught below
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            IntentSender intentSender = pendingIntent.getIntentSender();
                            Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                            // No fill-in intent and zero flag mask and values, so the pending
                            // intent is sent unmodified.
                            IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);

                            androidx.activity.result.ActivityResultLauncher activityResultLauncher = getStarted1Activity.authorizationLauncher;
                            if (activityResultLauncher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("authorizationLauncher");
                                throw null;
                            }
                            activityResultLauncher.launch(request);
                        } catch (IntentSender.SendIntentException e) {
                            // A send failure is only logged; the screen stays as it is and no
                            // toast is shown.
                            DebugLogger.log("Couldn't start Authorization UI: ", e.getLocalizedMessage(), "SettingsFragment");
                        }
                    } else {
                        // With no pending intent to launch, the failure is both logged and shown
                        // to the user.
                        Log.e("SettingsFragment", "PendingIntent is null, cannot start the authorization flow.");
                        Toast.makeText(getStarted1Activity, "Authorization failed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String accessToken = authResult.getAccessToken();
                    String maskedToken = null;
                    // Only the first five and last five characters, with "..." between them, are
                    // passed to StringUtils.join for the log line; for example, a 20-character
                    // token abcdefghij0123456789 gives the pieces abcde and 56789.
                    if (accessToken != null) {
                        String substring = accessToken.substring(0, 5);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        String substring2 = accessToken.substring(accessToken.length() - 5);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        maskedToken = StringUtils.join(substring, "...", substring2);
                    }
                    // The full token is read again here and saved, unmasked, through TokenManager;
                    // a null token still reaches saveAccessToken.
                    String accessToken2 = authResult.getAccessToken();
                    Log.e("SettingsFragment", "Already have Access to it Authorization Access Token: " + maskedToken);
                    TokenManager tokenManager = new TokenManager(getStarted1Activity);
                    tokenManager.saveAccessToken(accessToken2);
                    Toast.makeText(getStarted1Activity, "Authorization successful", Toast.LENGTH_SHORT).show();
                    // The back button is hidden only after authorization succeeds, and only when
                    // the field is set.
                    View view = getStarted1Activity.backButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            case 18:
                com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(updateInfo, "appUpdateInfo");
                // Only availability code 2 reaches the allowance check; any other code leaves
                // startUpdateFlow false and nothing is started.
                if (updateInfo.updateAvailability() == 2) {
                    startUpdateFlow = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                } else {
                    pendingIntent2 = null;
                }
                if (startUpdateFlow) {
                    try {
                        // Declares the checked exception caught below
                        if (false) {
                            throw (IntentSender.SendIntentException) null;
                        }
                        // appUpdateManager and activeInstance must be non-null here; either being
                        // null throws NullPointerException before the flow starts, and that
                        // exception is not caught below.
                        Intrinsics.checkNotNull(homeActivity.appUpdateManager);
                        HomeActivity homeActivity2 = homeActivity.activeInstance;
                        Intrinsics.checkNotNull(homeActivity2);
                        // The immediate update flow is launched from activeInstance with
                        // UPDATE_REQUEST_CODE.
                        homeActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, homeActivity2, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e3) {
                        // A failure to start the flow is printed and logged; the app carries on
                        // without updating.
                        e3.printStackTrace();
                        DebugLogger.log("UpdateApp: ", e3.getMessage(), "com.ixnetro.signaturemakerpros.Activities.HomeActivity");
                    }
                }
                return Unit.INSTANCE;
            case 19:
                Boolean bool9 = (Boolean) obj;

                ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity) this.target;
                // Only an explicit TRUE while the container is visible hides it; FALSE or null
                // leave it as is, and nothing here shows it again.
                if (Intrinsics.areEqual(bool9, Boolean.TRUE) && manualSignatureActivity.getSignaturesFragmentContainer().getVisibility() == View.VISIBLE) {
                    manualSignatureActivity.getSignaturesFragmentContainer().setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 20:
                Boolean bool8 = (Boolean) obj;
                ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) this.target;
                // Same rule as variant 19, applied to this screen's signatures container.
                if (Intrinsics.areEqual(bool8, Boolean.TRUE) && scanManualSignatureActivity.getSignaturesContainer().getVisibility() == View.VISIBLE) {
                    scanManualSignatureActivity.getSignaturesContainer().setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 21:
                String str5 = (String) obj;
                SettingsDialogPreferenceListener settingsDialogPreferenceListener = (SettingsDialogPreferenceListener) this.target;
                // The message is shown through the host fragment's activity; getActivity() returns
                // null when the fragment is detached, and that null is passed on to showMessage.
                Fragment hostFragment = settingsDialogPreferenceListener.fragment;
                DateFormats.showMessage(hostFragment.getActivity(), str5, hostFragment.getString(R.string.settingFontUpdateMessage));
                return null;
            case 22:
                com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
                // Same availability check as variant 18, but the flow is launched from the
                // fragment's host activity.
                if (appUpdateInfo.updateAvailability() == 2) {
                    startUpdateFlow = appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                } else {
                    pendingIntent = null;
                }
                if (startUpdateFlow) {
                    try {
                        // Declares the checked exception caught below
                        if (false) {
                            throw (IntentSender.SendIntentException) null;
                        }
                        Intrinsics.checkNotNull(homeFragment.appUpdateManager);
                        // requireActivity() throws IllegalStateException when the fragment is not
                        // attached, and that exception is not caught here.
                        homeFragment.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, homeFragment.requireActivity(), AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e4) {
                        e4.printStackTrace();
                        DebugLogger.log("UpdateApp: ", e4.getMessage(), "TAG");
                    }
                }
                return Unit.INSTANCE;
            case 23:
                String str6 = (String) obj;

                SettingClassActivity settingClassActivity = (SettingClassActivity) this.target;
                // Same message as variant 21, shown from the settings activity itself.
                DateFormats.showMessage(settingClassActivity, str6, settingClassActivity.getString(R.string.settingFontUpdateMessage));

                return Unit.INSTANCE;
            // Stores the selected position on the languages screen; nothing is redrawn here.
            case 24:
                ((LanguagesActivity) this.target).selectedPosition = (Integer) obj;
                return Unit.INSTANCE;
            case 26:
                List list2 = (List) obj;

                SplitPdfPagesActivity splitPdfPagesActivity = (SplitPdfPagesActivity) this.target;
                // The ranges are stored even when the PDF URI is missing; in that case the list
                // receives a null adapter, which leaves it empty.
                Intrinsics.checkNotNullParameter(list2, "ranges");
                splitPdfPagesActivity.pageRanges = list2;
                Uri uri = splitPdfPagesActivity.pdfUri;
                DocumentListAdapter adapter;
                if (uri != null) {
                    adapter = new DocumentListAdapter(list2, splitPdfPagesActivity, uri, splitPdfPagesActivity.password);
                } else {
                    adapter = null;
                }
                OptionsBinding optionsBinding = splitPdfPagesActivity.binding;
                if (optionsBinding != null) {
                    ((RecyclerView) optionsBinding.listOne).setAdapter(adapter);
                    return Unit.INSTANCE;
                }
                // A missing binding ends in an uninitialized-property exception, after pageRanges
                // has already been replaced.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
        // Variants with no case, such as 0 or 7, end here.
        throw new IllegalArgumentException("CallbackAdapter variant " + this.variant);
    }
}
