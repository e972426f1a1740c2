/*
 * Keeps the undo and redo history of page marks on an open PDF and writes the document to
 * filePath, or, in its pooled form, holds one byte buffer from a BufferPool. In the editing form,
 * recordChange pushes each new mark onto undoStack, undo notifies the mark's BoundsListener and
 * moves it to the buffer stack, and redo replays it through its AnnotationListener and records it
 * again. depth counts edits since the last save and drives the activity's unsaved-changes flag
 * when it moves between zero and nonzero. saveChanges needs filePath and saveActivity set
 * beforehand.
 */
package pdf.annotate;


import app.pdf.view.PdfFile;
import app.data.DataHolder;
import android.util.Log;

import com.google.android.material.appbar.MaterialToolbar;
import pool.BufferPool;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Tracks edits of a PDF and saves them. The fields are shared by two forms:
 * the editing form (view, activity and two stacks) and the pooled-buffer form.
 */
public final class PdfChangeTracker
        implements ChangesListener {
    /**
     * A BufferPool in the pooled form; in the editing form, the redo stack of undone PageMarks.
     */
    public final Object buffer;
    public final Object undoStack;
    /**
     * setHasChanges(true) is called as this leaves 0, and setHasChanges(false) when undo or a save
     * brings it back to 0.
     */
    public int depth;
    /**
     * Set by the first saveChanges that passes its null checks, so the "_d<n>" renaming runs at
     * most once per tracker.
     */
    public boolean saved;
    public Serializable filePath;
    public Object pdfView;
    /**
     * The editing activity in the editing form; the pooled form keeps the handed-out byte[] here
     * instead.
     */
    public Object pdfViewActivity;
    public Object saveActivity;

    public PdfChangeTracker(BufferPool pool, Object stack, boolean saved) {
        this.buffer = pool;
        this.undoStack = stack;
        this.saved = saved;
    }


    public PdfChangeTracker(PDFView view, PDFViewActivity activity) {
        saveActivity = null;
        this.pdfView = view;
        this.pdfViewActivity = activity;
        this.depth = 0;
        this.saved = false;
        this.undoStack = new Stack<>();
        this.buffer = new Stack<>();
    }


    public void saveChanges() {
        if (this.filePath == null) {
            return;
        }
        PDFViewActivity activity = (PDFViewActivity) this.saveActivity;
        if (activity == null) {
            return;
        }
        if (!saved) {
            if (DataHolder.getInstance(activity).isUriModified(activity.documentUri)) {
                DataHolder dataHolder = DataHolder.getInstance(activity);
                String pathUri = activity.getFileDisplayName(activity.documentUri);
                int i = 1;
                String newUri;
                // look for the first "_d<n>" name that is not stored yet
                while (true) {
                    // After 9,999 taken candidates the search stops with a "_d_z" name, which is
                    // not looked up in the table.
                    if (i >= 10000) {
                        if (TextUtils.isEmpty(pathUri) || !pathUri.toLowerCase().endsWith(".pdf")) {
                            newUri = pathUri + "_d_z";
                        } else {
                            String baseName = pathUri.substring(pathUri.lastIndexOf("/") + 1, pathUri.length() - 4);
                            newUri = baseName + "_d_z.pdf";
                        }
                        break;
                    }
                    // Example: "scan.pdf" gives "scan_d1.pdf", then "scan_d2.pdf" if that name is
                    // stored; a name without ".pdf", such as "notes", gives "notes_d1". For .pdf
                    // names, anything up to the last "/" is dropped.
                    newUri = pathUri + "_d" + i;
                    if (!TextUtils.isEmpty(pathUri) && pathUri.toLowerCase().endsWith(".pdf")) {
                        String baseName = pathUri.substring(pathUri.lastIndexOf("/") + 1, pathUri.length() - 4);
                        newUri = baseName + "_d" + i + ".pdf";
                    }
                    SQLiteDatabase database = (SQLiteDatabase) dataHolder.second;
                    String columns = DataHolder.joinColumns((String[]) dataHolder.first);
                    String name_check_query = "SELECT " + columns + " FROM Files WHERE _name = " + DatabaseUtils.sqlEscapeString(newUri);
                    Cursor cursor = database.rawQuery(name_check_query, null);
                    try {
                        if (cursor.getCount() > 0) {
                            i++;
                            cursor.close();
                            continue;
                        }
                        cursor.close();
                    } catch (Exception e) {
                        i++;
                        cursor.close();
                        continue;
                    }
                    break;
                }


                activity.documentName = newUri;
                activity.setTitleForEditing(false);
                MaterialToolbar titleBar = activity.toolbar;
                if (titleBar != null) {
                    titleBar.setTitle(activity.documentName);
                }


            }
            // Set even when DataHolder reported no modification, so the name lookup is not
            // repeated on later saves.
            this.saved = true;
        }
        Log.d("----5", "saveChanges: " + this.filePath);
        PDFView view = (PDFView) this.pdfView;
        PdfFile file = view.pdfFile;

        // The parent directory of filePath is created if it is missing; File.mkdir makes only that
        // last directory level.
        File file2 = new File(new File((String) this.filePath).getParent());

        boolean exists = file2.exists();
        if (!exists) {
            File file3 = new File(new File((String) this.filePath).getParent());
            file3.mkdir();
        }


        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < view.getPageCount(); i2++) {
            if (file.isPageChanged(i2)) {
                arrayList.add(i2);
            }
        }
        Serializable serializable = this.filePath;
        PdfFile pdfFile = view.pdfFile;
        pdfFile.pdfiumCore.saveDoc(pdfFile.pdfDocument, (String) serializable);
        // A save ends the edit history: the unsaved flag is cleared if edits were counted, and
        // both stacks are emptied, so undo and redo cannot cross a save.
        if (this.depth > 0) {
            ((PDFViewActivity) this.pdfViewActivity).setHasChanges(false);
        }
        this.depth = 0;
        ((Stack) this.undoStack).clear();
        ((Stack) this.buffer).clear();
    }

    /**
     * Pooled form: takes back the held buffer, or any other array at least as long, stores it in
     * slot 0 of the pool and drops the held reference. Null is ignored.
     */
    public void releaseBuffer(byte[] bytes) {
        if (bytes != null) {
            // in the pooled-buffer form this field holds the buffer handed out
            byte[] current = (byte[]) this.pdfViewActivity;
            // Example: while a 4096-byte buffer is held, a different 2048-byte array is rejected,
            // but the same array or any array of 4096 bytes or more is accepted.
            if (bytes != current && bytes.length < current.length) {
                throw new IllegalArgumentException("Trying to release buffer smaller than original");
            }
            this.pdfViewActivity = null;
            ((BufferPool) this.buffer).slots.set(0, bytes);
        }
    }

    /**
     * Takes back the newest edit: its mark's listener removes what the edit wrote, and the mark
     * waits on the redo stack (buffer). Returns false when there is nothing to undo.
     */
    public boolean undo() {
        Stack undo = (Stack) undoStack;
        if (undo.isEmpty()) {
            return false;
        }
        PageMark mark = (PageMark) undo.pop();
        mark.listener.onBoundsChanged(mark.bounds);
        ((Stack) buffer).push(mark);
        // Example: after two recordChange calls depth is 2; the first undo makes it 1, and the
        // second makes it 0 and clears the flag. With depth already 0, as after a save, it stays
        // 0.
        if (depth > 0 && --depth == 0) {
            ((PDFViewActivity) pdfViewActivity).setHasChanges(false);
        }
        return true;
    }

    /**
     * Makes the newest undone edit again, through its mark's callback, and puts it back for undo.
     * Returns false when nothing was undone.
     */
    public boolean redo() {
        Stack redo = (Stack) buffer;
        if (redo.isEmpty()) {
            return false;
        }
        PageMark mark = (PageMark) redo.pop();
        // An image mark replays with its imagePath, and a mark with overlay strokes replays with
        // its textInfo; otherwise the stored label and target are used.
        mark.callback.onAnnotationCreated(mark.bounds, mark.pageIndex,
                mark.imagePath != null ? mark.imagePath : mark.label,
                mark.textInfo != null ? mark.textInfo : mark.target);
        mark.callback.onFinished();
        // Puts the mark back on undoStack and raises depth, setting the unsaved flag again if
        // depth was 0.
        recordChange(mark);
        return true;
    }

    public void recordChange(PageMark mark) {
        // Only the step of depth from 0 to 1 calls setHasChanges(true); later edits just count up.
        if (depth == 0) {
            ((PDFViewActivity) pdfViewActivity).setHasChanges(true);
        }
        depth++;
        ((Stack) undoStack).push(mark);
    }

}
