package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 12: the end of the splash's push-topic subscription; the outcome is only logged, the splash does not wait
 * for it.
 */
public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final int kind;

    public TopicSubscribeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("SplashActivity", "subscribed to the news topic");
        } else {
            Log.w("SplashActivity", "topic subscription failed", task.getException());
        }
    }
}
