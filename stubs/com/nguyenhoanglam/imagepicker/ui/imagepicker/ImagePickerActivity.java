// Stand-in for the ImagePicker library (com.github.nguyenhoanglam:ImagePicker), which no registry here serves: a grid
// of the device's images (from the media store); tapping chooses up to Config.o0 of them, Done (or the one image
// when only one may be chosen) returns them under "ImagePickerImages".
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePickerActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "ImagePickerConfig";

    private Config config;
    private final ArrayList<Image> images = new ArrayList<>();
    private final ArrayList<Image> selected = new ArrayList<>();
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new Config();
        }
        if (config.w0 != null) {
            selected.addAll(config.w0);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(parseColor(config.a, Color.DKGRAY));
        titleView = new TextView(this);
        titleView.setTextColor(parseColor(config.c, Color.WHITE));
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setText(config.r0);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithImages();
            }
        });
        bar.addView(done);
        root.addView(bar);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        images.addAll(MediaStoreImages.load(this));
        grid.getAdapter().notifyDataSetChanged();
        updateTitle();
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private void updateTitle() {
        titleView.setText(selected.isEmpty() ? config.q0 : config.q0 + " (" + selected.size() + ")");
    }

    private int indexOfSelected(Image image) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).id == image.id) {
                return i;
            }
        }
        return -1;
    }

    void toggle(Image image, int position, RecyclerView.Adapter adapter) {
        int index = indexOfSelected(image);
        if (index >= 0) {
            selected.remove(index);
        } else if (config.o0 == 1) {
            selected.clear();
            selected.add(image);
            finishWithImages();
            return;
        } else if (selected.size() >= config.o0) {
            Toast.makeText(this, config.s0, Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(image);
        }
        adapter.notifyItemChanged(position);
        updateTitle();
    }

    void finishWithImages() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Config.EXTRA_IMAGES, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Image image = images.get(position);
            ImageView view = (ImageView) holder.itemView;
            Glide.with(view).load(image.uri).into(view);
            view.setContentDescription(image.name);
            boolean isSelected = indexOfSelected(image) >= 0;
            if (Build.VERSION.SDK_INT >= 23) {
                view.setForeground(isSelected ? new ColorDrawable(0x80000000) : null);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(image, holder.getBindingAdapterPosition(), GridAdapter.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
