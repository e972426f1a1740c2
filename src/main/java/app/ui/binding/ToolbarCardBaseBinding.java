/*
 * Holds six views of a toolbar-and-cards layout as final fields: three material cards, a crop
 * image view, a linear row and a toolbar. A subclass sets them once and passes the root on to
 * ViewDataBinding with no binding component and zero observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import me.pqpo.smartcropperlib.view.CropImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCardBaseBinding extends ViewDataBinding {
    public final MaterialCardView headerCard;
    public final CropImageView cropView;
    public final MaterialCardView topCard;
    public final MaterialCardView bottomCard;
    public final LinearLayout contentRow;
    public final MaterialToolbar toolbar;

    public ToolbarCardBaseBinding(View view, MaterialCardView headerCard, CropImageView cropView, MaterialCardView topCard, MaterialCardView bottomCard, LinearLayout contentRow, MaterialToolbar toolbar) {
        super(null, view, 0);
        this.headerCard = headerCard;
        this.cropView = cropView;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.contentRow = contentRow;
        this.toolbar = toolbar;
    }
}
