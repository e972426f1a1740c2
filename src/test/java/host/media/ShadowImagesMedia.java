/*
 * Stand-in for the host's android.provider.MediaStore.Images.Media.getBitmap, which Robolectric's own shadow answers
 * with a blank 100 x 100 bitmap whatever the Uri. Registered for every Robolectric run in robolectric.properties. As
 * on a device, the picture behind the Uri is read through the content resolver and decoded.
 */
package host.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
