package ui.nav;

import android.content.Context;

/**
 * An item view for horizontal navigation.
 * <p>
 * This class extends {@link com.google.android.material.navigation.d_2} and
 * supplies its item layout and default margin resources.
 */
public final class HorizontalNavigationMenuView extends com.google.android.material.navigation.d_2 {

    /**
     * Constructs a new instance of {@link HorizontalNavigationMenuView}.
     *
     * @param context The context in which the view is being created.
     */
    public HorizontalNavigationMenuView(Context context) {
        super(context);
    }

    /**
     * Returns the layout resource ID for the items.
     *
     * @return The resource ID of the item layout.
     */
    @Override
    public int getItemLayoutResId() {
        // This is a compiled resource ID. It must match the ID generated for the item layout, and
        // a literal goes stale if resources are renumbered.
        return 2131558604;
    }

    /**
     * Returns the default margin resource ID for the items.
     *
     * @return The resource ID of the default item margin.
     */
    @Override
    public int getItemDefaultMarginResId() {
        // Same rule applies: a fixed resource ID for the default item margin.
        return 2131166007;
    }
}
