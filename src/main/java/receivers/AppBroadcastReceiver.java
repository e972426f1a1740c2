package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Broadcast receivers of the app's screens, picked by kind. Kind 2 (the document scanner): on
 * ACTION_CONFIGURATION_CHANGED the screen's content is laid out again for the new configuration.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final int kind;

    public AppBroadcastReceiver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2:
                if (intent != null && Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
                    View content = activity.findViewById(android.R.id.content);
                    if (content != null) {
                        content.requestLayout();
                    }
                }
                return;
            default:
                return;
        }
    }
}
