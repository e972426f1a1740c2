package app.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

/** The views of one premium plan page (MultiTypeAdapter type 6, layout item_premium_plan), looked up once. */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final View planCard;
    public final LinearLayout planBackground;
    public final ImageView planIcon;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView periodText;
    public final TableLayout featureTable;
    public final View selectButton;

    public PlanViewHolder(View view) {
        super(view);
        planCard = view.findViewById(R.id.plan_card);
        planBackground = view.findViewById(R.id.plan_background);
        planIcon = view.findViewById(R.id.plan_icon);
        titleText = view.findViewById(R.id.plan_title);
        priceText = view.findViewById(R.id.plan_price);
        periodText = view.findViewById(R.id.plan_period);
        featureTable = view.findViewById(R.id.plan_feature_table);
        selectButton = view.findViewById(R.id.plan_select_button);
    }
}
