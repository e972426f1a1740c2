package com.garvatro.android.pdfreader.pdfium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The viewer's document layer (PdfiumCore): open, count, search, a saved comment, a locked file. */
@RunWith(RobolectricTestRunner.class)
public class PdfiumCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Two pages; the first says "Find the word here." A user password, when given, locks the file. */
    private File makePdf(String name, String userPassword) throws IOException {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage(new PDRectangle(300, 200));
            document.addPage(first);
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 12);
                content.newLineAtOffset(20, 150);
                content.showText("Find the word here.");
                content.endText();
            }
            document.addPage(new PDPage(new PDRectangle(300, 200)));
            if (userPassword != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", userPassword, new AccessPermission());
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    private static ParcelFileDescriptor read(File file) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void opensTheDocumentCountsItsPagesAndFindsAWord() throws IOException {
        PdfiumCore core = new PdfiumCore(context);
        PdfDocument doc = core.openDocument(read(makePdf("find.pdf", null)), null);

        assertEquals(2, core.getPageCount(doc));
        long search = core.findTextStart(doc, 0, "WORD");
        assertTrue(core.findNext(search));
        assertEquals(9, core.getSchResultIndex(search));
        assertEquals(4, core.getSchCount(search));
        assertFalse(core.findNext(search));
        core.closeTextFind(search);
        core.closeDocument(doc);
    }

    @Test
    public void aCommentSavedWithTheDocumentIsThereWhenItIsOpenedAgain() throws IOException {
        PdfiumCore core = new PdfiumCore(context);
        PdfDocument doc = core.openDocument(read(makePdf("comment.pdf", null)), null);
        core.loadPage(doc, 0);
        long annot = core.createComment(0, 1, doc);
        core.setAnnotRect(annot, 40, 150, 60, 130);
        core.setAnnotText(annot, "check this");
        core.setAnnotCreator(annot, "Ann");
        File saved = new File(context.getCacheDir(), "comment-saved.pdf");
        core.saveDoc(doc, saved.getPath());
        core.closeDocument(doc);

        PdfDocument again = core.openDocument(read(saved), null);
        core.loadPage(again, 0);
        assertEquals(1, core.getAnnotCount(again, 0));
        long read = core.getAnnot(0, 0, again);
        assertEquals(1, core.getAnnotType(read));
        assertEquals("check this\0", core.getAnnotText(read));
        assertEquals("Ann", core.getAnnotCreator(read));
        core.closeDocument(again);
    }

    @Test
    public void aLockedDocumentAsksForItsPasswordAndOpensWithIt() throws IOException {
        PdfiumCore core = new PdfiumCore(context);
        File locked = makePdf("locked.pdf", "1234");
        try {
            core.openDocument(read(locked), "wrong");
            fail("a wrong password opened the document");
        } catch (PdfPasswordException expected) {
            // the viewer shows its password dialog on this exception
        }
        PdfDocument doc = core.openDocument(read(locked), "1234");
        assertEquals(2, core.getPageCount(doc));
        core.closeDocument(doc);
    }
}
