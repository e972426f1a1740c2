package com.google.android.material.textfield;

import app.docviewer.ui.FileBrowserFragment;

/**
 * Runnables of several screens merged in one class (the name is the shrinker's, not Material's);
 * {@code kind} picks the body.
 * Kind 4: the folder browser's first listing of its path.
 */
public final class v_2 implements Runnable {
    public final Object target;
    public final int kind;

    public v_2(Object target, int kind) {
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
