package com.ixnetro.signaturemakerpros.NewDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import conversion.MultipartUploadRequest;
import stamp.Stamp;
import stamp.StampCircle;
import stamp.StampLine;
import conversion.local.ConverterReplacementServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * From the main screen each tool tile of the home tab and of the all-tools tab opens its tool screen, as a
 * new user taps it (a credit prompt is answered with one of the free uses the app seeds), and the screen shows its
 * layout.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    @Test
    public void everyToolTileOpensItsScreen() throws Exception {
        // The converter tools post to the converter's local replacement, not to the placeholder host.
        ConverterReplacementServer converter = new ConverterReplacementServer();
        String converterRoot = converter.start();
        MultipartUploadRequest.serverUrl = converterRoot + "doc2pdf";
        Pdf2DocActivity.converterUrl = converterRoot;
        // The device (shared storage mounted), whose user has granted the app all-files access.
        try (Device device = new Device(List.of())) {
            device.allFilesAccess(AppOpsManager.MODE_ALLOWED);
            ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainController.get();
            settle();
            for (int tab : new int[] {R.id.navigation_home, R.id.navigation_dashboard}) {
                main.showTab(tab);
                settle();
                for (int id : clickableIds(currentTab(main).requireView())) {
                    tap(tab, id, View.NO_ID);
                }
            }
            mainController.pause().stop().destroy();
        }
        System.out.println("OPENED " + opened);
        converter.stop();
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * A tile, row or sheet button found by its label opens what the label names (the labels follow the
     * first commit's handlers): All Tools tiles, Settings rows, and the stamp maker's shape sheet; an All Tools tile's
     * credit paywall names the tile's tool.
     */
    @Test
    public void aLabelOpensWhatItNames() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        Object[][] screens = {
                {R.id.navigation_dashboard, "Merge PDF", MergePdfActivity.class, "Unlock PDF", UnlockPdfActivity.class,
                        "Rotate PDF", RotatePDFPagesActivity.class},
                {R.id.navigation_files, "Language", LanguagesActivity.class, "Go premium", PremiumActivity.class}};
        for (Object[] screen : screens) {
            main.showTab((int) screen[0]);
            settle();
            for (int i = 1; i < screen.length; i += 2) {
                byLabel(currentTab(main).requireView(), (String) screen[i]).performClick();
                settle();
                assertEquals((String) screen[i], ((Class<?>) screen[i + 1]).getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // An All Tools tile (or a row of the sheet it opens) that asks for a free use names its own tool on
        // the paywall: the slot its handler charges is named after it, as the premium page's table shows it.
        main.showTab(R.id.navigation_dashboard);
        settle();
        View tools = currentTab(main).requireView();
        List<String> named = new ArrayList<>();
        for (int id : clickableIds(tools)) {
            named.addAll(paywallsNamed(tools.findViewById(id)));
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (!(sheet instanceof AlertDialog) && sheet != null && sheet.isShowing()) {
                List<Integer> rows = clickableIds(sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet));
                sheet.dismiss();
                for (int row : rows) {
                    tools.findViewById(id).performClick();
                    settle();
                    named.addAll(paywallsNamed(ShadowDialog.getLatestDialog().findViewById(row)));
                }
            }
        }
        assertTrue(named.toString(), named.containsAll(List.of("Book scan", "Single page scan", "Batch scan",
                "ID card scan", "Passport scan", "QR code scan", "Sign a photo", "Scan and sign images", "Sign a PDF")));
        main.showTab(R.id.navigation_home);
        settle();
        byLabel(currentTab(main).requireView(), "Stamp maker").performClick();
        settle();
        ActivityController<StampMakerActivity> stampController = Robolectric.buildActivity(
                StampMakerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        StampMakerActivity stampMaker = stampController.get();
        settle();
        for (String shape : new String[] {"Oval", "Line", "Circle"}) {
            byLabel(stampMaker.getWindow().getDecorView(), "Shape").performClick();
            settle();
            byLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shape).performClick();
            settle();
            Stamp added = stampMaker.stampView.stampsToDraw.get(stampMaker.stampView.stampsToDraw.size() - 1);
            assertEquals(shape, shape.equals("Line") ? StampLine.class : StampCircle.class, added.getClass());
            if (added instanceof StampCircle) assertEquals(shape, shape.equals("Oval"), ((StampCircle) added).oval);
        }
        stampController.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    /** The view that handles a tap on the text shown (the text itself or its nearest clickable parent). */
    private static View byLabel(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byLabel(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a tile or row; where that shows the credit paywall, checks that it names the label's tool and closes it. */
    private static List<String> paywallsNamed(View tapped) {
        Dialog before = ShadowDialog.getLatestDialog();
        tapped.performClick();
        settle();
        Dialog paywall = ShadowDialog.getLatestDialog();
        if (paywall == before || !(paywall instanceof AlertDialog) || !paywall.isShowing()) return List.of();
        paywall.dismiss();
        String tool = ((TextView) paywall.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        assertEquals(tool, labelOf(tapped), tool);
        return List.of(tool);
    }

    /** The first text a tile or row shows. */
    private static String labelOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String label = labelOf(((ViewGroup) v).getChildAt(i));
            if (label != null) return label;
        }
        return null;
    }

    private MainActivity main;
    private final List<String> failures = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();

    /** Taps a tile (and then the given row of the sheet it opens) and opens the screen it starts. */
    private void tap(int tab, int id, int row) {
        String name = main.getResources().getResourceEntryName(id)
                + (row == View.NO_ID ? "" : "/" + main.getResources().getResourceEntryName(row));
        Intent started = null;
        try {
            main.showTab(tab);
            settle();
            while (shadowOf(main).getNextStartedActivity() != null) { }
            // Each tile is tapped as by a new user: no free use is spent yet.
            for (CreditModel credit : CreditUtils.creditList) credit.usageCount = 0;
            main.findViewById(id).performClick();
            settle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (row != View.NO_ID) {
                sheet.findViewById(row).performClick();
                settle();
            } else if (sheet != null && sheet.isShowing() && !(sheet instanceof AlertDialog)) {
                List<Integer> rows = clickableIds(sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet));
                sheet.dismiss();
                for (int r : rows) tap(tab, id, r);
                return;
            }
            answerCreditPrompt();
            started = shadowOf(main).getNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                Dialog prompt = ShadowDialog.getLatestDialog();
                System.out.println("TILE " + name + ": " + started + (prompt != null && prompt.isShowing()
                        ? " prompt " + ((TextView) prompt.findViewById(android.R.id.message)).getText() : ""));
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            settle();
            pickPdf(controller.get());
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertTrue(name + " shows no layout", content.getChildCount() > 0);
            opened.add(name + " -> " + controller.get().getClass().getSimpleName());
            // The user leaves the tool again (an activity left alive would outlive this test).
            controller.pause().stop().destroy();
            // The tool's copy of a picked PDF goes too: listing it needs the platform's PDF renderer.
            for (File copy : main.getExternalFilesDir("").listFiles((dir, n) -> n.startsWith("picked"))) copy.delete();
        } catch (Throwable e) {
            e.printStackTrace();
            failures.add(name + (started == null ? "" : " -> " + started.getComponent()) + ": " + e);
        } finally {
            for (Dialog d = ShadowDialog.getLatestDialog(); d != null && d.isShowing(); d = ShadowDialog.getLatestDialog()) {
                d.dismiss();
            }
        }
    }

    /** A tool that asks for a PDF through the system picker is handed a one-page PDF, as the user picks one. */
    private static void pickPdf(Activity tool) throws IOException, InterruptedException {
        Intent picker = shadowOf(tool).peekNextStartedActivity();
        if (picker == null || !Intent.ACTION_OPEN_DOCUMENT.equals(picker.getAction())
                || !String.valueOf(picker.getType()).contains("pdf")) return;
        PDFBoxResourceLoader.init(tool);
        File pdf = new File(tool.getCacheDir(), "picked.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        shadowOf(tool).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The document loads off the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    private static Fragment currentTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void answerCreditPrompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog && d.isShowing()) {
            if (((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() != View.VISIBLE) return;
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
    }

    private static List<Integer> clickableIds(View v) {
        List<Integer> ids = new ArrayList<>();
        if (v.getId() != View.NO_ID && v.isShown() && v.hasOnClickListeners() && !ids.contains(v.getId())) ids.add(v.getId());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                for (int id : clickableIds(((ViewGroup) v).getChildAt(i))) if (!ids.contains(id)) ids.add(id);
            }
        }
        return ids;
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
