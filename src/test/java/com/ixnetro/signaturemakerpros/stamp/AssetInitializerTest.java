package com.ixnetro.signaturemakerpros.stamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stamp.StampAsset;
import stamputil.StampLiveData;

/** The stamp catalogue's warm-up at start: the assets under stamps/ are listed and drawn, logos apart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetInitializerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void catalogueIsFilledInTheBackgroundWithLogosKeptApart() throws InterruptedException {
        new AssetInitializer().create(context);

        // The warm-up runs on a background dispatcher and posts both lists to the main thread.
        for (int i = 0; i < 200 && StampLiveData.logos.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<StampAsset> stamps = StampLiveData.stamps.getValue();
        List<StampAsset> logos = StampLiveData.logos.getValue();
        assertNotNull(logos);
        assertEquals(1, logos.size());
        assertEquals("badge.svg", logos.get(0).filePath);
        List<String> names = new ArrayList<>();
        for (StampAsset asset : stamps) {
            names.add(asset.category + "/" + asset.filePath);
            assertNotNull(asset.bitmap);
        }
        assertEquals(List.of("art/diamond.svg", "images/circle.svg", "images/square.svg", "symbols/check.svg",
                "symbols/star.svg", "text/approved.svg", "text/paid.svg"), names);
    }
}
