// Stand-in for the Office reader engine (com.documentreader.docxreader): a spreadsheet (xls, xlsx, csv), one page
// per sheet.
package com.documentreader.docxreader.xs.ss.control;

import com.documentreader.docxreader.xs.system.DocumentControl;
import com.documentreader.docxreader.xs.system.MainControl;

import java.util.List;

public class SSControl extends DocumentControl {
    public SSControl(MainControl main, List<String> sheets) {
        super(main, sheets);
    }

    public void showSheet(int index) {
        goToPage(index);
    }
}
