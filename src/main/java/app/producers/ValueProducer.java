package app.producers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Producers for a fragment's activity-scoped view models: kind 5 gives the fragment's activity
 * (the view model store owner), kind 6 the store of the owner that the wrapped producer gives.
 */
public final class ValueProducer implements Function0<Object> {
    public final Object source;
    public final int kind;

    public ValueProducer(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            return ((Fragment) source).requireActivity();
        }
        return ((ViewModelStoreOwner) ((Function0<?>) source).invoke()).getViewModelStore();
    }
}
