// Stand-in for the esafirm image picker (com.github.esafirm:android-image-picker), which no registry here serves: a
// list of the device's images (from the media store); tapping one returns it under "selectedImages".
package com.esafirm.imagepicker.features;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

public class ImagePickerActivity extends AppCompatActivity {
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final ArrayList<Image> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = new ArrayList<>();
        for (com.nguyenhoanglam.imagepicker.model.Image found
                : com.nguyenhoanglam.imagepicker.ui.imagepicker.MediaStoreImages.load(this)) {
            Image image = new Image(found.id, found.name, found.path);
            image.uriHolder = found.uri;
            images.add(image);
            names.add(found.name);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Image> chosen = new ArrayList<>();
                chosen.add(images.get(position));
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, chosen);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(list);
    }
}
