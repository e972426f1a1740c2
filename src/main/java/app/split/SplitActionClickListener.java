/*
 * One click handler class serves the split screen's controls, with ordinal choosing among eight
 * branches. Ordinals 0 and 1 post a choice to the view model, and the activity's rangeMode decides
 * which source receives it. Ordinal 2 shows the ad-for-credit dialog, 3 opens the system document
 * picker, 4 runs the split and lists the resulting files, 5 opens the PDF viewer, and 6 and
 * default tick one of two checkboxes. Most branches read the activity's lateinit-style
 * splitViewModel or binding, and they throw if it has not been assigned yet.
 */
package app.split;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import credit.AdForCreditFriendlyClass;
import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.snackbar.Snackbar;
import app.pdf.bridge.DelegatingWrapper;
import app.ads.InterstitialManager;
import app.listeners.ActivityTask;
import app.solrimex.ExtractOption;
import app.solrimex.RangeType;
import app.solrimex.SplitMode;
import app.signature.ui.MultiTypeAdapter;
import app.ui.binding.OptionsBinding;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SplitActionClickListener implements View.OnClickListener {

    @Override
    public void onClick(View it) {
        // Every inner branch returns or throws, so control never falls through from one outer case
        // into the next.
        switch (ordinal) {
            case 0: {
                // activity.rangeMode is set by SplitModeChangeListener; a null value throws
                // NullPointerException here, and an ordinal other than 0 or 1 reaches the
                // NoWhenBranchMatchedException below.
                switch (activity.rangeMode.ordinal()) {
                    case 1: {
                        SplitViewModel splitViewModel = this.activity.splitViewModel;
                        if (splitViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                            throw null;
                        }
                        // A post happens only when the view model's current mode matches, so a
                        // click that arrives while the other mode is active changes nothing.
                        if (splitViewModel.modeSource.getValue() == SplitMode.ExtractMode) {
                            splitViewModel.rangeSource.postValue(ExtractOption.ExtractAllPages);
                        }
                        return;
                    }
                    // Under rangeMode ordinal 0, the first control asks for a custom range, but
                    // only while modeSource holds RangeMode.
                    case 0: {
                        SplitViewModel splitViewModel2 = this.activity.splitViewModel;
                        if (splitViewModel2 != null) {
                            if (splitViewModel2.modeSource.getValue() == SplitMode.RangeMode) {
                                splitViewModel2.stateSource.postValue(RangeType.CustomRange);
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

            }
            // Mirrors case 0 with the second option of each pair: SelectPages instead of
            // ExtractAllPages, and FixedRange instead of CustomRange.
            case 1: {
                switch (activity.rangeMode.ordinal()) {
                    case 1: {
                        SplitViewModel splitViewModel3 = this.activity.splitViewModel;
                        if (splitViewModel3 != null) {
                            if (splitViewModel3.modeSource.getValue() == SplitMode.ExtractMode) {
                                splitViewModel3.rangeSource.postValue(ExtractOption.SelectPages);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    case 0: {
                        SplitViewModel splitViewModel4 = this.activity.splitViewModel;
                        if (splitViewModel4 != null) {
                            if (splitViewModel4.modeSource.getValue() == SplitMode.RangeMode) {
                                splitViewModel4.stateSource.postValue(RangeType.FixedRange);
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

            }

            // Shows a dialog offering to watch an ad for the split credit. Nothing is split
            // directly in this branch.
            case 2: {
                int companionValue = SplitPdfPagesActivity.companionField;
                // Uses the credit entry at index 11; a null entry fails the
                // checkNotNullExpressionValue check.
                Object credit = CreditUtils.creditList.get(11);
                Intrinsics.checkNotNullExpressionValue(credit, "get(...)");
                CreditModel creditModel = (CreditModel) credit;
                // Passed to the dialog and not run here; when run, it shows an interstitial with
                // an ActivityTask(activity, 14) to carry on afterwards.
                final Runnable buttonCallback = () -> InterstitialManager.getInstance().showAd(activity, new ActivityTask(activity, 14));
                final Runnable indexedCallback = null;
                new AdForCreditFriendlyClass(activity, creditModel, "Split Pages", "Watch Ad & Split", buttonCallback, indexedCallback).show();

                return;
            }

            // Asks the system picker for one openable document whose MIME type comes from a string
            // resource.
            case 3: {
                int companionValue = SplitPdfPagesActivity.companionField;
                int request_path = 123;
                Intent chooseFileIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                chooseFileIntent.addCategory("android.intent.category.OPENABLE");
                chooseFileIntent.setType(activity.getString(2132018193));
                Intent.createChooser(chooseFileIntent, activity.getResources().getString(2132017970));
                // The pick comes back through the activity's onActivityResult under request code
                // 123, so that handler must check the same number.
                activity.startActivityForResult(chooseFileIntent, request_path);
                return;
            }

            // Splits the current PDF using the text typed into inputLayout as the split
            // configuration, together with the stored password. The results are shown only when at
            // least one file is produced.
            case 4: {
                DelegatingWrapper helper = activity.activityHelper;
                // Throws if activityHelper is null, so the split never runs without a helper.
                Intrinsics.checkNotNull(helper);

                Uri pdfUri = activity.pdfUri;
                OptionsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText editText = ((TextInputLayout)binding.inputLayout).getEditText();
                Intrinsics.checkNotNull(editText);
                // The returned list is both counted for the message and handed to the adapter.
                ArrayList files = helper.splitPdfByConfig(pdfUri, editText.getText().toString(), activity.password);
                int resultCount = files.size();
                // An empty result leaves the screen unchanged and shows no message.
                if (resultCount != 0) {
                    String label = activity.getString(2132018522);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    Object[] formatArgs = new Object[]{resultCount};
                    // Fills the single placeholder of the resource text with the file count; for 3
                    // files the count 3 goes in.
                    String fmt = String.format(label, Arrays.copyOf(formatArgs, 1));
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(activity.findViewById(android.R.id.content), fmt,0 ).show();
                    MultiTypeAdapter adapter = new MultiTypeAdapter(9, files, activity);
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                    OptionsBinding listBinding = activity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView)listBinding.listTwo).setVisibility(View.VISIBLE);
                    // binding is read and checked again before each use rather than reused from
                    // the earlier read.
                    listBinding = activity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView)listBinding.listTwo).setLayoutManager(linearLayoutManager);
                    listBinding = activity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView)listBinding.listTwo).setAdapter(adapter);
                }
                return;
            }

            // Opens the in-app PDF viewer on the current document, passing its Uri under the extra
            // key that viewer reads.
            case 5: {
                int companionValue = SplitPdfPagesActivity.companionField;
                Intent intent = new Intent(activity, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", activity.pdfUri);
                activity.startActivity(intent);
                return;
            }

            // Ticks checkTwo. If a checked-change listener is attached and the box was unchecked,
            // that listener fires.
            case 6: {
                OptionsBinding binding = activity.binding;
                if (binding != null) {
                    ((CheckBox)binding.checkTwo).setChecked(true);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Every ordinal above 6 lands here and ticks checkOne.
            default: {
                OptionsBinding binding = activity.binding;
                if (binding != null) {
                    ((CheckBox)binding.checkOne).setChecked(true);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Selects the branch in onClick: 0 through 6 have their own cases, and anything else ticks
     * checkOne.
     */
    public final int ordinal;

    public final SplitPdfPagesActivity activity;

    public SplitActionClickListener(SplitPdfPagesActivity activity, int ordinal) {
        this.ordinal = ordinal;
        this.activity = activity;
    }
}
