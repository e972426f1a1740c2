package app.doc2pdf;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import app.runnables.ActivityRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.docviewer.ui.FileBrowserFragment;
import app.documents.ui.FileListAdapter;
import app.documents.ui.GalleryFileListAdapter;

import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import net.lingala.zip4j.ZipFile;

import android.net.Uri;

import app.imaging.ImageFileUtils;
import app.scanner.PageRecord;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.SelectedPicturesActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import app.recycler.adapters.DocumentListAdapter;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Background jobs of several screens in one task; {@code kind} picks the job.
 * Kind 0 (ZipActivity, archive path): extracts the archive into the app's cache and lists it in a folder browser.
 * Kinds 1 (FileListAdapter) and 2 (GalleryFileListAdapter), with an image file: writes the image as a one-page PDF
 * beside it and refreshes the list.
 * Kind 4 (TakePicturesActivity, a capture file): copies the capture into the project folder as a numbered picture
 * with its filter thumbnails (ImageFileUtils.saveImageFromPath), removes the temporary capture and shows the new
 * picture as the screen's thumbnail. Kind 5 (TakePicturesActivity, picked image Uris): adds each picture to the
 * project the same way, then refreshes the thumbnail and count.
 * Kind 6 (SelectedPicturesActivity): lists the project's pictures (its folder's .jpg files, by name) and shows them
 * in the screen's grid (DocumentListAdapter type 2: numbered pictures and an add slot).
 */
public final class ScreenBackgroundTask extends AsyncTask<Object, Void, Object> {
    /** Container of ZipActivity's layout that shows the extracted folder. */
    public static final int ZIP_CONTAINER_ID = 2131362857;

    public final int kind;
    /** The screen or adapter the job reports to. */
    public final Object owner;
    /** The job's input: the archive path or the image file. */
    public final Object input;

    public ScreenBackgroundTask(ZipActivity activity, String path) {
        this.kind = 0;
        this.owner = activity;
        this.input = path;
    }

    public ScreenBackgroundTask(FileListAdapter adapter, File file, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.input = file;
    }

    public ScreenBackgroundTask(GalleryFileListAdapter adapter, File file, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.input = file;
    }

    public ScreenBackgroundTask(TakePicturesActivity activity, Object input, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.input = input;
    }

    public ScreenBackgroundTask(SelectedPicturesActivity activity) {
        this.kind = 6;
        this.owner = activity;
        this.input = activity.projectUuid;
    }

