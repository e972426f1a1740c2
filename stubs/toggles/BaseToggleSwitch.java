// Stand-in for the toggle-switch library's base view (the library is not served): a horizontal row of text toggles.
// The subclass reads its attributes, fills the fields below and builds one child of toggleSwitchesContainer per
// label; a tap on a toggle checks it (setCheckedTogglePosition) and tells the listener its position.
package toggles;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;

import holders.ToggleViewHolder;

public abstract class BaseToggleSwitch extends LinearLayout implements View.OnClickListener {

    /** Told the position of the toggle that a tap has just checked. */
    public interface OnToggleSelectedListener {
        void onToggleSelected(int position);
    }

    protected Context context;
    protected LinearLayout toggleSwitchesContainer;
    protected ArrayList<String> labels;
    protected int checkedBackgroundColor;
    protected int checkedTextColor;
    protected int uncheckedBackgroundColor;
    protected int uncheckedTextColor;
    protected int separatorColor;
    /** Label text size in pixels. */
    protected float textSize;
    /** Width of each toggle in pixels; 0 shares the row's width equally. */
    protected float toggleWidth;
    /** Radius in pixels of the row's outer corners (the first toggle's left, the last one's right). */
    protected float cornerRadius;

    private OnToggleSelectedListener onToggleSelectedListener;

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    /** Adds one toggle to toggleSwitchesContainer per label. */
    public abstract void buildToggles();

    /** Paints the toggle at index checked and the others unchecked. */
    public abstract void setCheckedTogglePosition(int index);

    public LinearLayout getToggleSwitchesContainer() {
        return toggleSwitchesContainer;
    }

    public void setOnToggleSelectedListener(OnToggleSelectedListener listener) {
        onToggleSelectedListener = listener;
    }

    /** Paints one toggle: its background colour (outer corners rounded) and its label colour. */
    protected void fill(ToggleViewHolder holder, int backgroundColor, int textColor) {
        int position = toggleSwitchesContainer.indexOfChild(holder.view);
        int last = labels == null ? position : labels.size() - 1;
        float left = position == 0 ? cornerRadius : 0f;
        float right = position == last ? cornerRadius : 0f;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
        holder.view.setBackground(background);
        holder.title.setTextColor(textColor);
    }

    /** A tap on a toggle's label (or any view inside a toggle) checks that toggle. */
    @Override
    public void onClick(View view) {
        View toggle = view;
        ViewParent parent = toggle.getParent();
        while (parent != toggleSwitchesContainer) {
            if (!(parent instanceof View)) {
                return;
            }
            toggle = (View) parent;
            parent = toggle.getParent();
        }
        int position = toggleSwitchesContainer.indexOfChild(toggle);
        setCheckedTogglePosition(position);
        if (onToggleSelectedListener != null) {
            onToggleSelectedListener.onToggleSelected(position);
        }
    }
}
