package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.EditorListener;
import app.recycler.adapters.DocumentListAdapter;
import app.recycler.adapters.ReorderCallback;
import com.ixnetro.signaturemakerpros.R;
import editing.StickerViewListener;
import popup.PopupBinder;
import popup.PopupBuilder;

/**
 * The editor's sticker layers: binds the layers menu (one row a sticker, drag to reorder; the rows'
 * listeners reach the editor through this binder) and refreshes it when stickers come or go.
 */
public final class LayersMenuBinder implements PopupBinder, StickerViewListener {

    public final EditorView activity;
    public DocumentListAdapter layersAdapter;

    public LayersMenuBinder(EditorView activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(View contentView, PopupBuilder popup) {
        RecyclerView list = contentView.findViewById(R.id.rv_layers);
        list.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        layersAdapter = new DocumentListAdapter(activity.stickerView.stickers, activity.viewListener, 0);
        layersAdapter.secondary = new EditorListener(this, 0);
        list.setAdapter(layersAdapter);
        activity.recyclerHelper = new ItemTouchHelper(new ReorderCallback(layersAdapter));
        activity.recyclerHelper.attachToRecyclerView(list);
        // The open list follows the stickers that are added or removed while it shows.
        activity.stickerView.setOnStickerViewListener(this);
    }

    @Override
    public void onStickersChanged() {
        if (layersAdapter != null) {
            layersAdapter.notifyDataSetChanged();
        }
    }
}
