package ui.nav;

import com.google.android.material.navigation.k_2;

/**
 * Navigation menu host type; extends {@link k_2} without adding methods.
 */
public interface NavigationMenuHost extends k_2 {
}
