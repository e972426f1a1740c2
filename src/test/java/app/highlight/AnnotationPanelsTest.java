package app.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The PDF editor's annotation panels: the viewer's highlight tool opens the panel bar on the pencil
 * tab; its opacity slider stores the value and becomes the highlight colour's alpha (its hue kept); the chosen tab is kept for next time.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotationPanelsTest {

    @Test
    public void pencilOpacityAndChosenTabAreKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<PDFViewActivity> controller = openOnePageViewer(context);
        PDFViewActivity viewer = controller.get();
        BottomNavFragment bar = openHighlightBar(viewer);
        assertTrue(bar.getChildFragmentManager().findFragmentById(R.id.content_container) instanceof PencilFragment);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int before = prefs.getInt(String.valueOf(R.id.highlight_layout), Color.YELLOW);
        ((Slider) bar.requireView().findViewById(R.id.pen_opacity_slider)).setValue(40f);
        assertEquals(40f, prefs.getFloat("sliderProgress", 0f), 0.001f);
        int colour = prefs.getInt(String.valueOf(R.id.highlight_layout), 0);
        assertEquals(102, Color.alpha(colour));
        assertEquals(before & 0xFFFFFF, colour & 0xFFFFFF);

        ((BottomNavigationView) bar.requireView().findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.menu_draw);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getChildFragmentManager().findFragmentById(R.id.content_container) instanceof HighlightPenFragment);
        assertEquals(R.id.menu_draw, prefs.getInt("selectedItemId", 0));
        controller.pause().stop().destroy();
    }

    /** A tapped colour button of the highlight pen tab becomes the pen's colour. */
    @Test
    public void aTappedPenColourBecomesTheHighlightColour() throws Exception {
        ActivityController<PDFViewActivity> controller = openOnePageViewer(RuntimeEnvironment.getApplication());
        PDFViewActivity viewer = controller.get();
        BottomNavFragment bar = openHighlightBar(viewer);
        ((BottomNavigationView) bar.requireView().findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.menu_draw);
        shadowOf(Looper.getMainLooper()).idle();

        app.drawing.InkState pen = viewer.pdfView.inkState;
        bar.requireView().findViewById(R.id.pen_color_green).performClick();
        assertEquals(Color.parseColor("#7a90ee90"), Color.argb(pen.alpha, pen.red, pen.green, pen.blue));
        bar.requireView().findViewById(R.id.pen_color_gray).performClick();
        assertEquals(Color.parseColor("#52d3d3d3"), Color.argb(pen.alpha, pen.red, pen.green, pen.blue));
        controller.pause().stop().destroy();
    }

    /** The viewer opened on a one-page PDF, its page loaded. */
    private static ActivityController<PDFViewActivity> openOnePageViewer(Context context) throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), "one.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
        ActivityController<PDFViewActivity> controller = Robolectric.buildActivity(PDFViewActivity.class,
                new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file))).setup();
        PDFViewActivity viewer = controller.get();
        for (int i = 0; i < 50 && viewer.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    /** Taps the viewer's highlight tool and gives the panel bar it opens. */
    private static BottomNavFragment openHighlightBar(PDFViewActivity viewer) {
        viewer.findViewById(R.id.highlight_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavFragment bar = null;
        for (androidx.fragment.app.Fragment f : viewer.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomNavFragment) bar = (BottomNavFragment) f;
        }
        return bar;
    }
}
