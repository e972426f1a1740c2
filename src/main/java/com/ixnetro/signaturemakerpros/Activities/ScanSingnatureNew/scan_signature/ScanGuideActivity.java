/*
 * Shows a scan guide screen: it fits the top bar to the window insets, then loads a document into
 * the layout's PDF viewer during onCreate.
 */
package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import androidx.activity.EdgeToEdge;

import app.image.DateFormats;

import app.pdf.view.DocumentLoader;

import app.editor.EditorCallbacks;

public final class ScanGuideActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(2131558500);
        DateFormats.applyInsets(this.findViewById(R.id.topBar), this.getWindow());
        PDFView pdfView = (PDFView) this.findViewById(R.id.pdfView);
        // The loader gets the viewer and a callback object built with code 22, and loading starts
        // at once.
        DocumentLoader documentLoader = new DocumentLoader(pdfView, new EditorCallbacks(22));
        documentLoader.load();
    }
}
