/*
 * Action whose execute does nothing; it only stores the position it was built with.
 */
package app.watermark.ui;

import app.actions.Action;

public final class NoOpActionListener implements Action {
    // Fields
    public final int position;

    public NoOpActionListener(final int position) {
        this.position = position;
    }

    private void noOpFirst() {
    }

    private void noOpSecond() {
    }

    @Override
    public final void execute() {
    }
}
