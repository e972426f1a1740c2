/*
 * Holds five path and file-name strings of one response, with a labelled text form for printing.
 */
package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category

data class DataResponse(
    val pdf_path: String,
    val document_path: String,
    val input_filename: String,
    val output_filename: String,
    val file_path: String
) {
    /**
     * Replaces the generated toString with labelled, quoted fields, for example
     * Response{pdf_path='a', document_path='b', …, file_path='e'}.
     */
    override fun toString(): String {
        return "Response{" +
                "pdf_path='" + this.pdf_path + '\'' +
                ", document_path='" + this.document_path + '\'' +
                ", input_filename='" + this.input_filename + '\'' +
                ", output_filename='" + this.output_filename + '\'' +

                ", file_path='" + this.file_path + '\'' +
                '}'
    }
}
