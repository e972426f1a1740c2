/*
 * Returns one of the activity's view-model pieces, chosen by the index given at construction.
 * Index 0 or 3 gives the default ViewModel provider factory, 1 or 4 the ViewModelStore, and 2 or
 * any other value the default creation extras. Each call reads the activity again rather than
 * caching the result.
 */
package stamp;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

public final class StampViewModelSource extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();

            case 3: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 4: {
                return this.activity.getViewModelStore();
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
    public final StampMakerActivity activity;
    public final int index;

    public StampViewModelSource(int index, StampMakerActivity stampMakerActivity) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.index = index;
        this.activity = stampMakerActivity;
    }

}
