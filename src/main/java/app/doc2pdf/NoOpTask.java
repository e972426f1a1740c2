/*
 * FileUtils subclass whose run does nothing, given to StatusRunnable's interstitial call when no
 * follow-up is wanted.
 */
package app.doc2pdf;

import app.util.FileUtils;

public final class NoOpTask extends FileUtils {
    @Override
    public final void run() {
    }
}
