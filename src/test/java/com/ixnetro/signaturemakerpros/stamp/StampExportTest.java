package com.ixnetro.signaturemakerpros.stamp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import app.stamp.style.ShadowStyle;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stamp.StampRectangle;

/** Exporting a designed stamp (J7): the canvas with its elements as a transparent PNG, or as a one-page PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampExportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 200 x 100 canvas holding a filled red 80 x 40 rectangle around its centre, selected as just added. */
    private StampView designedStamp() {
        StampView view = new StampView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        view.addStamp(new StampRectangle(new PointF(100f, 50f), "rectangle", Color.RED, Color.BLUE, 80f, 40f,
                0f, 0f, 0f, 0f, 0f, true, false, 255f, new ShadowStyle()));
        return view;
    }

    @Test
    public void pngHoldsTheElementsOnATransparentGroundWithoutTheSelectionFrame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        designedStamp().exportPng(out);

        byte[] png = out.toByteArray();
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(200, image.getWidth());
        assertEquals(100, image.getHeight());
        assertEquals(Color.RED, image.getPixel(100, 50));
        assertEquals(Color.RED, image.getPixel(65, 35));
        // Outside the rectangle (where a selection frame would be drawn on screen) nothing is left.
        assertEquals(0, Color.alpha(image.getPixel(55, 50)));
        assertEquals(0, Color.alpha(image.getPixel(5, 5)));
    }

    @Test
    public void pdfIsOnePageOfTheCanvasSize() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        designedStamp().exportPdf(out);

        PdfReader reader = new PdfReader(out.toByteArray());
        assertEquals(1, reader.getNumberOfPages());
        Rectangle page = reader.getPageSize(1);
        assertEquals(200f, page.getWidth(), 0.01f);
        assertEquals(100f, page.getHeight(), 0.01f);
    }
}
