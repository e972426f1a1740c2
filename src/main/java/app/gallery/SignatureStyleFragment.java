/*
 * Lets the user style the signature and choose a background image, and reports both to the host
 * through StylePanelListener. newInstance puts a flag in the arguments, which onCreate reads into
 * hideExtras and which later hides the image row. onCreateView sets up the type spinner, and
 * onViewCreated adds the colour listener, the click listeners and a rainbow colour strip.
 * onActivityCreated then gives that strip its layout. A picked image comes back in
 * onActivityResult, which checks the file size before decoding a Bitmap.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StylePanelListener;
import app.config.TypeSwitchingHandler;
import app.data.StyleColorListener;
import app.recycler.adapters.DocumentListAdapter;
import app.image.SpacingDecoration;
import app.signature.ui.MultiTypeAdapter;
import app.widgets.HandlerHost;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.R;

import java.io.IOException;


/**
 * Style panel for the signature text. It holds a font type spinner, a colour picker, a rainbow
 * colour strip and an image picker, and reports results to the host through StylePanelListener.
 */
public class SignatureStyleFragment extends Fragment {
    public Context context;

    public StylePanelListener listener;
    public RecyclerView recyclerView;
    public RecyclerView fontList;
    /**
     * Read from the argument flag. When true, it hides infoLayout, the row whose clicks go to
     * BackgroundImageClickListener.
     */
    public boolean hideExtras = false;
    /**
     * Optional. When it is set before onCreateView, its handler is replaced with a
     * TypeSwitchingHandler of kind 4 for this fragment.
     */
    public HandlerHost handlerHost = null;
    /** The gradient list the type spinner shows (MultiSelectListener kind 0). */
    public DocumentListAdapter callback;
    /**
     * The request code that onActivityResult matches; a result with any other code is ignored.
     */
    public final int imageRequestCode = 200;

    /**
     * The Boolean is unboxed by putBoolean, so it must not be null. onCreate reads it back under
     * the same "ARG_PARAM1" key.
     */
    public static SignatureStyleFragment newInstance(Boolean str) {
        SignatureStyleFragment fragment = new SignatureStyleFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARG_PARAM1", str);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recyclerView is assigned in onViewCreated, which runs before onActivityCreated, so it is
        // already set here.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new SpacingDecoration());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        super.onActivityResult(requestCode, resultCode, data);
        long fileSize = 0;
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Look up the picked image's size before decoding it
            String[] projection = {OpenableColumns.SIZE};
            // A null or empty cursor leaves fileSize at 0, and such an image passes the size check
            // below.
            Cursor cursor = this.context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                int sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                if (cursor.moveToFirst()) {
                    fileSize = cursor.getLong(sizeIndex);
                }
                cursor.close();
            }
            Log.e("TAG", "onActivityResult: " + fileSize);
            // The limit is 800,000 bytes. A 900,000-byte image is rejected with a toast, while one
            // of exactly 800,000 bytes is decoded.
            if (fileSize > 800 * 1000) {
                Toast.makeText(this.context, "Please select small size image !", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Decodes the full image from its content Uri. Only a bitmap that decodes
                    // reaches the listener.
                    bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), data.getData());
                    this.listener.onBackgroundImageSelected(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On IOException the listener is not called and the user is shown a message.
                    bitmap = null;
                    Toast.makeText(this.context, "Unable to load image !", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement StylePanelListener, or this cast throws ClassCastException.
        this.listener = (StylePanelListener) context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("signature");
        }
        if (getArguments() != null) {
            // Without arguments hideExtras stays false, so the image row is shown.
            hideExtras = getArguments().getBoolean("ARG_PARAM1");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_style, container, false);
        Spinner fontTypeSpinner = view.findViewById(R.id.spinnerFontType);
        // Positions are 0 Solid, 1 Gradient and 2 Multi Color; MultiSelectListener kind 0 receives
        // these positions together with this fragment and the colour view.
        String[] fontTypes = new String[]{"Solid", "Gradient", "Multi Color"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, fontTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontTypeSpinner.setAdapter(adapter);
        // fontList and recyclerView, which onViewCreated sets, both point to the view with id
        // fontRecyclerView.
        fontList = view.findViewById(R.id.fontRecyclerView);
        ColorView selectedColor = view.findViewById(R.id.selectedColor);
        // This is the same colour view that onViewCreated looks up again to attach
        // StyleColorListener.
        fontTypeSpinner.setOnItemSelectedListener(new MultiSelectListener(0, this, selectedColor));
        if (handlerHost != null) {
            handlerHost.handler = new TypeSwitchingHandler(this, 4);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        com.bumptech.glide.d_2.getInt(getActivity(), 52, getString(R.string.preference_signature_font_size));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.fontRecyclerView);
        ImageView btnBack = view.findViewById(R.id.btnBack);
        ColorView selectedColor = view.findViewById(R.id.selectedColor);
        selectedColor.setColorViewListener(new StyleColorListener(14, this, selectedColor, false));
        LinearLayout infoLayout = view.findViewById(R.id.infoLayout);


        if (hideExtras) {
            infoLayout.setVisibility(View.GONE);
        }

        // The listener is attached even when the row is hidden, but a GONE view receives no
        // clicks.
        infoLayout.setOnClickListener(new BackgroundImageClickListener(this));
        btnBack.setOnClickListener(new ActivityResetClickListener(this));

        // Colours come from the rainbow array resource and become the adapter's source.
        int[] colors = getResources().getIntArray(R.array.rainbow);


        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        // For MultiTypeAdapter kind 0, items carries the host's StylePanelListener rather than
        // data, and both fields are set before the adapter is attached.
        adapter.items = this.listener;
        adapter.source = colors;
        this.recyclerView.setAdapter(adapter);
    }


}
