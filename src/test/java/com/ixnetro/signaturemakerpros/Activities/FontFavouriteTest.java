package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.FontsManager;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Response;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.imagefilter.ImageEffects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourite fonts: the typed-signature screen's font panel stores a font's favourite mark in FavModel
 * (by its slug) and takes it off again on the second tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class FontFavouriteTest {

    @After
    public void closeDatabase() {
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
        ImageEffects.pendingLiveData.setValue(null);
    }

    private static int favourite(Context context) throws InterruptedException {
        // The mark is written on the database's write executor.
        Thread.sleep(200);
        try (Cursor row = WordRoomDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT isFav FROM FavModel WHERE SlugName = 'quill-script'")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            return row.getInt(0);
        }
    }

    @Test
    public void fontIsMarkedAndUnmarkedAsFavourite() throws Exception {
        AutoSignatureActivity activity = AutoSignatureActivityTest.openWithDownloadedFont();
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);

        fontList.getChildAt(0).findViewById(R.id.font_favorite).performClick();
        assertEquals(1, favourite(activity));
        assertEquals(activity.getString(R.string.font_favourite_added), ShadowToast.getTextOfLatestToast());
        fontList.getChildAt(0).findViewById(R.id.font_favorite).performClick();
        assertEquals(0, favourite(activity));
        assertEquals(activity.getString(R.string.font_favourite_removed), ShadowToast.getTextOfLatestToast());
    }

    /** A favourite's row, bound again to another category's font that is no favourite, shows the empty star. */
    @Test
    public void aRowReboundToAFontThatIsNoFavouriteShowsTheEmptyStar() throws Exception {
        AutoSignatureActivity activity = AutoSignatureActivityTest.openWithDownloadedFont();
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        fontList.getChildAt(0).findViewById(R.id.font_favorite).performClick();
        assertEquals(1, favourite(activity));

        Font serif = new Font();
        serif.setSlug("plain-serif");
        Response serifFonts = new Response();
        serifFonts.fonts = new ArrayList<>(List.of(serif));
        ImageEffects.pendingLiveData.setValue(new FontsManager(false, serifFonts));
        fontList.measure(0, 0);
        fontList.layout(0, 0, 1080, 300);
        ImageView mark = fontList.getChildAt(0).findViewById(R.id.font_favorite);
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }
}
