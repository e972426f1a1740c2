/*
 * Lists the entries of one directory and responds to taps on them. onCreateView builds the binding
 * with a horizontal path list, a vertical file list and a refresh layout, and reads the directory
 * from the "path" argument. onRefresh and string-tagged clicks rerun loadFiles, which reads and
 * classifies the directory on the calling thread and posts the result through a TaskRunner.
 * Tapping a folder item pushes a new instance of this fragment for that folder. Tapping a file
 * opens a database from "document.db"; PDFs and archives are then recorded and opened in a viewer
 * activity, and unrecognized files are offered to other apps through a chooser.
 */
package app.docviewer.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import app.runnables.ScreenRunnable;

import app.adapter.DocumentListAdapter;
import app.files.ModelFile;
import app.image.SortComparator;
import database.DatabaseHelper;
import databinding.FileBrowserBinding;
import app.tasks.TaskRunner;
import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance acts as the refresh listener and as the click and long-click listener, so every
 * callback shares the same binding and path.
 */
public class FileBrowserFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * The folder this fragment was created for, set once from the "path" argument in onCreateView
     * and reloaded by onRefresh. loadFiles takes its folder as a parameter and does not change
     * this field.
     */
    public String path;

    /**
     * Adapter for the horizontal path list, built in onCreateView.
     */
    public app.recycler.adapters.DocumentListAdapter folderAdapter;
    /**
     * Adapter for the vertical file list, built in onCreateView with this fragment passed in
     * twice.
     */
    public DocumentListAdapter fileAdapter;

    public final ArrayList items = new ArrayList<>();

    /**
     * Set in onCreateView; every method here that touches a view goes through it, so they must run
     * after onCreateView.
     */
    public FileBrowserBinding binding;

    /**
     * Swipe-to-refresh callback; it always reloads the fragment's own folder, not the folder a
     * string-tagged click loaded.
     */
    @Override
    public final void onRefresh() {
        loadFiles(path);
    }

    /**
     * Builds one FileItem per directory entry and posts the list, together with the path, as
     * TaskRunner(14, ...) on the path list view. A missing, unreadable or non-directory path, or a
     * null listFiles result, still posts an empty list, so the view always gets a result.
     */
    public final void loadFiles(final String path) {

        ArrayList fileItemList = new ArrayList();

        File file = new File(path);

        if (file.exists()) {

            if (file.isDirectory() && file.canRead()) {

                File[] fileArray = file.listFiles();

                if (fileArray != null) {

                    // Sorting happens before classification, so the items keep the order given by
                    // SortComparator(23).
                    Arrays.sort(fileArray, new SortComparator(23));

                    for (File fileValue : fileArray) {

                        String filePath = fileValue.getPath();

                        FileItem fileItem = new FileItem();

                        // A second File is built from the entry's path, and the name and absolute
                        // path are taken from it.
                        File innerFile = new File(filePath);

                        String name = innerFile.getName();

                        fileItem.name = name;

                        fileItem.path = innerFile.getAbsolutePath();

                        // The suffix checks are case-sensitive and run on the whole path, so
                        // "Report.PDF" matches none of them and falls through to type 4. Each
                        // match sets one code, and .jpg and .jpeg share 16.
                        if (innerFile.getPath().endsWith(".pdf")) {
                            fileItem.type = 5;

                        } else if (innerFile.getPath().endsWith(".xml")) {
                            fileItem.type = 6;

                        } else {
                            boolean isEndsWithXls = innerFile.getPath().endsWith(".xls");

                            if (isEndsWithXls) {
                                fileItem.type = 9;

                            } else if (innerFile.getPath().endsWith(".txt")) {
                                fileItem.type = 13;

                            } else if (innerFile.getPath().endsWith(".doc")) {
                                fileItem.type = 7;

                            } else if (innerFile.getPath().endsWith(".docx")) {
                                fileItem.type = 8;

                            } else if (innerFile.getPath().endsWith(".ppt")) {
                                fileItem.type = 10;

                            } else if (innerFile.getPath().endsWith(".pptx")) {
                                fileItem.type = 11;

                            } else {
                                if (innerFile.getPath().endsWith(".xlsx")) {

                                    fileItem.type = 12;

                                } else if (innerFile.getPath().endsWith(".mp4")) {

                                    fileItem.type = 14;

                                } else if (innerFile.getPath().endsWith(".mp3")) {
                                    fileItem.type = 15;

                                } else if (innerFile.getPath().endsWith(".jpg")) {

                                    fileItem.type = 16;

                                } else
                                    if (innerFile.getPath().endsWith(".jpeg")) {

                                    fileItem.type = 16;

                                } else if (innerFile.getPath().endsWith(".png")) {

                                    fileItem.type = 17;

                                } else {

                                    // Type 4 is the fallback for names that match no suffix above.
                                    // onClick treats it as a file to hand to another app.
                                    fileItem.type = 4;
                                }
                            }
                        }

                        // Folder status overrides the suffix code, so a folder named "scans.pdf"
                        // ends up as 1 or 2.
                        boolean isDirectory = innerFile.isDirectory();

                        if (!isDirectory) {
                            // Size is filled in only for files; for folders it stays 0.
                            fileItem.size = innerFile.length();

                            String typeValue = innerFile.getName();
                            // Without a dot, lastIndexOf returns -1 and substring(0) keeps the
                            // whole name, so "README" is compared as "readme". "backup.tar.GZ" is
                            // compared as "gz".
                            int lastindex = typeValue.lastIndexOf(".");
                            String lowerCaseExtension = typeValue.substring(lastindex + 1
                            ).toLowerCase();

                            // Checks the first 13 entries of FileTypes.archiveExtensions. A match
                            // replaces any suffix code with 3, and because the extension is
                            // lowercased first, "DATA.ZIP" also matches if "zip" is in that list.
                            for (int i = 0;
                                 i < 13; ++i) {

                                boolean equalsBoolean = lowerCaseExtension.equals(
                                        FileTypes.archiveExtensions[i]
                                );

                                if (equalsBoolean) {
                                    fileItem.type = 3;
                                    break;
                                }
                            }
                        } else {

                            fileItem.directory = true;

                            fileItem.type = 1;

                            // list() may return null, and then the folder keeps type 1 and
                            // childCount 0. An empty folder gives type 1; a folder with 3 entries
                            // gives type 2 and childCount 3.
                            String[] directoryList = innerFile.list();

                            if (directoryList != null && directoryList.length > 0) {

                                fileItem.childCount = directoryList.length;

                                fileItem.type = 2;
                            }
                        }

                        fileItemList.add(fileItem);
                    }
                }
            }
        }

        ((RecyclerView) binding.pathList).post(new TaskRunner(14,
                this, fileItemList, path));
    }

    /**
     * Runs after onCreateView has set binding, and posts ScreenRunnable(this, 4) to run on the
     * file list's message queue 100 ms later.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {

        super.onActivityCreated(bundle);

        Runnable runnable = new ScreenRunnable(this, 4);

        ((RecyclerView) binding.fileList).postDelayed(runnable, 100L);
    }

    /**
     * Dispatches on the view's tag. A String is a folder path loaded into this same fragment, a
     * FileItem opens its folder or file, and any other tag, null included, does nothing.
     */
    @Override
    public void onClick(View v) {

        Object tagObject = v.getTag();

        boolean isString = tagObject instanceof String;
        String path;
        if (isString) {

            tagObject = v.getTag();

            path = tagObject.toString();

            loadFiles(path);

        } else {
            boolean isFileItem = tagObject instanceof FileItem;

            if (isFileItem) {
                tagObject = v.getTag();

                FileItem fileItemValue = (FileItem) tagObject;

                boolean isDirectory = fileItemValue.directory;

                if (isDirectory) {
                    // The new fragment gets the "path" argument, which its onCreateView reads
                    // without a null check.
                    Fragment fragment = new FileBrowserFragment();
                    Bundle argumentsBundle = new Bundle();

                    path = fileItemValue.path;

                    argumentsBundle.putString("path", path);

                    fragment.setArguments(argumentsBundle);

                    Class<FileBrowserFragment> stringClass = FileBrowserFragment.class;

                    String tag = stringClass.getName();

                    FragmentActivity fragmentActivity = requireActivity();

                    FragmentManager fm = fragmentActivity.getSupportFragmentManager();

                    // With flags 0, this pops every back stack entry above the most recent entry
                    // named with this class name and keeps that entry itself. It returns true only
                    // if something was popped.
                    boolean fragmentPopped = fm.popBackStackImmediate(tag, 0);

                    // If nothing was popped and no fragment has this tag, the new fragment is
                    // added; otherwise it replaces what is in the container. Both paths push onto
                    // the back stack under the class name, which is the name the pop above looks
                    // for.
                    if (!fragmentPopped && (fm.findFragmentByTag(tag) == null)) {
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();

                        int containerId = 2131362857;
                        String tagValue = stringClass.getName();

                        fragmentTransaction.add(containerId, fragment, tagValue);

                        fragmentTransaction.setTransition(4099);

                        fragmentTransaction.addToBackStack(stringClass.getName());

                        boolean ordered = false;

                        // ordered is false, so commit() is used, and it throws
                        // IllegalStateException if the activity has already saved its state.
                        if (ordered) fragmentTransaction.commitAllowingStateLoss(); else fragmentTransaction.commit();

                    } else {
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();

                        int containerId = 2131362857;
                        String tagValue = stringClass.getName();

                        fragmentTransaction.replace(containerId, fragment, tagValue);

                        fragmentTransaction.setTransition(4099);

                        fragmentTransaction.addToBackStack(stringClass.getName());

                        boolean ordered = false;

                        if (ordered) fragmentTransaction.commitAllowingStateLoss(); else fragmentTransaction.commit();
                    }
                } else {
                    int type;

                    FragmentActivity activity = this.getActivity();

                    // For every file tap, a writable database from "document.db" is opened and
                    // attached to a RecentFilesWriter before the type is inspected.
                    RecentFilesWriter dbHelper =
                            new RecentFilesWriter(9, false);

                    String fileDocFilename = "document.db";

                    DatabaseHelper dbConfig = new DatabaseHelper(activity, fileDocFilename,
                            null, 1);

                    SQLiteDatabase db = dbConfig.getWritableDatabase();

                    dbHelper.database = db;

                    String nameValue;

                    type = fileItemValue.type;

                    if (type == 5) {
                        nameValue = fileItemValue.name;

                        String filePath = fileItemValue.path;

                        long fileSize = fileItemValue.size;

                        // Built with the display name in both name slots and "pdf" as the kind,
                        // then recorded before the viewer starts.
                        ModelFile modelFile =
                                new ModelFile(
                                        0,
                                        fileSize,
                                        0L,
                                        nameValue,
                                        nameValue,
                                        filePath,
                                        "pdf"
                                );

                        dbHelper.recordOpened(modelFile);

                        FragmentActivity activity2 = getActivity();
                        Intent pdfIntent =
                                new Intent(activity2, PDFViewActivity.class);

                        String fileValue = fileItemValue.path;
                        File file2 = new File(fileValue);
                        // Uri.fromFile gives a file: URI, which PDFViewActivity receives under the
                        // "external_document_request_uri" extra.
                        Uri uri = Uri.fromFile(file2);
                        String key = "external_document_request_uri";

                        pdfIntent.putExtra(key, uri);

                        this.startActivity(pdfIntent);
                        return;

                    } else {

                        // Archives are recorded with the kind "zip", and ZipActivity receives the
                        // raw path and the name as the "path" and "filename" extras.
                        if (type == 3) {
                            nameValue = fileItemValue.name;

                            String filePath = fileItemValue.path;

                            long fileSize = fileItemValue.size;

                            ModelFile modelFile = new ModelFile(0, fileSize, 0L, nameValue, nameValue, filePath, "zip");

                            dbHelper.recordOpened(modelFile);

                            FragmentActivity activity2 = this.getActivity();
                            Intent zipIntent = new Intent(activity2, ZipActivity.class);

                            String zipPath = fileItemValue.path;
                            zipIntent.putExtra("path", zipPath);

                            String textStr = fileItemValue.name;
                            zipIntent.putExtra("filename", textStr);

                            activity = this.getActivity();
                            activity.startActivity(zipIntent);
                            return;
                        }

                        // Types 14 to 17, and every code other than 4 that reaches this point, end
                        // without any further action. Only type 4 goes on to the chooser.
                        if (type != 14) {
                            if (type != 15) {
                                if (type != 16) {
                                    if (type != 17) {
                                        if (type == 4) {
                                            FragmentActivity currentActivity = getActivity();

                                            // Shows a toast from a string resource before handing
                                            // the file to another app.
                                            String message = getActivity().getString(2132017306);

                                            Toast.makeText(currentActivity, message,
                                                    Toast.LENGTH_SHORT).show();

                                            String fileValue = fileItemValue.path;

                                            File file2 = new File(fileValue);

                                            Uri uri = Uri.parse(fileValue);

                                            // The extension is the text after the last dot, so
                                            // "/sdcard/a.Wav" gives "Wav".
                                            int lastIndex = fileValue.lastIndexOf(".");
                                            int length = fileValue.length();
                                            CharSequence charSequence = fileValue.substring(lastIndex + 1, length);

                                            String extension = charSequence.toString();

                                            String mediaType;

                                            if (extension.equalsIgnoreCase("jpg")) {
                                                mediaType = "image/*";

                                            } else if (extension.equalsIgnoreCase("png")) {

                                                mediaType = "image/*";

                                            } else if (extension.equalsIgnoreCase("mp4")) {

                                                mediaType = "video/*";

                                            } else if (extension.equalsIgnoreCase("3gp")) {

                                                mediaType = "video/*";

                                            } else {

                                                if (extension.equalsIgnoreCase("wav")) {

                                                    mediaType = "audio/*";

                                                } else {
                                                    boolean mp3 = extension.equalsIgnoreCase("mp3");
                                                    if (mp3) {

                                                        mediaType = "audio/*";

                                                    } else {
                                                        mediaType = "";
                                                    }
                                                }
                                            }

                                            Intent chooserIntent = new Intent();

                                            String actionValue = "android.intent.action.VIEW";
                                            chooserIntent.setAction(actionValue);

                                            chooserIntent.setDataAndType(uri, mediaType);

                                            String title = "Share";
                                            // Wrapping the VIEW intent in a chooser titled "Share"
                                            // lets the user pick the receiving app on each tap.
                                            Intent chooserValue = Intent.createChooser(chooserIntent, title);
                                            startActivity(chooserValue);

                                            return;
                                        } else {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the three required children in order. The first one missing stops the chain while
     * id still holds its resource ID, so the exception names it; if the second list is missing,
     * for example, the message carries the resource name of 2131362861.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle bundle) {

        int layout = 2131558707;

        View view = inflater.inflate(layout, container, false);

        int id = 2131362860;
        View rvView = ViewFinder.findChildById(view, id);
        RecyclerView recyclerView = (RecyclerView) rvView;

        if (rvView != null) {
            id = 2131362861;
            rvView = ViewFinder.findChildById(view, id);
            RecyclerView recyclerView2 = (RecyclerView) rvView;

            if (rvView != null) {
                id = 2131362862;
                rvView = ViewFinder.findChildById(view, id);
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rvView;

                if (rvView != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new FileBrowserBinding(root,
                            recyclerView, recyclerView2, refreshLayout);

                    Bundle arguments = this.getArguments();

                    // getArguments() must be non-null and carry "path". The fragments that onClick
                    // creates always supply it.
                    String path = arguments.getString("path");
                    this.path = path;

                    // Orientation 0 makes the path list scroll horizontally; the file list set up
                    // below uses 1, which scrolls vertically.
                    getActivity();
                    ((RecyclerView) binding.pathList).setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));

                    FragmentActivity activity = this.getActivity();

                    // Adapter mode 6 with an empty secondary array. Its items field gets the
                    // activity and its context field gets this fragment.
                    app.recycler.adapters.DocumentListAdapter documentListAdapter =
                            new app.recycler.adapters.DocumentListAdapter(6);

                    documentListAdapter.secondary = new String[]{};
                    documentListAdapter.items = activity;
                    documentListAdapter.context = this;

                    folderAdapter = documentListAdapter;

                    ((RecyclerView) binding.pathList).setAdapter(documentListAdapter);

                    getActivity();
                    ((RecyclerView) binding.fileList).setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));

                    activity = this.getActivity();

                    // The file adapter receives the activity and this fragment in both listener
                    // positions.
                    DocumentListAdapter adapter = new DocumentListAdapter(activity,
                                    this, this);

                    fileAdapter = adapter;

                    ((RecyclerView) binding.fileList).setAdapter(adapter);

                    ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(this);
                    // The inflated root must be a RelativeLayout, because the binding and this
                    // return both cast it.
                    return (RelativeLayout) binding.root;
                }
            }
        }
        // Reached only when a lookup returned null; id identifies the lookup that failed.
        Resources resources = view.getResources();
        int idValue = id;
        Object value2 = resources.getResourceName(idValue);
        String message = "Missing required view with ID: ".concat((String) value2);

        throw new NullPointerException(message);
    }

    /**
     * Returning false leaves long clicks unconsumed.
     */
    @Override
    public final boolean onLongClick(View v) {

        boolean bool;

        return bool = false;
    }
}
