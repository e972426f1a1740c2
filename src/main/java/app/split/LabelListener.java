/*
 * Callback that receives a changed label as a single string.
 */
package app.split;

public interface LabelListener {
    void onLabelChanged(final String s);
}
