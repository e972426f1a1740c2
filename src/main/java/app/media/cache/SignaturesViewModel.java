/*
 * Lists the files in the app's internal Signatures directory once, at construction, and publishes
 * them through signatures. Three more locations are scanned the same way: the internal stamps and
 * stampsImages directories, and the root of the app's external files directory. In the external
 * one, only regular files are kept.
 */
package app.media.cache;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class SignaturesViewModel extends AndroidViewModel {

    /**
     * Filled by postValue in the constructor, so observers receive the list asynchronously on the
     * main thread rather than right after construction.
     */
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

        // A missing path, a plain file in its place, or a null from listFiles on an I/O error all
        // yield an empty list rather than no value.
        if (stampsDir.exists() && stampsDir.isDirectory()) {
            File[] files = stampsDir.listFiles();
            stamps.postValue(files != null ? ArraysKt.toList(files) : CollectionsKt.emptyList());
        } else {
            stamps.postValue(CollectionsKt.emptyList());
        }
        if (stampfiles.exists() && stampfiles.isDirectory()) {
            File[] files = stampfiles.listFiles();
            stampsfiles.postValue(files != null ? ArraysKt.toList(files) : CollectionsKt.emptyList());
        } else {
            stampsfiles.postValue(CollectionsKt.emptyList());
        }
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
                    fileList = CollectionsKt.toList(regularFiles);
                } else {
                    fileList = CollectionsKt.emptyList();
                }
                externalStampfiles.postValue(fileList);
            }
            else externalStampfiles.postValue(CollectionsKt.emptyList());
        }catch (Exception e){

        }
        // Unlike the external scan, this keeps subdirectories too, and listFiles gives no
        // guaranteed order.
        if (signaturesDir.exists() && signaturesDir.isDirectory()) {
            File[] files = signaturesDir.listFiles();
            signatures.postValue(files != null ? ArraysKt.toList(files) : CollectionsKt.emptyList());
        } else {
            signatures.postValue(CollectionsKt.emptyList());
        }
    }

}
