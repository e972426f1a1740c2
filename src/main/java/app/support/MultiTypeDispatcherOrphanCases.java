package app.support;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import listeners.EditorListener;

/**
 * Left out of the build (build/left-out.txt): MultiTypeDispatcher's kind 27, kept as it was. Only EditorView's
 * constructor builds it (its clickHandler, which EditorView never reads), and no layout or code builds an EditorView.
 * listeners.EditorListener (in no file) had no other implementer or caller.
 */
final class MultiTypeDispatcherOrphanCases implements EditorListener {
    Object target;

    @Override
    public void onItemsChanged() {
        ((EditorView) this.target).itemsObserver.notifyItemsChanged();
    }
}
