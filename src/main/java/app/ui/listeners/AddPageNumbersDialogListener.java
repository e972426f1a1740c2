/*
 * Applies a row chosen in the position, style or font dialog opened by the add-page-numbers click
 * listener. For each matched row it writes that row's label into the matching binding text, stores
 * the matching enum in the activity's position, pageNumberFormat or font field, and dismisses the
 * dialog. The click listener later looks up that label to preselect the row, so the text and the
 * field stay paired. A row index with no branch changes nothing and leaves the dialog open.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;

import app.ui.binding.AddPageNumbersBinding;

public final class AddPageNumbersDialogListener implements DialogInterface.OnClickListener {

    // Selects which choice dialog (position, style or font) this instance serves.
    public final int action;

    /**
     * Screen whose binding labels and selection fields are updated.
     */
    public final AddPdfPageNumbersActivity activity;

    public AddPageNumbersDialogListener(AddPdfPageNumbersActivity addPdfPageNumbersActivity, int action) {
        this.action = action;
        this.activity = addPdfPageNumbersActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            // Action 0 serves the position dialog. Each row index equals the enum's ordinal: for
            // example, row 4 sets TOP_CENTER and writes getPageNumberPositions()[4].
            case 0:
                AddPdfPageNumbersActivity activity = this.activity;
                // Row 5 is tested before the inner switch, and together they cover rows 0 to 5.
                if (which == 5) {
                    AddPageNumbersBinding addPageNumbersBinding = activity.binding;
                    // The label is taken from the same array the dialog listed, so it matches that
                    // row's text exactly and will be found again by indexOf.
                    addPageNumbersBinding.positionText.setText(activity.getPageNumberPositions()[5]);
                    activity.position = PageNumberPosition.BOTTOM_CENTER;
                    dialogInterface.dismiss();
                    break;
                } else {
                    switch (which) {
                        case 0:
                            AddPageNumbersBinding addPageNumbersBinding2 = activity.binding;
                            addPageNumbersBinding2.positionText.setText(activity.getPageNumberPositions()[0]);
                            activity.position = PageNumberPosition.TOP_LEFT;
                            dialogInterface.dismiss();
                            break;
                        case 1:
                            AddPageNumbersBinding addPageNumbersBinding3 = activity.binding;
                            addPageNumbersBinding3.positionText.setText(activity.getPageNumberPositions()[1]);
                            activity.position = PageNumberPosition.TOP_RIGHT;
                            dialogInterface.dismiss();
                            break;
                        case 2:
                            AddPageNumbersBinding addPageNumbersBinding4 = activity.binding;
                            addPageNumbersBinding4.positionText.setText(activity.getPageNumberPositions()[2]);
                            activity.position = PageNumberPosition.BOTTOM_LEFT;
                            dialogInterface.dismiss();
                            break;
                        case 3:
                            AddPageNumbersBinding addPageNumbersBinding5 = activity.binding;
                            addPageNumbersBinding5.positionText.setText(activity.getPageNumberPositions()[3]);
                            activity.position = PageNumberPosition.BOTTOM_RIGHT;
                            dialogInterface.dismiss();
                            break;
                        case 4:
                            AddPageNumbersBinding addPageNumbersBinding6 = activity.binding;
                            addPageNumbersBinding6.positionText.setText(activity.getPageNumberPositions()[4]);
                            activity.position = PageNumberPosition.TOP_CENTER;
                            dialogInterface.dismiss();
                            break;
                    }
                }
                break;
            // Action 1 serves the style dialog. Its rows do not follow the enum's declared order:
            // row 0 is PG_ONLY, 1 PAGE_X_OF_N, 2 PG_NUM_STYLE and 3 X_OF_N. Reordering either list
            // means changing these branches by hand.
            case 1:
                AddPdfPageNumbersActivity activity2 = this.activity;
                // For any row above 3, the nested tests reach the final break without changing
                // anything, and the dialog stays open.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                AddPageNumbersBinding addPageNumbersBinding7 = activity2.binding;
                                addPageNumbersBinding7.styleText.setText(activity2.getPageNumberStyles()[3]);
                                activity2.pageNumberFormat = PageNumberStyle.PG_NUM_STYLE_X_OF_N;
                                dialogInterface.dismiss();
                                break;
                            }
                        } else {
                            AddPageNumbersBinding addPageNumbersBinding8 = activity2.binding;
                            addPageNumbersBinding8.styleText.setText(activity2.getPageNumberStyles()[2]);
                            activity2.pageNumberFormat = PageNumberStyle.PG_NUM_STYLE;
                            dialogInterface.dismiss();
                            break;
                        }
                    } else {
                        AddPageNumbersBinding addPageNumbersBinding9 = activity2.binding;
                        addPageNumbersBinding9.styleText.setText(activity2.getPageNumberStyles()[1]);
                        activity2.pageNumberFormat = PageNumberStyle.PG_NUM_STYLE_PAGE_X_OF_N;
                        dialogInterface.dismiss();
                        break;
                    }
                } else {
                    AddPageNumbersBinding addPageNumbersBinding10 = activity2.binding;
                    addPageNumbersBinding10.styleText.setText(activity2.getPageNumberStyles()[0]);
                    activity2.pageNumberFormat = PageNumberStyle.PG_ONLY;
                    dialogInterface.dismiss();
                    break;
                }
                break;
            // Any other action serves the font dialog; the click listener passes 2 for it. Rows 0
            // to 7 map to the font enum in declared order: for example, row 5 sets HELVETICA_BOLD
            // with the label getItems()[5].
            default:
                AddPdfPageNumbersActivity activity3 = this.activity;
                switch (which) {
                    case 0:
                        AddPageNumbersBinding addPageNumbersBinding11 = activity3.binding;
                        addPageNumbersBinding11.fontText.setText(activity3.getItems()[0]);
                        activity3.font = PdfStandardFont.TIMES_ROMAN;
                        dialogInterface.dismiss();
                        break;
                    case 1:
                        AddPageNumbersBinding addPageNumbersBinding12 = activity3.binding;
                        addPageNumbersBinding12.fontText.setText(activity3.getItems()[1]);
                        activity3.font = PdfStandardFont.TIMES_BOLD;
                        dialogInterface.dismiss();
                        break;
                    case 2:
                        AddPageNumbersBinding addPageNumbersBinding13 = activity3.binding;
                        addPageNumbersBinding13.fontText.setText(activity3.getItems()[2]);
                        activity3.font = PdfStandardFont.TIMES_ITALIC;
                        dialogInterface.dismiss();
                        break;
                    case 3:
                        AddPageNumbersBinding addPageNumbersBinding14 = activity3.binding;
                        addPageNumbersBinding14.fontText.setText(activity3.getItems()[3]);
                        activity3.font = PdfStandardFont.TIMES_BOLD_ITALIC;
                        dialogInterface.dismiss();
                        break;
                    case 4:
                        AddPageNumbersBinding addPageNumbersBinding15 = activity3.binding;
                        addPageNumbersBinding15.fontText.setText(activity3.getItems()[4]);
                        activity3.font = PdfStandardFont.HELVETICA;
                        dialogInterface.dismiss();
                        break;
                    case 5:
                        AddPageNumbersBinding addPageNumbersBinding16 = activity3.binding;
                        addPageNumbersBinding16.fontText.setText(activity3.getItems()[5]);
                        activity3.font = PdfStandardFont.HELVETICA_BOLD;
                        dialogInterface.dismiss();
                        break;
                    case 6:
                        AddPageNumbersBinding addPageNumbersBinding17 = activity3.binding;
                        addPageNumbersBinding17.fontText.setText(activity3.getItems()[6]);
                        activity3.font = PdfStandardFont.Courier;
                        dialogInterface.dismiss();
                        break;
                    case 7:
                        AddPageNumbersBinding addPageNumbersBinding18 = activity3.binding;
                        addPageNumbersBinding18.fontText.setText(activity3.getItems()[7]);
                        activity3.font = PdfStandardFont.Courier_Bold;
                        dialogInterface.dismiss();
                        break;
                }
                break;
        }
    }
}
