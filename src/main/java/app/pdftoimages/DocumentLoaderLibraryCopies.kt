package app.pdftoimages

/**
 * iText 5's PdfReaderContentParser.processContent (content-stream operators fed to the page's render
 * listener), as the shrinker had inlined it into DocumentLoader.load; moved here verbatim and left out
 * of the build. DocumentLoader now hands each page to PageImageCollector on pdfbox-android.
 */
internal object DocumentLoaderLibraryCopies {
    fun processContent(reader: Any, index: Int, renderListener: Any) {
                                val operators = HashMap<String, C9.a_2>()
                                val curImgBytes = reader.h(index).y(L0_2.a5)
                                val pageCallback = C9.p_2(renderListener)
                                for ((name, operator) in operators) {
                                    pageCallback.i(name, operator)
                                }
                                val contents = reader.h(index).v(L0_2.q1)
                                // A page with no content data gets an empty array instead of null.
                                pageCallback.h(if (contents == null) ByteArray(0) else I7.b_2.e(contents), curImgBytes)
    }
}
