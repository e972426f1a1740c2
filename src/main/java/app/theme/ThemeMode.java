/*
 * Ordinals matter: ThemeLifecycleCallbacks switches on 0 for DYNAMIC and 1 for BLUE.
 */
package app.theme;

public enum ThemeMode
{
    DYNAMIC,
    BLUE
}
