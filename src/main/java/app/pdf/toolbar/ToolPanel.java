/*
 * Show and hide contract for toolbar panels; each implementation decides which flag values it acts
 * on.
 */
package app.pdf.toolbar;

public interface ToolPanel {

    void show(int flags);

    void hide(int flags);
}