    @Override
    protected Object doInBackground(Object... params) {
        switch (kind) {
            case 0:
                return extractArchive((ZipActivity) owner, (String) input);
            case 1:
                return imageToPdf((File) input);
            case 2:
                return imageToPdf((File) input);
            case 4: {
                TakePicturesActivity activity = (TakePicturesActivity) owner;
                File capture = (File) input;
                File saved = ImageFileUtils.saveImageFromPath(capture.getPath(), activity.projectUuid, activity.captureCount, activity);
                capture.delete();
                return saved;
            }
            case 5: {
                TakePicturesActivity activity = (TakePicturesActivity) owner;
                int number = activity.imageCount;
                for (Object uri : (List) input) {
                    number++;
                    try (InputStream stream = activity.getContentResolver().openInputStream((Uri) uri)) {
                        ImageFileUtils.saveImageFromStream(stream, activity.projectUuid, number, activity);
                    } catch (Exception e) {
                        Log.e("ScreenBackgroundTask", "cannot add " + uri, e);
                    }
                }
                return null;
            }
            case 6:
                return listPictures((SelectedPicturesActivity) owner, (String) input);
            default:
                return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 0: {
                ZipActivity activity = (ZipActivity) owner;
                if (activity.swipeRefreshLayout != null) {
                    activity.swipeRefreshLayout.setRefreshing(false);
                }
                if (result == null) {
                    activity.runOnUiThread(new ActivityRunnable(this, 18));
                    return;
                }
                showFolder(activity, (File) result);
                return;
            }
            case 1: {
                FileListAdapter adapter = (FileListAdapter) owner;
                Context context = (Context) adapter.context;
                if (result == null) {
                    Toast.makeText(context, "Unable to save as PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
                File pdf = (File) result;
                Toast.makeText(context, "Saved as PDF: " + pdf.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                adapter.files.add(0, pdf);
                if (adapter.allFiles != adapter.files) {
                    adapter.allFiles.add(0, pdf);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                GalleryFileListAdapter adapter = (GalleryFileListAdapter) owner;
                if (result == null) {
                    Toast.makeText(adapter.context, "Unable to save as PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
                File pdf = (File) result;
                Toast.makeText(adapter.context, "Saved as PDF: " + pdf.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                adapter.callback.refreshList();
                return;
            }
            case 4:
            case 5: {
                TakePicturesActivity activity = (TakePicturesActivity) owner;
                if (!activity.isFinishing()) {
                    activity.refreshThumbnail((File) result);
                }
                return;
            }
            case 6: {
                SelectedPicturesActivity activity = (SelectedPicturesActivity) owner;
                if (activity.isFinishing()) {
                    return;
                }
                activity.files = (File[]) result;
                // The grid's rows (DocumentListAdapter type 2): one numbered picture a file, then a
                // record without a path, the slot that asks the camera screen for another picture.
                java.util.ArrayList<PageRecord> pages = new java.util.ArrayList<>();
                for (File picture : activity.files) {
                    PageRecord page = new PageRecord();
                    page.path = picture.getAbsolutePath();
                    pages.add(page);
                }
                pages.add(new PageRecord());
                activity.adapter = new DocumentListAdapter(activity, pages, 2);
                activity.recyclerView.setAdapter(activity.adapter);
                return;
            }
            default:
        }
    }

    /** The project folder's .jpg pictures sorted by name (the numbered captures); empty when there are none. */
    static File[] listPictures(Activity activity, String projectUuid) {
        File[] files = new File(ImageFileUtils.getCacheFilePath(activity, projectUuid)).listFiles(
                file -> file.isFile() && file.getName().contains(".jpg"));
        if (files == null) {
            return new File[0];
        }
        ImageFileUtils.sortFilesByName(files);
        return files;
    }

    /** Extracts a zip archive into cacheDir/unzipped/NAME, replacing an earlier extraction; null when it fails. */
    static File extractArchive(Activity activity, String path) {
        File archive = new File(path);
        if (!archive.isFile()) {
            return null;
        }
        String name = archive.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(new File(activity.getCacheDir(), "unzipped"), dot > 0 ? name.substring(0, dot) : name);
        try (ZipFile zipFile = new ZipFile(archive)) {
            if (!zipFile.isValidZipFile() || zipFile.isEncrypted()) {
                return null;
            }
            deleteTree(target);
            if (!target.mkdirs() && !target.isDirectory()) {
                return null;
            }
            zipFile.extractAll(target.getAbsolutePath());
            return target;
        } catch (Exception e) {
            Log.e("ScreenBackgroundTask", "cannot open " + path, e);
            return null;
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Shows the extracted folder in a FileBrowserFragment in ZipActivity's container. */
    private static void showFolder(FragmentActivity activity, File folder) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FileBrowserFragment fragment = new FileBrowserFragment();
        Bundle arguments = new Bundle();
        arguments.putString("path", folder.getAbsolutePath());
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(ZIP_CONTAINER_ID, fragment, FileBrowserFragment.class.getName())
                .commit();
    }

    /** Writes the image as a one-page PDF of its own size beside it (NAME.pdf); null when it fails. */
    static File imageToPdf(File image) {
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        File pdf = new File(image.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".pdf");
        try (OutputStream out = new FileOutputStream(pdf)) {
            Image picture = Image.getInstance(image.getAbsolutePath());
            Document document = new Document(new Rectangle(picture.getWidth(), picture.getHeight()), 0, 0, 0, 0);
            PdfWriter.getInstance(document, out);
            document.open();
            picture.setAbsolutePosition(0, 0);
            document.add(picture);
            document.close();
            return pdf;
        } catch (Exception e) {
            Log.e("ScreenBackgroundTask", "cannot write " + pdf, e);
            pdf.delete();
            return null;
        }
    }
}
