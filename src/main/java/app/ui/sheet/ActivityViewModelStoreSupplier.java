/*
 * Feeds a ViewModelLazy with one of three objects taken from the host activity of a
 * StampEditFragment, chosen by mode: 0 returns the activity's view model store, 1 its default
 * creation extras, and any other value its default factory. Because the store belongs to the
 * activity, a PolygonViewModel resolved through it is the same instance that other fragments of
 * that activity get when they ask that store for the same class.
 */
package app.ui.sheet;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Supplies the host activity's view model store, creation extras or factory. */
public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {

    /**
     * Fixed at construction; StampEditFragment builds one supplier for each of the modes 0, 1 and
     * 2.
     */
    public final int mode;
    public final StampEditFragment owner;

    public ActivityViewModelStoreSupplier(StampEditFragment stampEditFragment, int i) {
        super(0);
        this.mode = i;
        this.owner = stampEditFragment;
    }

    @Override
    public final Object invoke() {
        // Runs only when the lazy is first resolved, and requireActivity() throws
        // IllegalStateException if the fragment is not attached at that moment.
        switch (this.mode) {
            case 0:
                ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
                // checkNotNullExpressionValue throws a NullPointerException naming this expression
                // if the platform ever returns null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
