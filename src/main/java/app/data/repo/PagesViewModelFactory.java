package app.data.repo;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;

import runtime.TypeReference;

import viewmodels.ModelExtras;

public final class PagesViewModelFactory implements e0_2 {
    public final DocumentDao dataSource;
    public final int documentId;
    public PagesViewModelFactory(DocumentDao documentDao, int documentId) {
        this.dataSource = documentDao;
        this.documentId = documentId;
    }
    @Override
    public final b0_2 a(TypeReference modelType, ModelExtras extras) {
        return d0_2.a(this, modelType, extras);
    }
    @Override
    public final b0_2 b(Class modelClass) {
        // Any class that PagesViewModel can be assigned to gets a new PagesViewModel for the
        // stored document; every other class throws.
        if (modelClass.isAssignableFrom(PagesViewModel.class)) {
            return new PagesViewModel(this.dataSource, this.documentId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
    @Override
    public final b0_2 c(Class modelClass, ModelExtras extras) {
        // extras are not used; creation is the same as without them.
        return b(modelClass);
    }
}
