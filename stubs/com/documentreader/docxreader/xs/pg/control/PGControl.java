// Stand-in for the Office reader engine (com.documentreader.docxreader): a presentation (ppt, pptx), one page per
// slide.
package com.documentreader.docxreader.xs.pg.control;

import com.documentreader.docxreader.xs.system.DocumentControl;
import com.documentreader.docxreader.xs.system.MainControl;

import java.util.List;

public class PGControl extends DocumentControl {
    public PGControl(MainControl main, List<String> slides) {
        super(main, slides);
    }

    public void showSlidePage(int index) {
        goToPage(index);
    }
}
