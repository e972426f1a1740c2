package dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import app.dialogs.RateDialogAction;

import com.ixnetro.signaturemakerpros.R;

/**
 * Asks for a star rating. A rating at or above the formatter's threshold opens the app's store page; a lower one
 * swaps to a feedback form whose text goes to the formatter's callback.
 */
public class RateDialog extends AppCompatDialog {
    public final RateConfig formatter;

    public RateDialog(Context context, RateConfig formatter) {
        super(context);
        this.formatter = formatter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            new RateDialogAction(this, rating >= formatter.threshold ? 0 : 1).invoke(bar, rating, fromUser);
        });
        EditText feedback = findViewById(R.id.feedbackText);
        Button submit = findViewById(R.id.submitFeedback);
        submit.setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            if (text.isEmpty()) {
                feedback.setError(getContext().getString(R.string.shs_feedback_empty));
                return;
            }
            if (formatter.callback != null) {
                formatter.callback.invoke(text);
            }
            dismiss();
        });
        findViewById(R.id.rateLater).setOnClickListener(v -> dismiss());
        findViewById(R.id.negativeLayout).setVisibility(View.GONE);
    }
}
