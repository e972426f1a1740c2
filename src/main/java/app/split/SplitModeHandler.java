/*
 * Acts as one Function1 that serves two option callbacks, chosen by kind: kind 0 takes a RangeType
 * and any other kind takes an ExtractOption. Both paths store the choice on the activity, raise
 * the tapped label, clear the activity's options layout and then rebuild it for the chosen
 * constant. The first constant hands off to an activity method, and the second builds the controls
 * here. Both paths read the activity's binding, totalPages, pdfUri and password, and write back
 * pageRanges or rangeSummaryView. The binding must be set before invoke runs, and a null choice
 * throws after the layout has already been cleared.
 */
package app.split;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DocumentListAdapter;
import app.cache.DelegateHolder;
import app.callbacks.CallbackAdapter;
import kotlin.NoWhenBranchMatchedException;
import app.pages.PageRangeItem;
import app.solrimex.ExtractOption;
import app.solrimex.RangeType;
import app.ixverel.PageThumbnailAdapter;
import app.ui.binding.OptionsBinding;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.PageRangeView;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SplitModeHandler implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke: 0 means the argument is a RangeType, and every other value
     * means it is an ExtractOption.
     */
    public final int kind;
    public final SplitPdfPagesActivity activity;
    /**
     * The label whose elevation is raised to 1 each time a choice arrives.
     */
    public final TextView view;

    public SplitModeHandler(SplitPdfPagesActivity splitPdfPagesActivity, TextView textView, int kind) {
        this.kind = kind;
        this.activity = splitPdfPagesActivity;
        this.view = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RangeType rangeType = (RangeType) obj;
                SplitPdfPagesActivity splitPdfPagesActivity = this.activity;
                // The choice is stored before anything is checked, so a null value is kept on the
                // activity even though it then throws below.
                splitPdfPagesActivity.rangeType = rangeType;
                this.view.setElevation(1.0f);
                OptionsBinding optionsBinding = splitPdfPagesActivity.binding;
                // An unset binding throws UninitializedPropertyAccessException here; the throw
                // null after it is never reached. Every later binding check works the same way.
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removes the previous mode's controls so that only the ones built below remain.
                optionsBinding.optionsLayout.removeAllViews();
                // first constant -> 1, second constant -> 2, null -> -1
                switch (rangeType == null ? -1 : rangeType.ordinal() + 1) {
                    case 1:
                        // The first RangeType constant builds its whole layout in the activity.
                        splitPdfPagesActivity.showPageRangeMode();
                        break;
                    case 2:
                        OptionsBinding optionsBinding2 = splitPdfPagesActivity.binding;
                        if (optionsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PageRangeView pageRangeView = (PageRangeView) optionsBinding2.pageRangeView;
                        // This mode uses the number picker in place of the page range view, so the
                        // view is hidden.
                        pageRangeView.setVisibility(View.GONE);
                        OptionsBinding optionsBinding3 = splitPdfPagesActivity.binding;
                        if (optionsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both step labels get their selected backgrounds, left and then right.
                        optionsBinding3.labelOne.setBackground(splitPdfPagesActivity.getDrawable(R.drawable.step_selected_left));
                        OptionsBinding optionsBinding4 = splitPdfPagesActivity.binding;
                        if (optionsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        optionsBinding4.labelTwo.setBackground(splitPdfPagesActivity.getDrawable(R.drawable.step_selected_right));
                        Context context = splitPdfPagesActivity;
                        NumberPickerView numberPickerView = new NumberPickerView(context, null, 0);
                        // The limit and the current number both start at 1, so the picker holds a
                        // valid value before the real page count is applied further down.
                        numberPickerView.upperLimit = 1;
                        numberPickerView.currentNumber = 1;
                        // Inflating with attachToRoot true puts the layout's children inside the
                        // picker, so the findViewById calls that follow can find them.
                        LayoutInflater.from(context).inflate(R.layout.number_picker_layout, numberPickerView, true);
                        numberPickerView.setOrientation(1);
                        numberPickerView.labelView = (TextView) numberPickerView.findViewById(R.id.edit_label_tv);
                        numberPickerView.currentNumberView = (TextView) numberPickerView.findViewById(R.id.edit_current_number);
                        View viewFindViewById = (ImageView) numberPickerView.findViewById(R.id.image_view_plus);
                        View viewFindViewById2 = (ImageView) numberPickerView.findViewById(R.id.image_view_minus);
                        // One listener class serves both buttons and is told apart by its second
                        // argument: 0 for the plus image and 1 for the minus image.
                        viewFindViewById.setOnClickListener(new NumberStepListener(numberPickerView, 0));
                        viewFindViewById2.setOnClickListener(new NumberStepListener(numberPickerView, 1));
                        // The page count caps the picker, so totalPages must already be loaded
                        // when this mode is chosen.
                        numberPickerView.setUpperLimit(splitPdfPagesActivity.totalPages);
                        String string = splitPdfPagesActivity.getString(R.string.remove);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        numberPickerView.setLabelTextView(string);
                        OptionsBinding optionsBinding5 = splitPdfPagesActivity.binding;
                        if (optionsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        optionsBinding5.optionsLayout.addView(numberPickerView);
                        OptionsBinding optionsBinding6 = splitPdfPagesActivity.binding;
                        if (optionsBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) optionsBinding6.listOne).setLayoutManager(new LinearLayoutManager(context, 0, false));
                        // Registers a change callback bound to the activity so later picker
                        // changes reach it.
                        numberPickerView.setOnPageRangeChanged(new CallbackAdapter(splitPdfPagesActivity, 26));
                        List pageRanges = numberPickerView.getPageRanges();
                        // The activity and the adapter below get the same list reference that the
                        // picker returned.
                        splitPdfPagesActivity.pageRanges = pageRanges;
                        Uri pdfUri = splitPdfPagesActivity.pdfUri;
                        // With no pdfUri, the adapter is null and the list is given no adapter, so
                        // it shows nothing.
                        DocumentListAdapter documentListAdapter = pdfUri != null ? new DocumentListAdapter(pageRanges, splitPdfPagesActivity, pdfUri, splitPdfPagesActivity.password) : null;
                        OptionsBinding optionsBinding7 = splitPdfPagesActivity.binding;
                        if (optionsBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) optionsBinding7.listOne).setAdapter(documentListAdapter);
                        break;
                    default:
                        // Only a null choice reaches this line, and it throws after the layout has
                        // already been emptied.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 arrives here and treats the argument as an ExtractOption.
                ExtractOption extractOption = (ExtractOption) obj;
                SplitPdfPagesActivity splitPdfPagesActivity2 = this.activity;
                splitPdfPagesActivity2.outputMode = extractOption;
                this.view.setElevation(1.0f);
                OptionsBinding optionsBinding8 = splitPdfPagesActivity2.binding;
                if (optionsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                optionsBinding8.optionsLayout.removeAllViews();
                OptionsBinding optionsBinding9 = splitPdfPagesActivity2.binding;
                if (optionsBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PageRangeView pageRangeView2 = (PageRangeView) optionsBinding9.pageRangeView;
                // Unlike the range path, both extract choices hide the page range view.
                pageRangeView2.setVisibility(View.GONE);
                // first constant -> 1, second constant -> 2, null -> -1
                switch (extractOption == null ? -1 : extractOption.ordinal() + 1) {
                    case 1:
                        // The first ExtractOption constant builds its layout in the activity.
                        splitPdfPagesActivity2.showPageSelectionMode();
                        break;
                    case 2:
                        OptionsBinding optionsBinding10 = splitPdfPagesActivity2.binding;
                        if (optionsBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        optionsBinding10.labelOne.setBackground(splitPdfPagesActivity2.getDrawable(R.drawable.step_selected_left));
                        OptionsBinding optionsBinding11 = splitPdfPagesActivity2.binding;
                        if (optionsBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        optionsBinding11.labelTwo.setBackground(splitPdfPagesActivity2.getDrawable(R.drawable.step_selected_right));
                        // The row is kept on the activity so that its summary text can be set
                        // below and updated later.
                        RangeRowView rangeRowView = new RangeRowView(splitPdfPagesActivity2);
                        splitPdfPagesActivity2.rangeSummaryView = rangeRowView;
                        OptionsBinding optionsBinding12 = splitPdfPagesActivity2.binding;
                        if (optionsBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        optionsBinding12.optionsLayout.addView(rangeRowView);
                        OptionsBinding optionsBinding13 = splitPdfPagesActivity2.binding;
                        if (optionsBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) optionsBinding13.listOne).setLayoutManager(new LinearLayoutManager(splitPdfPagesActivity2, 0, false));
                        // The range is inclusive: totalPages 3 gives pages 1, 2 and 3, and
                        // totalPages 0 gives an empty range and so an empty list.
                        IntRange pageNumbers = new IntRange(1, splitPdfPagesActivity2.totalPages);
                        // IntRange is not a Collection, so the capacity hint falls back to 10; the
                        // list still grows past that as needed.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageNumbers, 10));
                        Iterator iterator = pageNumbers.iterator();
                        while (iterator.hasNext()) {
                            // Casting to IntIterator lets nextInt read each page number without
                            // boxing it.
                            int pageNumber = ((IntIterator) iterator).nextInt();
                            // Every page starts out unselected.
                            arrayList.add(new PageRangeItem(pageNumber, false));
                        }
                        Uri pdfUri2 = splitPdfPagesActivity2.pdfUri;
                        // The thumbnail adapter exists only when a pdfUri is set.
                        PageThumbnailAdapter pageThumbnailAdapter = pdfUri2 != null ? new PageThumbnailAdapter(splitPdfPagesActivity2, pdfUri2, arrayList, false, splitPdfPagesActivity2.password) : null;
                        OptionsBinding optionsBinding14 = splitPdfPagesActivity2.binding;
                        if (optionsBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) optionsBinding14.listOne).setAdapter(pageThumbnailAdapter);
                        // With no pdfUri this check throws, after the list has already been given
                        // a null adapter.
                        Intrinsics.checkNotNull(pageThumbnailAdapter);
                        // Wraps the activity so the adapter can pass thumbnail events back to it.
                        pageThumbnailAdapter.listener = new DelegateHolder((Object) splitPdfPagesActivity2);
                        RangeRowView rangeRowView2 = splitPdfPagesActivity2.rangeSummaryView;
                        Intrinsics.checkNotNull(rangeRowView2);
                        // The summary starts from the adapter's current state, which here has no
                        // page selected.
                        rangeRowView2.setTextValue(pageThumbnailAdapter.getRangeSummary());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
