/*
 * Holds the shared list of scanned files plus helpers that turn a byte count into readable text
 * and an extension into an icon resource. FileScanTask fills the static list and FileListFragment
 * reads it when building its category lists, so every caller sees the same list.
 */
package app.filebrowser;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetro.signaturemakerpros.DocumentViewer.Model.FavoriteFilesModel;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class FileRepository {
    /**
     * Single shared instance; FileScanTask recreates it if it is null before calling
     * loadFavorites.
     */
    public static FileRepository Companion = new FileRepository();
    /**
     * Raw list of ModelFile entries, cleared in FileScanTask.onPreExecute and refilled in
     * doInBackground, newest first.
     */
    public static final ArrayList files = new ArrayList();
    public FileRepository() {
        new ArrayList();
        new ArrayList();
    }

    /**
     * Divides by the largest binary unit not above the size, so 1536 becomes "1.5 KB" and 1048576
     * becomes "1 MB". Negative values fall into the byte branch, and only NaN, which fails every
     * comparison, reaches "???".
     */
    public static String formatSize(double size) {
        if (size < 1024.0d) {
            return formatNumber(size) + " byte";
        } else if (size >= 1024.0d && size < 1048576.0d) {
            double size2 = size / 1024.0d;
            return formatNumber(size2) + " KB";
        } else if (size >= 1048576.0d && size < 1.073741824E9d) {
            double size3 = size / 1048576.0d;
            return formatNumber(size3) + " MB";
        } else if (size >= 1.073741824E9d && size < 1.099511627776E12d) {
            double size4 = size / 1.073741824E9d;
            return formatNumber(size4) + " GB";
        } else if (size >= 1.099511627776E12d && size < 1.125899906842624E15d) {
            double size5 = size / 1.099511627776E12d;
            return formatNumber(size5) + " TB";
        } else if (size >= 1.125899906842624E15d && size < 1.152921504606847E18d) {
            double size6 = size / 1.125899906842624E15d;
            return formatNumber(size6) + " PB";
        } else if (size >= 1.152921504606847E18d) {
            double size7 = size / 1.152921504606847E18d;
            return formatNumber(size7) + " EB";
        } else {
            return "???";
        }
    }

    /**
     * Prints up to two decimals and drops trailing zeros: 2.0 prints "2" and 1.456 prints "1.46".
     * The decimal separator follows the default locale.
     */
    public static String formatNumber(double value) {
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * Maps an extension, compared without case, to a drawable resource. csv returns the same value
     * as ppt, rar the same as zip, and rtf the same as the fallback used for any other extension.
     */
    public static int iconForExtension(String fileExtension) {


        if (fileExtension.equalsIgnoreCase("pdf")) {
            return 2131232020;
        }

        if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")) {
            return 2131231191;
        }

        if (fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx")) {
            return 2131231220;
        }

        if (fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")) {
            return 2131232045;
        }

        if (fileExtension.equalsIgnoreCase("csv")) {
            return 2131232045;
        }

        if (fileExtension.equalsIgnoreCase("txt")) {
            return 2131232267;
        }

        if (fileExtension.equalsIgnoreCase("zip")) {
            return 2131232333;
        }

        if (fileExtension.equalsIgnoreCase("rar")) {
            return 2131232333;
        }

        if (fileExtension.equalsIgnoreCase("rtf")) {
            return 2131232017;
        }

        return 2131232017;
    }

    /**
     * Reads the favourites JSON stored under favoriteFilesData in the officeMaster preferences. A
     * non-empty string is parsed with Gson into a FavoriteFilesModel, and an empty one yields an
     * empty list.
     */
    public final void loadFavorites(Context context) {
        SharedPreferences sharedPref =  context.getSharedPreferences("officeMaster", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        String json = sharedPref.getString("favoriteFilesData", "");
        Gson gson = new Gson();
        ArrayList filesList;
        if (json != null) {
            if (json.isEmpty()) {
                filesList = new ArrayList();
            } else {
                FavoriteFilesModel modelArrayList = gson.fromJson(json, FavoriteFilesModel.class);
            }
        }
    }
}
