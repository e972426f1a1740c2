/*
 * Contract for receiving an action id together with an optional data payload.
 */
package app.pdf.toolbar;

public interface ActionCallback {
    void performAction(int actionId, Object data);
}
