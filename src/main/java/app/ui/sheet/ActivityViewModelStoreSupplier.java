package app.ui.sheet;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;

/** Supplies the host activity's view model store, creation extras or factory. */
public final class ActivityViewModelStoreSupplier extends bd.j implements ad.a_2 {

    /**
     * Mode 0 returns the activity's view model store, mode 1 its creation extras, and any other
     * mode its factory. requireActivity throws IllegalStateException if called while the fragment
     * is detached.
     */
    public final int mode;
    public final StampEditFragment owner;

    public ActivityViewModelStoreSupplier(StampEditFragment stampEditFragment, int i) {
        super(0);
        this.mode = i;
        this.owner = stampEditFragment;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                f0_2 viewModelStore = this.owner.requireActivity().getViewModelStore();
                bd.i_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                k1.b_2 defaultViewModelCreationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                bd.i_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                e0_2 defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                bd.i_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
