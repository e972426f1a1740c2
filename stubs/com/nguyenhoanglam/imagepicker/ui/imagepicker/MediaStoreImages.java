// Stand-in for the ImagePicker library (com.github.nguyenhoanglam:ImagePicker): the device's images from the media
// store, newest first, each with a file that exists.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;

public final class MediaStoreImages {
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private MediaStoreImages() {
    }

    public static ArrayList<Image> load(Context context) {
        ArrayList<Image> images = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return images;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                String path = cursor.getString(2);
                long bucketId = cursor.getLong(3);
                String bucketName = cursor.getString(4);
                if (path == null || name == null || !new File(path).exists()) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                images.add(new Image(id, name, uri, path, bucketId, bucketName == null ? "" : bucketName));
            }
        }
        return images;
    }
}
