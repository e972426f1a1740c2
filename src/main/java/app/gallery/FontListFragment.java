/*
 * Shows a horizontal font list and a category spinner, and keeps both in step with LiveData
 * sources. onViewCreated fills the list from the file names in the app's "fonts" folder, or with
 * four placeholder entries when that folder is absent. It then creates FontAdapter and registers
 * three observers bound to the view lifecycle: favourites from the Room database, fonts from
 * ImageEffects.pendingLiveData and categories from ImageEffects.resultLiveData. The signature path
 * comes from the arguments, from ImageEffects.imagePath or from saved state. The host context must
 * implement StylePanelListener.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StylePanelListener;
import app.database.signature.SignatureDao;
import app.database.schema.AllDataDao;
import app.image.SpacingDecoration;
import app.imagefilter.ImageEffects;
import app.database.query.DaoQueryCallable;
import app.signature.ui.FontAdapter;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.Category;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.util.ArrayList;


public class FontListFragment extends Fragment {

    /**
     * Key used both for the fragment argument and for the saved-state bundle.
     */
    private static final String ARG_PARAM1 = "signature";
    public String signature;
    public StylePanelListener listener;
    public Context context;
    public FontAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * This one list instance is handed to FontAdapter, and it is cleared and refilled in place on
     * each onViewCreated.
     */
    public final ArrayList<Font> list = new ArrayList<>();
    /**
     * Replaced by CategoryObserver when categories arrive; the spinner's ArrayAdapter displays
     * this list.
     */
    public ArrayList<Category> categories = new ArrayList<>();

    /**
     * Requires adapter, which onViewCreated creates; called earlier, fontAdapter is null and
     * notifyDataSetChanged throws NullPointerException.
     */
    public void setCurrentSignature(String str) {
        Log.d("TAG 1", "updateCurrentSignature: " + str);
        FontAdapter fontAdapter = this.adapter;
        // The path goes into the static ImageEffects.imagePath, shared with every reader of that
        // field, and then every row of the adapter is rebound.
        ImageEffects.imagePath = str;
        fontAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the host implements StylePanelListener.
        this.listener = (StylePanelListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            signature = getArguments().getString(ARG_PARAM1);
        } else {
            // With no arguments, the fragment starts from whatever path ImageEffects.imagePath
            // holds at that moment.
            signature = ImageEffects.imagePath;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_signature_list, container, false);
    }

    /**
     * Saves the signature under the same key that onCreate reads from the arguments and
     * onViewStateRestored reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARG_PARAM1, signature);
    }


    @Override
    public void onResume() {
        super.onResume();
        com.bumptech.glide.d_2.getInt(getActivity(), 52, getString(R.string.preference_signature_font_size));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.fontRecyclerView);
        final ImageView backBtn = view.findViewById(R.id.btnBack);
        final TextView saveBtn = view.findViewById(R.id.btnSave);
        final Spinner spinner = view.findViewById(R.id.category);

        // Downloaded fonts are stored as files in the "fonts" folder
        list.clear();
        // Each file in this folder becomes one Font whose slug is the file name.
        File f = new File(context.getFilesDir(), "fonts");
        // When the folder is absent, the list gets four entries that all share one Font object
        // with slug "1", so the row still has items to show.
        if (!f.exists()) {
            Font signatureModelServer = new Font();
            signatureModelServer.setSlug("1");
            list.add(signatureModelServer);
            list.add(signatureModelServer);
            list.add(signatureModelServer);
            list.add(signatureModelServer);
        } else {
            // listFiles returns null when the path is not a readable directory, and the list then
            // stays empty.
            File[] files = f.listFiles();
            if (files != null) {
                for (File file : files) {
                    Font signatureModelServer = new Font();
                    signatureModelServer.setSlug(file.getName());
                    list.add(signatureModelServer);
                }
            }
        }

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new SpacingDecoration());

        WordRoomDatabase db = WordRoomDatabase.getInstance(getActivity());
        db.getWordDao();
        SignatureDao signatureDao = db.getSignatureDao();
        AllDataDao allDataDao = db.getAllDataDao();

        ((WordRoomDatabase_Impl) signatureDao.database).getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
        ((WordRoomDatabase_Impl) allDataDao.database).getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));

        // Only the favourites query is observed
        ((WordRoomDatabase_Impl) db.getFavDao().database).getInvalidationTracker().createLiveData(new String[]{"FavModel"}, false, new DaoQueryCallable(4))
                .observe(getViewLifecycleOwner(), new FontsObserver(this,0));


        // The adapter is created after the list is filled, so it starts with the file-based fonts.
        // pendingLiveData can later swap in its own list.
        adapter = new FontAdapter(list, this.listener, this.getActivity());
        this.recyclerView.setAdapter(this.adapter);
        // Called here because it needs adapter. It pushes the argument or onCreate signature into
        // ImageEffects.imagePath.
        setCurrentSignature(signature);
        // These observers are tied to getViewLifecycleOwner, so they stop when the view is
        // destroyed. The favourites observer is tied to it as well.
        ImageEffects.pendingLiveData.observe(getViewLifecycleOwner(), new FontsObserver(this, 1));


        // The spinner is captured so that CategoryObserver can fill it when categories arrive.
        ImageEffects.resultLiveData.observe(getViewLifecycleOwner(), new CategoryObserver(this, spinner));

        backBtn.setOnClickListener(new FontPanelCloseListener(this));

        saveBtn.setOnClickListener(new FontPickerClickListener(this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onViewCreated, so the restored value is stored here but reaches
            // ImageEffects.imagePath only on the next setCurrentSignature call.
            this.signature = savedInstanceState.getString(ARG_PARAM1);
        }

    }
}
