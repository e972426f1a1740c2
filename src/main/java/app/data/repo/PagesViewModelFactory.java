/*
 * Builds PagesViewModel instances for ViewModelProvider, passing on the DAO and document id given
 * to the factory.
 */
package app.data.repo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class PagesViewModelFactory implements ViewModelProvider.Factory {
    public final DocumentDao dataSource;
    public final int documentId;
    public PagesViewModelFactory(DocumentDao documentDao, int documentId) {
        this.dataSource = documentDao;
        this.documentId = documentId;
    }
    @Override
    public final ViewModel create(KClass modelType, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelType, extras);
    }
    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class still yields a
        // PagesViewModel, while an unrelated class throws.
        if (modelClass.isAssignableFrom(PagesViewModel.class)) {
            return new PagesViewModel(this.dataSource, this.documentId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras are not read; creation always goes through the single-argument overload.
        return create(modelClass);
    }
}
