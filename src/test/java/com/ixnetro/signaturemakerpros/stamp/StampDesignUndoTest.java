package com.ixnetro.signaturemakerpros.stamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stamp.Stamp;
import stamp.StampCircle;

/** Designing a stamp: an element is added, moved, and the steps are taken back and done again. */
@RunWith(RobolectricTestRunner.class)
public class StampDesignUndoTest {

    @Test
    public void undoTakesBackTheMoveThenTheAddingAndRedoRepeatsThem() {
        StampView view = new StampView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);

        view.addCircle(40f, false);
        StampCircle circle = view.getSelectedCircle();
        assertEquals(new PointF(150f, 100f), circle.getPosition());
        circle.setPosition(new PointF(50f, 60f));
        view.recordState(circle);

        view.undo();
        assertEquals(1, view.getStampsToDraw().size());
        assertEquals(new PointF(150f, 100f), view.getStampsToDraw().get(0).getPosition());
        view.undo();
        assertTrue(view.getStampsToDraw().isEmpty());

        view.redo();
        Stamp added = view.getStampsToDraw().get(0);
        assertTrue(added instanceof StampCircle);
        assertEquals(40f, ((StampCircle) added).radius, 0f);
        assertEquals(new PointF(150f, 100f), added.getPosition());
        view.redo();
        assertEquals(1, view.getStampsToDraw().size());
        assertEquals(new PointF(50f, 60f), view.getStampsToDraw().get(0).getPosition());
    }
}
