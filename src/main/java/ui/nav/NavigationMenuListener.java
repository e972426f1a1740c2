package ui.nav;

import com.google.android.material.navigation.j;

/**
 * Navigation menu listener type; extends {@link j} without adding methods.
 */
public interface NavigationMenuListener extends j {
}
