/*
 * Callback pair that receives a position and its ModelFile for a tap or a long press.
 */
package app.adapter;

import app.files.ModelFile;

public interface OnItemActionListener {

    void onItemClick(int pos, ModelFile file);

    void onItemLongClick(int pos, ModelFile file);

}
