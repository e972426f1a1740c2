/*
 * Lists stored documents with their pages. onAttach obtains the database, and onCreateView, which
 * relies on that, reads the document rows with a blocking Room call, then looks up each document's
 * pages and builds Pair(pages, document) entries in the signatures list. That list backs a
 * MultiTypeAdapter on the RecyclerView, and a placeholder layout is shown instead when no
 * documents come back. The add button is wired to an ActionClickListener.
 */
package app.gallery;

import app.ui.actions.ActionClickListener;
import app.callbacks.CallbackDispatcher;
import app.data.db.AppHelpers;
import androidx.room.util.DBUtil;
import app.data.repo.DocumentDao;
import app.data.repo.DocumentEntity;
import app.data.repo.DocumentWithPages;
import app.data.repo.DocumentQuery;
import room.DaoQueryCallable;
import app.signature.ui.MultiTypeAdapter;
import kotlin.Pair;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.List;

public final class ScannedDocumentsFragment extends Fragment {
    public LinearLayout linearLayout;
    public AppDatabase database;
    public RecyclerView recyclerView;

    /**
     * Raw list of Pair(pages, document) entries; the adapter holds this same instance, so it is
     * cleared and refilled on every onCreateView.
     */
    public final ArrayList signatures = new ArrayList();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.database = AppHelpers.getDatabase(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            baseBundle.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_signature_list, viewGroup, false);

        List list2;
        DocumentDao documentDao = this.database.getDocumentDao();

        // performBlocking blocks the calling thread until the query finishes, so list2 is ready
        // before the views are configured.
        list2 = (List) DBUtil.performBlocking((AppDatabase_Impl) documentDao.target, true, false, new DaoQueryCallable(documentDao, 8));
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvDocuments);
        this.linearLayout = (LinearLayout) view.findViewById(R.id.llnoItem);

        // A null result shows the placeholder and leaves the list's visibility as the layout set
        // it.
        if (list2 == null) {
            LinearLayout linearLayout = this.linearLayout;
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty list shows the placeholder and hides the RecyclerView; otherwise the
            // reverse.
            if (list2.size() == 0) {
                LinearLayout linearLayout2 = this.linearLayout;
                linearLayout2.setVisibility(View.VISIBLE);
                View recyclerView = this.recyclerView;
                recyclerView.setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout3 = this.linearLayout;
                linearLayout3.setVisibility(View.GONE);
                View recyclerView2 = this.recyclerView;
                recyclerView2.setVisibility(View.VISIBLE);
            }
        }

        this.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        (this.recyclerView).setLayoutManager(linearLayoutManager);
        // Clearing matters because the fragment outlives its view: returning from the back stack
        // reruns onCreateView and would otherwise append every document a second time.
        ArrayList arrayList = this.signatures;
        arrayList.clear();
        if (list2 != null) {
            // Pair each document with its pages; documents without pages are skipped.
            for (Object next : list2) {

                DocumentEntity documentEntity = (DocumentEntity) next;

                DocumentDao signaturesDao = this.database.getDocumentDao();
                // One more blocking lookup per document, keyed by documentId; with three documents
                // that is one list query plus three page queries.
                DocumentWithPages documentWithPages = (DocumentWithPages) DBUtil.performBlocking((AppDatabase_Impl) signaturesDao.target, true, true, new DocumentQuery(signaturesDao, documentEntity.documentId, 0));

                Pair arrayList3 = null;

                // A document is skipped only when the lookup or its pages list is null; a non-null
                // empty pages list is still added.
                if (documentWithPages != null) {
                    List arrayList2 = documentWithPages.pages;

                    if (arrayList2 != null) {
                        arrayList3 = new Pair(arrayList2, documentEntity);
                    }
                }

                if (arrayList3 != null) {
                    arrayList.add(arrayList3);
                }

            }

        }

        RecyclerView rvDocuments = this.recyclerView;

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 23);

        // Create the adapter
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(2);

        multiTypeAdapter.items = new ArrayList();

        // The adapter shares the signatures instance rather than a copy, so later changes to that
        // list reach the adapter's items.
        multiTypeAdapter.items = this.signatures;

        multiTypeAdapter.source = callbackDispatcher;

        rvDocuments.setAdapter(multiTypeAdapter);

        // The add control must be a Button in the layout, or the cast below throws.
        View fragmentContainer = view.findViewById(R.id.btn_add_signature);

        ((Button) fragmentContainer).setOnClickListener(new ActionClickListener(this, 25));

        return view;

    }

}
