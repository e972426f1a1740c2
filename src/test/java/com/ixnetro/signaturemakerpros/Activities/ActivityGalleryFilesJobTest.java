package com.ixnetro.signaturemakerpros.Activities;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.ui.FileViewHolder;
import app.documents.ui.ImagePagerAdapter;
import app.gallery.FileListFragment;
import app.imagefilter.ImageEffects;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The saved-files vault: ActivityGallery's files page lists the app's saved files, and a saved Word file
 * opens in the Office reader; a saved watermark picture opens in the image viewer at its own page, whose menu
 * shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGalleryFilesJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static FileListFragment filesPage(ActivityGallery activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment) {
                return (FileListFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aSavedWordFileIsListedAndOpensInTheReader() throws Exception {
        File saved = context.getExternalFilesDir("");
        File word = new File(saved, "minutes.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(word)) {
            document.createParagraph().createRun().setText("Minutes");
            document.write(out);
        }
        ActivityController<ActivityGallery> controller = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(context, ActivityGallery.class).putExtra("gallery_pos_key", 0));
        ActivityGallery activity = controller.setup().get();
        FileListFragment files = filesPage(activity);
        RecyclerView list = files.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        int wordRow = files.fileList.indexOf(word);
        assertTrue(wordRow >= 0);

        list.findViewHolderForAdapterPosition(wordRow).itemView.performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(word.getAbsolutePath(), reader.getStringExtra("path"));
        assertEquals("minutes.docx", reader.getStringExtra("filename"));

        controller.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedWatermarkPictureOpensInTheImageViewerAndIsShared() throws Exception {
        forgetFileProviderRoots();
        File marks = context.getExternalFilesDir(ImageEffects.watermarkFolderName);
        File first = new File(marks, "mark_a.png");
        File second = new File(marks, "mark_b.png");
        for (File picture : new File[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                int size = picture == first ? 40 : 400;
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ActivityController<ActivityGallery> controller = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(context, ActivityGallery.class).putExtra("gallery_pos_key", 0));
        ActivityGallery gallery = controller.setup().get();
        FileListFragment files = filesPage(gallery);
        RecyclerView list = files.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(files.fileList.indexOf(second)).itemView.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        controller.pause().stop().destroy();

        ActivityController<ViewActivity> viewerController = Robolectric.buildActivity(ViewActivity.class, open);
        ViewActivity viewer = viewerController.setup().get();
        ImagePagerAdapter pages = (ImagePagerAdapter) viewer.pager.getAdapter();
        assertEquals(second.getAbsolutePath(), pages.imagePaths.get(viewer.pager.getCurrentItem()));

        View page = null;
        for (int i = 0; i < viewer.pager.getChildCount(); i++) {
            View child = viewer.pager.getChildAt(i);
            if (pages.isViewFromObject(child, child) && viewer.pager.getChildAt(i).getLeft() == viewer.pager.getScrollX()) {
                page = child;
            }
        }
        FabSpeedDial dial = page.findViewById(R.id.scaleSpeedDialMenu);
        dial.getChildAt(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.shareFile));

        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream in = viewer.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(400, BitmapFactory.decodeStream(in).getWidth());
        }
        viewerController.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedPdfRowShowsItsFirstPage() throws Exception {
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getExternalFilesDir(""), "red.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(100, 150));
            document.addPage(page);
            Bitmap red = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                // A red picture: its raw samples reach the page's bitmap through Bitmap.copyPixelsFromBuffer.
                content.drawImage(LosslessFactory.createFromImage(document, red), 0, 0, 100, 150);
            }
            document.save(pdf);
        }
        ActivityController<ActivityGallery> controller = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(context, ActivityGallery.class).putExtra("gallery_pos_key", 0));
        FileListFragment files = filesPage(controller.setup().get());
        RecyclerView list = files.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        FileViewHolder row = (FileViewHolder) list.findViewHolderForAdapterPosition(files.fileList.indexOf(pdf));

        // The row's thumbnail is the PDF's first page, drawn at its size in points.
        Bitmap thumbnail = ((BitmapDrawable) row.thumbnail.getDrawable()).getBitmap();
        assertEquals(100, thumbnail.getWidth());
        assertEquals(150, thumbnail.getHeight());
        assertEquals(Color.RED, thumbnail.getPixel(50, 75));
        controller.pause().stop().destroy();
    }
}
