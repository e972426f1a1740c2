/*
 * Dialog fragment that shows the PDF whose URI arrives under the argument key pdf_uri_key in a
 * swipeable PDFView, so the user can pick one page. onAttach captures the host as the page
 * listener. onCreateDialog reads the URI, inflates the layout, configures and starts loading the
 * document, and wires both buttons. The select button goes to PageSelectClickListener, which reads
 * this fragment's listener and pdfView fields, and Cancel goes to DialogActionListener action 0,
 * which dismisses the fragment.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.database.schema.MultiRoleListener;
import app.editor.listeners.EditorListener;
import app.pdf.scroll.PdfScrollHandle;
import app.pdf.tools.OnPageSelectedListener;
import app.pdf.view.DocumentLoader;
import pdfview.selection.PageFitPolicy;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

public class PdfPageSelectDialog extends AppCompatDialogFragment {
    public OnPageSelectedListener listener;
    public PDFView pdfView;
    public Uri pdfUri;
    public Context context;
    public Button selectButton;

    @Override
    public final void onAttach( Context context) {
        // The context is saved before super.onAttach and before the cast, so it is set even if the
        // cast throws. onCreateDialog later hands it to PdfScrollHandle.
        this.context = context;
        super.onAttach(context);
        try {
            // The host must implement OnPageSelectedListener. Otherwise the ClassCastException is
            // replaced with one naming the host.
            this.listener = (OnPageSelectedListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.toString() + " must implement OnPageSelectedListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (getArguments() != null) {
            // If the arguments bundle or the key is missing, pdfUri keeps its current value, which
            // is null on first creation.
            this.pdfUri = getArguments().getParcelable("pdf_uri_key");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Without a URI the fragment is dismissed at once. A bare AlertDialog is still returned
        // because onCreateDialog must return a Dialog, and neither button nor the PDF view is set
        // up.
        if (this.pdfUri == null) {
            dismiss();
            return builder.create();
        }
        View inflate = getActivity().getLayoutInflater().inflate(2131558628, null);
        this.selectButton = (Button) inflate.findViewById(2131364249);
        this.pdfView = (PDFView) inflate.findViewById(2131363845);
        TextView textView = (TextView) inflate.findViewById(2131363807);
        DocumentLoader loader = this.pdfView.fromUri(this.pdfUri);
        // Opens on page 0 with vertical swiping, page snap and height fit.
        // PageSelectClickListener later reads currentPage from this view.
        loader.defaultPage = 0;
        // The same TextView goes to the page-change listener and, through MultiRoleListener, to
        // the load-complete listener.
        loader.pageChangeListener = new EditorListener(this, textView);
        MultiRoleListener pagesListener = new MultiRoleListener();
        pagesListener.textView = textView;
        loader.loadCompleteListener = pagesListener;
        loader.scrollHandle = new PdfScrollHandle(context);
        loader.pageFitPolicy = PageFitPolicy.HEIGHT;
        loader.swipeEnabled = true;
        loader.swipeHorizontal = false;
        loader.pageSnap = true;
        loader.load();
        // By the time this button can be tapped, listener has been set by onAttach and pdfView
        // just above, and PageSelectClickListener reads both.
        this.selectButton.setOnClickListener(new PageSelectClickListener(this));
        builder.setView(inflate).setTitle("Select PDF Page").setNegativeButton("Cancel", new DialogActionListener(this, 0));
        return builder.create();
    }
}
