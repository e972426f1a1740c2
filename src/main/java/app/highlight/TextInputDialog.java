/*
 * On click, writes the typed text into a DatabaseHolder's offset, sends it to the holder's toolbar
 * dispatcher, removes the holder's image view and closes. adjustWindowHeight caps the window
 * height using either laid-out children or a list's adapter rows.
 */
package app.highlight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.database.schema.DatabaseHolder;
import app.dialog.BaseDialog;
import app.pdf.toolbar.AnnotationToolbar;
import app.pdf.toolbar.TextOffset;

public final class TextInputDialog extends BaseDialog implements View.OnClickListener {
    public EditText inputField;
    public Button submitButton;
    public int mode;
    /**
     * Not set by the constructor; adjustWindowHeight does nothing while it is null.
     */
    public Context context;
    public DatabaseHolder holder;

    public TextInputDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        ImageView imageView;
        if (holder != null) {
            String textString = inputField.getText().toString();
            // The holder's offset and toolbar must be a TextOffset and an AnnotationToolbar, or
            // these casts throw ClassCastException.
            TextOffset offset = (TextOffset) holder.offset;
            offset.text = textString;
            AnnotationToolbar toolbar = (AnnotationToolbar) holder.toolbar;
            toolbar.actionDispatcher.performAction(2131361991, offset);
            imageView = (ImageView) holder.imageView;
            ((ViewGroup) toolbar.rootView.getParent()).removeView(imageView);
        }
        dismiss();
    }

    // Limits the window height to 80% of the display, cutting in the middle of the item at the limit
    public final void adjustWindowHeight(boolean z) {
        if (context != null) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            WindowManager windowManager = (WindowManager) context.getSystemService("window");

            // E.g. a 2000-pixel display gives a 1600-pixel cap.
            int ht = windowManager.getDefaultDisplay().getHeight() * 8 / 10;
            int decorHeight = decorView.getHeight();
            // Runs only when forced or when the window already exceeds the cap.
            if (z || decorHeight > ht) {
                View findViewById = decorView.findViewById(2131362391);
                // z is reused: true only when the first id is missing and the second found, which
                // is then used as a ListView.
                if (findViewById == null && (findViewById = decorView.findViewById(2131362169)) != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (findViewById != null && (findViewById instanceof ViewGroup)) {
                    ViewGroup listView = (ViewGroup) findViewById;
                    int top = listView.getTop();
                    int i;
                    if (z) {
                        // Counts every adapter row, even off-screen ones; the view found at the
                        // other id adds its height to the start.
                        i = ((ListView) listView).getAdapter().getCount();
                        LinearLayout linearLayout = decorView.findViewById(2131362170);
                        if (linearLayout != null) {
                            top += linearLayout.getHeight();
                        }
                    } else {
                        i = listView.getChildCount();
                    }
                    // Kept outside the loop so the check below knows whether the loop broke.
                    int i2 = 0;
                    for (; i2 < i; i2++) {
                        int measuredHeight;
                        if (z) {
                            View itemView = ((ListView) listView).getAdapter().getView(i2, null, listView);
                            // Rows built from the adapter have no layout yet, so each is measured
                            // at the list's exact width with unbounded height.
                            itemView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            measuredHeight = itemView.getMeasuredHeight();
                        } else {
                            measuredHeight = listView.getChildAt(i2).getHeight();
                        }
                        if (top < ht && top + measuredHeight > ht) {
                            // E.g. cap 1600, row top 1500, height 300 gives 1650, so the result
                            // may exceed the cap by up to half a row.
                            ht = (measuredHeight / 2) + top;
                            break;
                        } else {
                            top += measuredHeight;
                        }
                    }
                    // all items fit: use their total height if smaller
                    if (i2 >= i && top < ht) {
                        ht = top;
                    }
                }
                // -1 is MATCH_PARENT; with no container found the height is just the cap.
                window.setLayout(-1, ht);
            }
        }
    }
}
