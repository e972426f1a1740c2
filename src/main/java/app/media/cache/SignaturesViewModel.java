package app.media.cache;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's stamp and signature folders once, at construction. Only the signatures list and
 * signaturesDir are kept; the other three lists live only inside the constructor.
 */
public final class SignaturesViewModel extends AndroidViewModel {

    public final MutableLiveData<List<File>> signatures = new MutableLiveData<>();
    public final File signaturesDir;
    public SignaturesViewModel(@NonNull Application application) {
        super(application);

        MutableLiveData<List<File>> stamps = new MutableLiveData<>();

        MutableLiveData<List<File>> stampsfiles = new MutableLiveData<>();
        MutableLiveData<List<File>> externalStampfiles = new MutableLiveData<>();

        File stampsDir = new File(application.getFilesDir(), "stamps");
        signaturesDir = new File(application.getFilesDir(), "Signatures");
        File stampfiles = new File(application.getFilesDir(), "stampsImages");
        // getExternalFilesDir can return null when shared storage is unavailable.
        File externalStampFiles = application.getExternalFilesDir("");

        // A missing folder, or a plain file with that name, gives an empty list rather than no
        // value.
        if (stampsDir.exists() && stampsDir.isDirectory()) {
            // listFiles returns null on an I/O error, and that case also maps to the empty list.
            File[] files = stampsDir.listFiles();
            stamps.i(files != null ? Nc.h_2.N(files) : Nc.EmptyList.a);
        } else {
            stamps.i(Nc.EmptyList.a);
        }
        if (stampfiles.exists() && stampfiles.isDirectory()) {
            File[] files = stampfiles.listFiles();
            stampsfiles.i(files != null ? Nc.h_2.N(files) : Nc.EmptyList.a);
        } else {
            stampsfiles.i(Nc.EmptyList.a);
        }
        // Any exception while reading external storage is caught here, which leaves
        // externalStampfiles without a value.
        try {
            assert externalStampFiles != null;
            if (externalStampFiles.exists() && externalStampFiles.isDirectory()) {
               File[] files = externalStampFiles.listFiles();
                List<File> fileList;
                if (files != null) {
                    // only regular files, no sub-directories
                    ArrayList<File> regularFiles = new ArrayList<>();
                    for (File candidate : files) {
                        if (candidate.isFile()) {
                            regularFiles.add(candidate);
                        }
                    }
                    fileList = Nc.i_2.n0(regularFiles);
                } else {
                    fileList = Nc.EmptyList.a;
                }
                externalStampfiles.i(fileList);
            }
            else externalStampfiles.i(Nc.EmptyList.a);
        }catch (Exception e){

        }
        // The signatures folder is the one list published through a public field.
        if (signaturesDir.exists() && signaturesDir.isDirectory()) {
            File[] files = signaturesDir.listFiles();
            signatures.i(files != null ? Nc.h_2.N(files) : Nc.EmptyList.a);
        } else {
            signatures.i(Nc.EmptyList.a);
        }
    }

}
