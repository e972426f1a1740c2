package app.data.repo;

import androidx.lifecycle.b0_2;

import database.TrackingLiveData;

public final class PagesViewModel extends b0_2 {
    public final TrackingLiveData documentPages;
    /**
     * Observation starts once, when the model is built, for the given document id.
     */
    public PagesViewModel(DocumentDao documentDao, int documentId) {
        this.documentPages = documentDao.observePages(documentId);
    }
}
