/*
 * Keeps the LiveData of one document with its pages, obtained once from DocumentDao.observePages
 * at construction.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class PagesViewModel extends ViewModel {
    public final LiveData<DocumentWithPages> documentPages;
    public PagesViewModel(DocumentDao documentDao, int documentId) {
        this.documentPages = documentDao.observePages(documentId);
    }
}
