package app.pdf.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.ElementType;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signature.SignatureData;
import signature.SignatureListener;

/** The viewer's stamp and icon sheets: a tapped picture closes the sheet and goes to the document. */
@RunWith(RobolectricTestRunner.class)
public class StampAdapterTest {

    /** A screen that places what the sheets hand it. */
    public static class Host extends AppCompatActivity implements SignatureListener {
        Bitmap placed;
        ElementType placedAs;

        @Override
        public void onSignatureCreated(Bitmap bitmap, SignatureData data) {
        }

        @Override
        public void onBitmapSelected(Bitmap bitmap) {
        }

        @Override
        public void addBitmapElement(Bitmap bitmap, ElementType type) {
            placed = bitmap;
            placedAs = type;
        }
    }

    private static void pickFirst(Host host, boolean stamp) {
        BottomSheetDialog sheet = new BottomSheetDialog(host);
        sheet.show();
        ArrayList<Integer> pictures = new ArrayList<>();
        pictures.add(host.getResources().getIdentifier("icon_1", "drawable", host.getPackageName()));
        StampAdapter adapter = new StampAdapter(stamp, host, pictures, sheet);
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 4));
        StampViewHolder holder = (StampViewHolder) adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(holder, 0);

        holder.imageView.performClick();

        assertFalse(sheet.isShowing());
        assertNotNull(host.placed);
    }

    @Test
    public void aPickedStampOrIconIsPlacedAsItsKind() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        pickFirst(host, true);
        assertEquals(ElementType.BitmapStamp, host.placedAs);

        pickFirst(host, false);
        assertEquals(ElementType.BitmapIcon, host.placedAs);
    }
}
