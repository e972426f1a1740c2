/*
 * Lists every file under the app's external folder named by ImageEffects.appName, recursing into
 * subfolders. It sorts the paths, appends an "Empty" entry and shows them in a horizontal
 * RecyclerView through FileListAdapter in mode 1. It also relays a result: when onActivityResult
 * gets request code 10 with RESULT_OK, it passes the shared ImageEffects.processedBitmap to the
 * host's onImageChosen. onAttach stores the host as both context and SignatureListener, and must
 * run before onCreateView or onActivityResult reaches the listener; otherwise those calls throw.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.SignatureListener;
import app.imagefilter.ImageEffects;
import app.listener.FileListAdapter;
import app.listener.OptionClickListener;
import app.ui.actions.ActionClickListener;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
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
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import android.app.Activity;

public final class ImageListFragment extends Fragment {
    public static final int DEFAULT_REQUEST = 0;
    /**
     * Used as the request code that onActivityResult matches; 10 is the only code it acts on.
     */
    public final int spanCount = 10;
    public SignatureListener callback;
    public Context context;

    public Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_context");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, passes through with no effect beyond the
        // superclass call.
        if (requestCode == spanCount && resultCode == Activity.RESULT_OK) {
            SignatureListener signatureListener = callback;
            if (signatureListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onSignatureSelection");
                throw null;
            }
            // The bitmap is read from a static field on ImageEffects, not from the Intent. The
            // check throws if nothing has set that field by the time the result arrives.
            Bitmap bitmap = ImageEffects.processedBitmap;
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            signatureListener.onImageChosen(bitmap);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the host activity implements
        // SignatureListener.
        callback = (SignatureListener) context;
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
        View view = inflater.inflate(R.layout.image_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        TextView selectionButton = (TextView) view.findViewById(R.id.select);
        ((ImageView) view.findViewById(R.id.delete)).setOnClickListener(new ActionClickListener(this, 3));
        selectionButton.setOnClickListener(new OptionClickListener(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));

        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Objects.toString(dcimDir);

        // Returns null when external storage is unavailable. imagePaths then stays null, the
        // RecyclerView gets a null adapter and the strip stays empty.
        File externalFilesDir = requireContext().getExternalFilesDir(ImageEffects.appName);
        ArrayList<String> imagePaths = null;
        if (externalFilesDir != null) {
            imagePaths = new ArrayList<>();
            // If the folder is missing or is not a directory, imagePaths stays an empty list
            // without the "Empty" entry, so the adapter receives zero items.
            if (externalFilesDir.exists() && externalFilesDir.isDirectory()) {
                File[] files = externalFilesDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String path = file.getAbsolutePath();
                        if (file.isFile()) {
                            imagePaths.add(path);
                        } else {
                            // Subfolders are expanded through listImages, which recurses to any
                            // depth, so files such as sub/a.png and sub/deep/b.png join the list
                            // as absolute paths.
                            Intrinsics.checkNotNull(path);
                            ArrayList<String> nestedImages = listImages(path);
                            if (nestedImages.size() > 0) {
                                imagePaths.addAll(nestedImages);
                            }
                        }
                    }
                    // Sorting is lexicographic on absolute paths, so "/x/B.png" comes before
                    // "/x/a.png" because uppercase letters sort first. Nested files are
                    // interleaved with top-level files by their full path.
                    List sortedImages = kotlin.collections.CollectionsKt.sorted(imagePaths);
                    // sorted() returns a new list, so the original list is cleared and refilled;
                    // the same ArrayList instance then goes to the adapter.
                    imagePaths.clear();
                    imagePaths.addAll((Collection) sortedImages);
                }
                // Appended after sorting, so "Empty" always comes last whenever the folder exists,
                // even if it holds no files or listFiles returned null. The adapter receives it
                // like any other path string.
                imagePaths.add("Empty");
            }
        }

        FileListAdapter adapter = null;
        if (imagePaths != null) {
            SignatureListener signatureListener = callback;
            if (signatureListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onSignatureSelection");
                throw null;
            }
            adapter = new FileListAdapter(this, imagePaths, signatureListener, 1);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    // Collects the paths of all files below the given folder
    public static ArrayList listImages(String folderPath) {
        File folder = new File(folderPath);
        ArrayList images = new ArrayList<>();
        // A path that doesn't exist, or that names a plain file, yields an empty list, and so does
        // a folder whose listFiles returns null.
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    if (file.isFile()) {
                        images.add(path);
                    } else {
                        Intrinsics.checkNotNull(path);
                        // Each subfolder's paths are merged in the order listFiles returns them,
                        // which is unspecified; the caller sorts the combined list afterwards.
                        ArrayList<String> nestedImages = listImages(path);
                        if (nestedImages.size() > 0) {
                            images.addAll(nestedImages);
                        }
                    }
                }
            }
        }
        return images;
    }
}
