// A member of app.adapter.DelegatingHandler that nothing reaches, kept verbatim; this file stays out of the build
// (build/left-out.txt): kind 29, the ImranEditor EditorView's popup binder (EditorView.updateHandler). No screen
// inflates EditorView, and its StickerView is not in the tree.
package app.adapter;

import android.view.View;
import android.widget.TextView;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import app.binding.BindTarget;

final class DelegatingHandlerOrphanCases {
    public Object delegate;

    public void bindEditorViews(View view, BindTarget target) {
        // The redo, text, undo and update buttons are wired only when edit controls are shown;
        // otherwise the AI tools panel is hidden. Save and the exit buttons are always wired to
        // the same handler.
        if (((EditorView) delegate).showEditControls) {
            view.findViewById(R.id.iv_redo).setOnClickListener(((EditorView) delegate).actionHandler);
            view.findViewById(R.id.iv_text_add).setOnClickListener(((EditorView) delegate).actionHandler);
            view.findViewById(R.id.iv_undo).setOnClickListener(((EditorView) delegate).actionHandler);
            view.findViewById(R.id.img_btn_update).setOnClickListener(((EditorView) delegate).actionHandler);

        } else {
            view.findViewById(R.id.panel_aitools).setVisibility(View.GONE);
        }
        view.findViewById(R.id.iv_save).setOnClickListener(((EditorView) delegate).actionHandler);
        view.findViewById(R.id.iv_exit).setOnClickListener(((EditorView) delegate).actionHandler);
        ((TextView) view.findViewById(R.id.exit)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.done, 0, 0, 0);
        view.findViewById(R.id.exit).setOnClickListener(((EditorView) delegate).actionHandler);
        ((EditorView) delegate).bindButtons(view);

    }
}
