package com.ixnetro.signaturemakerpros.Activities.NewUI.Split;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.signature.ui.MultiTypeAdapter;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Split with custom ranges: rows 1-1 and 2-3 of a picked three-page PDF give two PDFs, of one and two pages; extract
 * pages: the picked pages come out one PDF each.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitCustomRangesJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The split screen with a picked three-page PDF (pages 100, 200 and 300 wide). */
    private SplitPdfPagesActivity openOnThreePagePdf() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "three.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int width : new int[] {100, 200, 300}) document.addPage(new PDPage(new PDRectangle(width, 400)));
            document.save(source);
        }
        SplitPdfPagesActivity activity = Robolectric.buildActivity(SplitPdfPagesActivity.class,
                new Intent(context, SplitPdfPagesActivity.class)).setup().get();
        activity.binding.dividerView.performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        return activity;
    }

    /** Confirms the split, accepts the credit prompt, and gives the files the result list shows. */
    private static List<File> confirmAndListSaved(SplitPdfPagesActivity activity) throws InterruptedException {
        activity.binding.confirmButton.performClick();
        settleAdvancingClock();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // credit prompt
        settleAdvancingClock();
        List<File> saved = new ArrayList<>();
        for (Object file : (List<?>) ((MultiTypeAdapter) activity.binding.getRecyclerView().getAdapter()).items) {
            saved.add(new File(file.toString()));
        }
        return saved;
    }

    @Test
    public void eachCustomRangeBecomesItsOwnPdf() throws Exception {
        SplitPdfPagesActivity activity = openOnThreePagePdf();
        RadioGroup rangeTypes = (RadioGroup) activity.binding.radioGroup;
        rangeTypes.check(rangeTypes.getChildAt(0).getId()); // custom ranges
        ViewGroup rows = ((PageRangeView) activity.binding.pageRangeView).pageRangesContainer;
        rows.getChildAt(0).findViewById(2131364694).performClick(); // first row: to page 3 -> 2
        rows.getChildAt(0).findViewById(2131364694).performClick(); // -> 1
        activity.binding.pageRangeView.findViewById(2131361983).performClick(); // add a row: 1-3
        rows.getChildAt(1).findViewById(2131362874).performClick(); // second row: from page 1 -> 2
        List<File> saved = confirmAndListSaved(activity);
        assertEquals(2, saved.size());
        try (PDDocument first = PDDocument.load(saved.get(0)); PDDocument second = PDDocument.load(saved.get(1))) {
            assertEquals(1, first.getNumberOfPages());
            assertEquals(100f, first.getPage(0).getMediaBox().getWidth(), 0.5f);
            assertEquals(2, second.getNumberOfPages());
            assertEquals(200f, second.getPage(0).getMediaBox().getWidth(), 0.5f);
            assertEquals(300f, second.getPage(1).getMediaBox().getWidth(), 0.5f);
        }
    }

    /** Extract pages: in the picker, page 2 is unticked; pages 1 and 3 come out, one PDF each. */
    @Test
    public void pickedPagesAreExtracted() throws Exception {
        SplitPdfPagesActivity activity = openOnThreePagePdf();
        activity.binding.checkTwo.performClick(); // starts ticked: the first tap clears it
        activity.binding.checkTwo.performClick(); // extract mode: every page picked
        activity.binding.headerLayout.performClick(); // shows the page picker
        settleAdvancingClock();
        RecyclerView pages = (RecyclerView) activity.binding.listOne;
        pages.findViewHolderForAdapterPosition(1).itemView.performClick(); // untick page 2
        List<File> saved = confirmAndListSaved(activity);
        assertEquals(2, saved.size());
        try (PDDocument first = PDDocument.load(saved.get(0)); PDDocument second = PDDocument.load(saved.get(1))) {
            assertEquals(1, first.getNumberOfPages());
            assertEquals(100f, first.getPage(0).getMediaBox().getWidth(), 0.5f);
            assertEquals(1, second.getNumberOfPages());
            assertEquals(300f, second.getPage(0).getMediaBox().getWidth(), 0.5f);
        }
    }
}
