/*
 * Pairs a PDF path with a document path; @Keep stops shrinking from removing or renaming it, and
 * toString prints both quoted.
 */
package com.ixnetro.signaturemakerpros.Activities.doc2pdf

import androidx.annotation.Keep

@Keep
data class DataResponse(
    val pdf_path: String,
    val document_path: String,
) {
    override fun toString(): String {
        return "Response{" +
                "pdf_path='" + pdf_path + '\'' +
                ", document_path='" + document_path + '\'' +
                '}'
    }
}
