// Stand-in for the Office reader engine (com.documentreader.docxreader): a word-processing document (doc, docx,
// txt), its text cut into pages of a fixed number of lines.
package com.documentreader.docxreader.xs.wp.control;

import com.documentreader.docxreader.xs.system.DocumentControl;
import com.documentreader.docxreader.xs.system.MainControl;

import java.util.List;

public class WPControl extends DocumentControl {
    public WPControl(MainControl main, List<String> pages) {
        super(main, pages);
    }

    public void showPageView(int index) {
        goToPage(index);
    }
}
