/*
 * Lets FileScanTask report from onPostExecute, on the UI thread, that the shared file list has
 * been filled.
 */
package app.filebrowser;

public interface ScanListener {
    void onScanComplete();
}
