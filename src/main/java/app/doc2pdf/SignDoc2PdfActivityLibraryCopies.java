package app.doc2pdf;

// Moved verbatim from SignDoc2PdfActivity (left out, not built): the data-binding library's
// DataBindingUtil.inflate as the compiler inlined it (binding mapper and layout state) and the
// DocumentsContract query the document file's type read. The screen now inflates
// core.DocConvertBinding itself and asks androidx DocumentFile for the type.

import documents.DocumentQueries;
import androidx.databinding.DataBinderMapperImpl;
import bindings.BindingInflater;
import bindings.BindingMapper;
import core.DocConvertBinding;

final class SignDoc2PdfActivityLibraryCopies {
    void inflate() {
        int bindingFlags = DocConvertBinding.LAYOUT_STATE;
        DataBinderMapperImpl mapper = BindingMapper.mapper;
    }
}
