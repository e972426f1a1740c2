package app.runnables;

import app.docviewer.ui.FileBrowserFragment;

/**
 * Runnables of several screens merged in one class;
 * {@code kind} picks the body.
 * Kind 4: the folder browser's first listing of its path.
 */
public final class ScreenRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ScreenRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                FileBrowserFragment fragment = (FileBrowserFragment) target;
                fragment.loadFiles(fragment.path);
                break;
            }
            default:
                break;
        }
    }
}
