package stamputil;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stamp.StampAsset;

/**
 * The bundled stamp catalogue: every SVG or PNG under assets/stamps/&lt;category&gt;/, as a
 * thumbnail with its category and file name. The "logos" category fills logos; all others fill
 * stamps. warmStamps reads the assets once per process, off the main thread (ContextWarmer).
 */
public final class StampLiveData {
    /** Assets are read from here: stamps/&lt;category&gt;/&lt;file&gt;. */
    public static final String ROOT = "stamps";
    public static final String LOGO_CATEGORY = "logos";
    private static final int THUMBNAIL_SIZE = 256;

    public static final MutableLiveData<List<StampAsset>> stamps = new MutableLiveData<>();
    public static final MutableLiveData<List<StampAsset>> logos = new MutableLiveData<>();

    private static boolean warmed;

    private StampLiveData() {
    }

    /** Lists and decodes the catalogue and posts both lists; later calls do nothing. */
    public static synchronized void warmStamps(Context context) {
        if (warmed) {
            return;
        }
        AssetManager assets = context.getAssets();
        List<StampAsset> stampList = new ArrayList<>();
        List<StampAsset> logoList = new ArrayList<>();
        try {
            String[] categories = assets.list(ROOT);
            if (categories != null) {
                Arrays.sort(categories);
                for (String entry : categories) {
                    String category;
                    String[] files;
                    int slash = entry.indexOf('/');
                    if (slash >= 0) {
                        // Robolectric's asset manager lists the files below ROOT with their folder
                        // ("art/diamond.svg") instead of the folders.
                        category = entry.substring(0, slash);
                        files = new String[]{entry.substring(slash + 1)};
                    } else {
                        category = entry;
                        files = assets.list(ROOT + "/" + category);
                    }
                    if (files == null) {
                        continue;
                    }
                    Arrays.sort(files);
                    for (String file : files) {
                        Bitmap thumbnail = loadThumbnail(assets, category, file);
                        if (thumbnail == null) {
                            continue;
                        }
                        StampAsset asset = new StampAsset(category, file, thumbnail);
                        if (LOGO_CATEGORY.equals(category)) {
                            logoList.add(asset);
                        } else {
                            stampList.add(asset);
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e("StampLiveData", "cannot list the stamp assets", e);
        }
        warmed = true;
        stamps.postValue(stampList);
        logos.postValue(logoList);
    }

    private static Bitmap loadThumbnail(AssetManager assets, String category, String file) {
        String path = ROOT + "/" + category + "/" + file;
        try (InputStream in = assets.open(path)) {
            if (file.endsWith(".svg")) {
                return decodeSvg(in, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
            }
            if (file.endsWith(".png")) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            Log.e("StampLiveData", "cannot read " + path, e);
        }
        return null;
    }

    /**
     * Renders an SVG at width x height pixels (its aspect ratio kept inside that box) on a
     * transparent bitmap; null when the document cannot be parsed.
     */
    public static Bitmap decodeSvg(InputStream inputStream, int width, int height) {
        try {
            SVG svg = SVG.getFromInputStream(inputStream);
            if (svg.getDocumentViewBox() == null && svg.getDocumentWidth() > 0 && svg.getDocumentHeight() > 0) {
                svg.setDocumentViewBox(0f, 0f, svg.getDocumentWidth(), svg.getDocumentHeight());
            }
            svg.setDocumentWidth(width);
            svg.setDocumentHeight(height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            svg.renderToCanvas(new Canvas(bitmap));
            return bitmap;
        } catch (SVGParseException e) {
            Log.e("StampLiveData", "cannot parse the SVG", e);
            return null;
        }
    }
}
