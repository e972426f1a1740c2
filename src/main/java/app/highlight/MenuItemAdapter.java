/*
 * Builds the rows of the actions popup list from MenuItem objects. Each row shows the item's icon
 * and title and is dimmed when the item is disabled. The action_tts row also shows a preview
 * button that opens TtsSettingsDialog. owner is the PdfActionsPopup that supplies the layout
 * inflater and is closed by that button; host is the Context the dialog is created with.
 */
package app.highlight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.ixnetro.signaturemakerpros.R;

public final class MenuItemAdapter extends ArrayAdapter {

    public final int mode;
    public final Object owner;
    public final Object host;

    public MenuItemAdapter(PdfActionsPopup pdfActionsPopup, Context context, Context context2) {
        super(context, R.layout.popup_menu_item);
        // The only constructor fixes mode to 0, which selects the custom row layout in getView.
        this.mode = 0;
        this.owner = pdfActionsPopup;
        this.host = context2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                MenuItem item = (MenuItem) getItem(i);
                LayoutInflater layoutInflater = ((PdfActionsPopup) this.owner).getLayoutInflater();
                view = layoutInflater.inflate(R.layout.popup_menu_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.popup_menu_item_icon);
                imageView.setImageDrawable(item.getIcon());
                ((TextView) view.findViewById(R.id.popup_menu_item_title)).setText(item.getTitle());
                if (item.getItemId() == R.id.action_tts) {
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.popup_menu_btn_preview);
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setOnClickListener(new OpenDialogClickListener(this));
                    }
                }
                // Disabled items are drawn at half opacity; PdfActionsPopup.onItemClick also
                // ignores taps on them.
                float f = 1.0f;
                if (!item.isEnabled()) {
                    f = 0.5f;
                }
                view.setAlpha(f);
                return view;
            default:
                return super.getView(i, view, viewGroup);
        }
    }
}
