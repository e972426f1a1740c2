/*
 * Handles every click on the add-page-numbers screen, with the action code choosing the branch.
 * Most branches open a dialog. The choice made there is written back into the activity's binding
 * labels and fields by AddPageNumbersDialogListener or DialogClickListener, and the next time the
 * same dialog opens, that label text decides which row starts checked. The add branch goes through
 * a credit dialog before the page-number task runs. The other branches finish the screen, launch
 * the file picker, open a colour picker or expand the options panel.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import credit.AdForCreditFriendlyClass;
import app.ui.binding.AddPageNumbersBinding;
import app.ui.sheet.DialogClickListener;
import app.pdf.tools.GradientPickerFragment;
import app.callbacks.TaggedWrapper;

import java.util.Arrays;

public final class AddPageNumbersClickListener implements View.OnClickListener {

    // Selects which click handler of the screen this instance serves.
    public final int action;

    /**
     * Screen whose binding, launchers and selection fields the branches read or write.
     */
    public final AddPdfPageNumbersActivity activity;

    public AddPageNumbersClickListener(AddPdfPageNumbersActivity addPdfPageNumbersActivity, int action) {
        this.action = action;
        this.activity = addPdfPageNumbersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddPdfPageNumbersActivity activity = this.activity;
        switch (this.action) {
            // Action 0 dismisses the activity's main dialog before finishing, so the dialog is not
            // left attached to a window that is going away.
            case 0:
                Dialog dialog = activity.mainDialog;
                dialog.dismiss();
                kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                kotlinx.coroutines.CoroutineScopeKt.cancel(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineDispatcher), null);
                activity.finish();
                break;
            // Action 1 only finishes the screen.
            case 1:
                activity.finish();
                break;
            // Action 2 starts the activity's registered file picker with a string resource as the
            // launch input; the picked file is handled by that launcher's callback.
            case 2:
                activity.filePickerLauncher.launch(activity.getString(2132018193));
                break;
            case 3:
                int initialValue2 = AddPdfPageNumbersActivity.INITIAL_VALUE;
                // Entry 14 of the shared credit list is used for this feature; a list with fewer
                // than 15 entries throws IndexOutOfBoundsException here. Only the confirm callback
                // runs the page-number task, through a TaggedWrapper tagged 9 and called with
                // true.
                Object obj = CreditUtils.creditList.get(14);
                // Cancelling the credit dialog leaves the screen as it is (no cancel action).
                new AdForCreditFriendlyClass(activity, (CreditModel) obj, "Add Numbers", "Watch Ad & Add Number", () -> new TaggedWrapper(activity, 9).launchPageNumberTask(true), null).showDialog();
                break;
            case 4:
                int initialValue3 = AddPdfPageNumbersActivity.INITIAL_VALUE;
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setTitle(2132018405);
                String[] items = activity.getItems();
                // indexOf yields -1 when the label matches no item, and AlertDialog treats -1 as
                // no row checked; if fontText shows items[3], row 3 starts checked.
                int indexOf = Arrays.asList(Arrays.copyOf(items, items.length)).indexOf(activity.binding.fontText.getText().toString());
                // On the dialog listener, action 2 selects the font branch, 1 the style branch and
                // 0 the position branch, as used in the next cases.
                builder.setSingleChoiceItems(activity.getItems(), indexOf, new AddPageNumbersDialogListener(activity, 2));
                Dialog choiceDialog = builder.create();
                // Tapping outside does not close the dialog, so it closes when a matched row is
                // chosen (which dismisses it) or through the back button.
                choiceDialog.setCanceledOnTouchOutside(false);
                choiceDialog.show();
                break;
            // Action 5 follows the same pattern for number styles, preselected from styleText.
            case 5:
                android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(activity);
                builder2.setTitle(2132018405);
                String[] items2 = activity.getPageNumberStyles();
                int indexOf2 = Arrays.asList(Arrays.copyOf(items2, items2.length)).indexOf(activity.binding.styleText.getText().toString());
                builder2.setSingleChoiceItems(activity.getPageNumberStyles(), indexOf2, new AddPageNumbersDialogListener(activity, 1));
                Dialog choiceDialog2 = builder2.create();
                choiceDialog2.setCanceledOnTouchOutside(false);
                choiceDialog2.show();
                break;
            case 6:
                android.app.AlertDialog.Builder builder3 = new android.app.AlertDialog.Builder(activity);
                builder3.setTitle(2132017618);
                android.view.View view2 = activity.getLayoutInflater().inflate(2131558534, null);
                builder3.setView(view2);
                // Action 6 asks for a start number. The input is prefilled with the current
                // startNumberText, and the positive button passes that field to
                // DialogClickListener with tag 1.
                android.widget.EditText startNumberInput = view2.findViewById(2131363275);
                startNumberInput.setText(activity.binding.startNumberText.getText());
                builder3.setPositiveButton(2132018435, new DialogClickListener(startNumberInput, activity, 1));
                builder3.create();
                builder3.show();
                break;
            // Action 7 follows the same pattern for positions, preselected from positionText.
            case 7:
                android.app.AlertDialog.Builder builder4 = new android.app.AlertDialog.Builder(activity);
                builder4.setTitle(2132018411);
                String[] pageNumberPositions = activity.getPageNumberPositions();
                int indexOf3 = Arrays.asList(Arrays.copyOf(pageNumberPositions, pageNumberPositions.length)).indexOf(activity.binding.positionText.getText().toString());
                builder4.setSingleChoiceItems(activity.getPageNumberPositions(), indexOf3, new AddPageNumbersDialogListener(activity, 0));
                Dialog choiceDialog3 = builder4.create();
                choiceDialog3.setCanceledOnTouchOutside(false);
                choiceDialog3.show();
                break;
            case 8:
                GradientPickerFragment gradientPickerFragment = new GradientPickerFragment();
                Bundle bundle = new Bundle();
                // Action 8 opens the colour picker with gradients turned off; the fragment manager
                // knows it by the tag fontColor.
                bundle.putBoolean("showGradient", false);
                gradientPickerFragment.setArguments(bundle);
                gradientPickerFragment.show(activity.getSupportFragmentManager(), "fontColor");
                break;
            // Any other action, such as 9, expands the options panel by showing the expanded
            // layout and removing the collapsed one from layout.
            default:
                AddPageNumbersBinding addPageNumbersBinding = activity.binding;
                addPageNumbersBinding.expandedLayout.setVisibility(View.VISIBLE);
                addPageNumbersBinding.collapsedLayout.setVisibility(View.GONE);
                break;
        }
    }
}
