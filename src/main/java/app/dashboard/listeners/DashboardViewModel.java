package app.dashboard.listeners;

import androidx.lifecycle.I_2;
import androidx.lifecycle.b0_2;

public final class DashboardViewModel extends b0_2 {

    

    public DashboardViewModel() {
        // The object created here is not kept in any field of this class.
        new I_2().k("This is dashboard Fragment");
    }
}
