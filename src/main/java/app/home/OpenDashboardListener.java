/*
 * Click listener that opens MainActivity from the get-started screen and then finishes that
 * screen, so pressing Back on the dashboard does not return to it.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;

/**
 * Open dashboard listener.
 */
public final class OpenDashboardListener implements View.OnClickListener {

    /**
     * Activity.
     */
    public final GetStarted_1Activity activity;

    // Takes GetStarted_1Activity as a parameter
    public OpenDashboardListener(GetStarted_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity is captured at construction, so the listener must not outlive that activity
        // instance.
        GetStarted_1Activity activy = this.activity;
        activy.startActivity(new Intent(activy, MainActivity.class));
        activy.finish();
    }
}
