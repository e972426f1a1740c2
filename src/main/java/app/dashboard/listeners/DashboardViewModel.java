/*
 * Dashboard view model whose constructor sets a fixed string on a local MutableLiveData that no
 * field keeps, so it exposes no observable state.
 */
package app.dashboard.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DashboardViewModel extends ViewModel {

    

    public DashboardViewModel() {
        new MutableLiveData<String>().setValue("This is dashboard Fragment");
    }
}
