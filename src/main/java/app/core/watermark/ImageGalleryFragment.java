/*
 * Shows a horizontal strip of bitmaps: every file in the signature folder, decoded in sorted-path
 * order, followed by the preset thumbnails, all handed to a FileListAdapter in mode 2 with the
 * host as SignatureListener. onAttach must run before onCreateView, because it stores the host
 * context and casts the host to SignatureListener. Both requireContext and the adapter setup throw
 * if those fields are still unset. The delete icon and the select label get listeners built with
 * fixed mode numbers, 5 and 2.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.SignatureListener;
import app.image.FilterPresets;
import app.imagefilter.ImageEffects;
import app.listener.FileListAdapter;
import app.listener.OptionClickListener;
import app.ui.actions.ActionClickListener;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.util.ArrayList;

public final class ImageGalleryFragment extends Fragment {
    public static final int DEFAULT_REQUEST = 0;
    public SignatureListener callback;
    public Context context;

    public ImageGalleryFragment() {}

    /**
     * Returns the context saved by onAttach, not the platform's own. Before onAttach has run it
     * throws an uninitialized-property exception instead of returning null.
     */
    public Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_context");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity implements
        // SignatureListener, so every activity that hosts this fragment must implement it.
        this.callback = (SignatureListener) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("param1");
            String string2 = arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.gallery_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        TextView selectionButton = (TextView) view.findViewById(R.id.select);
        ((ImageView) view.findViewById(R.id.delete)).setOnClickListener(new ActionClickListener(this, 5));
        selectionButton.setOnClickListener(new OptionClickListener(2));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not laid out
        // in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        File sigDir = getActivity().getExternalFilesDir(ImageEffects.signatureFolderName);
        // getExternalFilesDir returns null when external storage is unavailable, and listFiles
        // returns null on an I/O error; each checkNotNull throws in that case.
        Intrinsics.checkNotNull(sigDir);
        File[] files = sigDir.listFiles();
        Intrinsics.checkNotNull(files);
        // File compares by path, so signatures appear in name order, for example a.png before
        // b.png.
        java.util.Arrays.sort(files);
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (File file : files) {
            // decodeFile returns null for a file it cannot decode. That null is still added, so
            // each bitmap's position matches its file's position in the sorted array.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            bitmaps.add(bitmap);
        }
        System.gc();
        try {
            // Any exception while loading thumbnails is logged, and the list then holds only
            // the signature bitmaps.
            bitmaps.addAll(FilterPresets.loadThumbnails(requireContext()));
        } catch (Exception e) {
            Log.e("ImageGalleryFragment", "Failed to load preset thumbnails", e);
        }
        SignatureListener signatureListener = callback;
        if (signatureListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSignatureSelection");
            throw null;
        }
        // Signature bitmaps come first and preset thumbnails after them, so any position below the
        // signature file count refers to a saved signature.
        FileListAdapter adapter = new FileListAdapter(this, bitmaps, signatureListener, 2);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public ImageGalleryFragment(int ignored) {}
}
