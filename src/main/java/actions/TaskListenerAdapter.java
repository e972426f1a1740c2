package actions;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ixnetro.signaturemakerpros.R;

import kotlin.jvm.functions.Function1;

/**
 * The listeners the card scanner adds to its text-recognition task: kind 8 hands the recognized text on to the
 * callback it holds; kind 9 tells the user, on the scanner screen it holds, that nothing could be read.
 */
public final class TaskListenerAdapter implements OnSuccessListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public void onFailure(Exception e) {
        Context context = (Context) target;
        Toast.makeText(context, context.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
    }
}
