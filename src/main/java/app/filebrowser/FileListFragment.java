/*
 * Shows one category of scanned documents as a list with a search box and per-file actions.
 * newInstance stores the category, an integer 0 to 6, in the fragment arguments, and onCreate
 * reads it back. onCreateView then picks a tab title and the matching list, and copies entries
 * from the shared FileRepository.files into that list, filtered by extension. The list backs a
 * DocumentListAdapter, so the screen shows what FileRepository.files held when the view was built.
 * applyFilter swaps the adapter's items for search results, while openFile and showFileOptions act
 * on one selected file.
 */
package app.filebrowser;

import tabs.FileTab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.ModelFile;
import app.recycler.adapters.DocumentListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import stamp.BottomSheetShowListener;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class FileListFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the tab type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Per-category lists, recreated in every onCreateView and null before it. For tab types 0 to 6
     * only the list matching tabType receives entries and the others stay empty.
     */
    public ArrayList<ModelFile> allFiles;
    public ArrayList<ModelFile> pdfFiles;
    public ArrayList<ModelFile> pptFiles;
    public ArrayList<ModelFile> wordFiles;
    public ArrayList<ModelFile> excelFiles;
    public ArrayList<ModelFile> textFiles;
    public ArrayList<ModelFile>  zipFiles;
    /**
     * Copy of the adapter's items, taken at the end of onCreateView after the category list has
     * been filled; applyFilter does not change it.
     */
    public final ArrayList<ModelFile> shownFiles = new ArrayList<>();
    public RecyclerView recyclerView;
    public DocumentListAdapter adapter;
    public ProgressBar progressBar;
    public SearchView searchView;
    public FileTab tab;
    /**
     * Category index 0 to 6 (All Files, Pdf, PPT, Word, Excel, Text, Zip), in the same order as
     * the pages of FileTabsAdapter; it stays 0 when no arguments are set.
     */
    public int tabType;

    /**
     * Passes the type through arguments rather than a constructor argument, so the framework can
     * recreate the fragment with the same category.
     */
    public static FileListFragment newInstance(int tabType) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putInt(FileListFragment.ARG_PARAM1, tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filters this tab's full category list by name and shows the result. Because the source is
     * the full list rather than adapter.items, every query starts again from all files. If nothing
     * matches, or tabType is outside 0 to 6, the method returns early and the adapter keeps what
     * it showed before. For example, searching "xyz" with no match leaves the previous results on
     * screen.
     */
    public static void applyFilter(FileListFragment contentListFragment, String query) {
        ArrayList<ModelFile> filteredFiles = new ArrayList<>();
        int i = contentListFragment.tabType;
        if (i == 0) {
            filteredFiles = filterByName(query, contentListFragment.allFiles);
        } else if (i == 1) {
            filteredFiles = filterByName(query, contentListFragment.pdfFiles);
        } else if (i == 2) {
            filteredFiles = filterByName(query, contentListFragment.pptFiles);
        } else if (i == 3) {
            filteredFiles = filterByName(query, contentListFragment.wordFiles);
        } else if (i == 4) {
            filteredFiles = filterByName(query, contentListFragment.excelFiles);
        } else if (i == 5) {
            filteredFiles = filterByName(query, contentListFragment.textFiles);
        } else if (i == 6) {
            filteredFiles = filterByName(query, contentListFragment.zipFiles);
        }
        if (filteredFiles.isEmpty()) {
            return;
        }
        DocumentListAdapter adapter = contentListFragment.adapter;
        // Replacing the reference and calling notifyDataSetChanged redraws the whole list; the
        // category list itself is left as it was.
        adapter.items = filteredFiles;
        adapter.notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on displayName that keeps the source order. An empty search
     * keeps every file, since every string contains the empty string. Example: "Rep" keeps "annual
     * report.pdf" because the lowercased name contains "rep".
     */
    public static ArrayList<ModelFile> filterByName(String search, ArrayList<ModelFile> referenceList) {
        ArrayList<ModelFile> list = new ArrayList<>();
        Iterator<ModelFile> it = referenceList.iterator();
        while (it.hasNext()) {
            ModelFile docFile = it.next();
            if (docFile.displayName.toLowerCase().contains(search.toLowerCase())) {
                list.add(docFile);
            }
        }
        return list;
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Runs before onCreateView, which depends on tabType for the title, the backing list
            // and the filter.
            this.tabType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(2131558680, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(2131364025);
        this.progressBar = (ProgressBar) inflate.findViewById(2131363949);
        this.searchView = (SearchView) inflate.findViewById(2131364352);
        // The list stays hidden and the progress bar visible while the category list is being
        // filled below.
        this.recyclerView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        // The title set here drives the extension filter further down, so it must match the
        // strings compared there. A tabType outside 0 to 6 leaves tab unset.
        if (this.tabType == 0) {
            this.tab = new FileTab("All Files", 1);
        } else if (this.tabType == 1) {
            this.tab = new FileTab("Pdf", 1);
        } else if (this.tabType == 2) {
            this.tab = new FileTab("PPT", 1);
        } else if (this.tabType == 3) {
            this.tab = new FileTab("Word", 1);
        } else if (this.tabType == 4) {
            this.tab = new FileTab("Excel", 1);
        } else if (this.tabType == 5) {
            this.tab = new FileTab("Text", 1);
        } else if (this.tabType == 6) {
            this.tab = new FileTab("Zip", 1);
        }
        // Fresh lists on each view creation, so coming back to this page does not duplicate
        // entries.
        this.allFiles = new ArrayList<>();
        this.wordFiles = new ArrayList<>();
        this.pdfFiles = new ArrayList<>();
        this.pptFiles = new ArrayList<>();
        this.excelFiles = new ArrayList<>();
        this.textFiles = new ArrayList<>();
        this.zipFiles = new ArrayList<>();
        getActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Chooses the list that backs the adapter for this tabType; any other value falls back to
        // allFiles.
        if (this.tabType == 0) {
            this.adapter = new DocumentListAdapter(getActivity(), this.allFiles, new FileListCallbacks(this));
        } else if (this.tabType == 3) {
            this.adapter = new DocumentListAdapter(getActivity(), this.wordFiles, new FileListCallbacks(this));
        } else if (this.tabType == 1) {
            this.adapter = new DocumentListAdapter(getActivity(), this.pdfFiles, new FileListCallbacks(this));
        } else if (this.tabType == 4) {
            this.adapter = new DocumentListAdapter(getActivity(), this.excelFiles, new FileListCallbacks(this));
        } else if (this.tabType == 5) {
            this.adapter = new DocumentListAdapter(getActivity(), this.textFiles, new FileListCallbacks(this));
        } else if (this.tabType == 2) {
            this.adapter = new DocumentListAdapter(getActivity(), this.pptFiles, new FileListCallbacks(this));
        } else if (this.tabType == 6) {
            this.adapter = new DocumentListAdapter(getActivity(), this.zipFiles, new FileListCallbacks(this));
        } else {
            this.adapter = new DocumentListAdapter(getActivity(), this.allFiles, new FileListCallbacks(this));
        }
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnItemTouchListener(new NoOpTouchListener());
        // The hint is passed as HTML so it can be coloured. The search listener and the adapter
        // callbacks are both FileListCallbacks instances bound to this fragment.
        this.searchView.setQueryHint(Html.fromHtml("<font color = #03A9F4>Search Here</font>"));
        this.searchView.setOnQueryTextListener(new FileListCallbacks(this));
        this.allFiles.clear();
        // All Files copies every scanned entry unfiltered, keeping the scan's newest-first order;
        // the scan has already limited entries to the extensions FileScanTask queries.
        if (((String) this.tab.title).equalsIgnoreCase("All Files")) {
            this.allFiles.addAll(FileRepository.files);
        } else {
            // Only the files that match the tab's type are collected
            Iterator<ModelFile> it = FileRepository.files.iterator();
            while (it.hasNext()) {
                ModelFile next = it.next();
                String path = next.path;
                // The extension is the text after the last dot. Without a dot, lastIndexOf gives
                // -1 and the whole path is used. Example: "/docs/Report.DOCX" gives "DOCX", which
                // equalsIgnoreCase accepts as docx.
                int lastIndexOf = path.lastIndexOf(".");

                String extension = path.substring(lastIndexOf + 1);

                // Scanned types such as .odt, .xps or .ppsx match none of these per-tab branches,
                // so they appear only under All Files.
                if (((String) this.tab.title).equalsIgnoreCase("Word")) {
                    if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
                        this.wordFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Pdf")) {
                    if (extension.equalsIgnoreCase("pdf")) {
                        this.pdfFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("PPT")) {
                    if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
                        this.pptFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Excel")) {
                    if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                        this.excelFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("CSV")) {
                    if (extension.equalsIgnoreCase("csv")) {
                        this.allFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Text")) {
                    if (extension.equalsIgnoreCase("txt")) {
                        this.textFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Zip")) {
                    if (extension.equalsIgnoreCase("zip")) {
                        this.zipFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Rar")) {
                    if (extension.equalsIgnoreCase("rar")) {
                        this.allFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Rtf")) {
                    if (extension.equalsIgnoreCase("rtf")) {
                        this.allFiles.add(next);
                    }
                } else if (((String) this.tab.title).equalsIgnoreCase("Favourite Files")) {
                    // Favourite files are not collected here
                } else if ("USER123".equalsIgnoreCase(new File(next.path).getParent())) {
                    this.allFiles.add(next);
                }
            }
        }
        // Refilled from adapter.items only now, after the category list is complete.
        shownFiles.clear();
        shownFiles.addAll((ArrayList<ModelFile>) adapter.items);
        // All filling happens inline in this method, so the list is shown before the view is
        // returned.
        this.progressBar.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        return inflate;
    }

    /**
     * Routes a file to a viewer by its extension, compared without case. pdf gets a file URI
     * extra, and zip or rar get the path and title. Every other extension except rtf and csv goes
     * to DocumentReadActivity with path, title and list position, which includes an empty
     * extension.
     */
    public final void openFile(String file_extn, int position, ModelFile docFile) {
        Intent intent;
        if (file_extn.equalsIgnoreCase("pdf")) {

                    Intent openAndEditPdf = new Intent(getActivity(), PDFViewActivity.class);
                    openAndEditPdf.putExtra("external_document_request_uri", Uri.fromFile(new File(docFile.path)));
                    startActivity(openAndEditPdf);

        } else if (file_extn.equalsIgnoreCase("zip") || file_extn.equalsIgnoreCase("rar")) {
                    intent = new Intent(getActivity(), ZipActivity.class);
                    intent.putExtra("path", docFile.path);
                    intent.putExtra("filename", docFile.title);
                    startActivity(intent);

        } else if (file_extn.equalsIgnoreCase("rtf") || file_extn.equalsIgnoreCase("csv")) {
                    // rtf and csv files are not opened
                    return;

        } else {
            intent = new Intent(getActivity(), DocumentReadActivity.class);
            intent.putExtra("path", docFile.path);
            intent.putExtra("filename", docFile.title);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Builds a bottom sheet of actions for one file. Each row is looked up by ID and wired only
     * when found, so a layout without a row simply lacks that action. The share and delete rows
     * both use FileActionClickListener, told apart by a final 0 or 1. The two open and details
     * rows use ItemMenuClickListener with 0 and 1; the first gets the activity and the second the
     * file, and every listener receives the dialog.
     */
    public final void showFileOptions(final ModelFile docFile, final int position, FragmentActivity fragmentActivity) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragmentActivity);
        bottomSheetDialog.setContentView(2131558669);
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(1));

        TextView title = (TextView) bottomSheetDialog.findViewById(2131364760);
        LinearLayout viewDetails = (LinearLayout) bottomSheetDialog.findViewById(2131363291);
        LinearLayout deleteDocument = (LinearLayout) bottomSheetDialog.findViewById(2131363289);
        LinearLayout openAsDocument = (LinearLayout) bottomSheetDialog.findViewById(2131363288);
        LinearLayout openAsDocumentForOpenAs = (LinearLayout) bottomSheetDialog.findViewById(2131363293);
        LinearLayout shareDocument = (LinearLayout) bottomSheetDialog.findViewById(2131363294);

        if (title != null) {
            title.setText(docFile.title);
        }

        if (shareDocument != null) {
            shareDocument.setOnClickListener(new FileActionClickListener(this, docFile, bottomSheetDialog, 0));
        }
        if (deleteDocument != null) {
            deleteDocument.setOnClickListener(new FileActionClickListener(this, docFile, bottomSheetDialog, 1));
        }
        if (openAsDocument != null) {
            openAsDocument.setOnClickListener(new ItemMenuClickListener(this, fragmentActivity, position, bottomSheetDialog, 0));
        }
        if (viewDetails != null) {
            viewDetails.setOnClickListener(new ItemMenuClickListener(this, docFile, position, bottomSheetDialog, 1));
        }
        bottomSheetDialog.show();
    }
}
