/* Stand-in for the pdfium fork's document information (PdfDocument.Meta, not served). */
package model;

public class DocumentMeta {
    public String title;
    public String author;
    public String subject;
    public String keywords;
    public String creator;
    public String producer;
    public String creationDate;
    public String modDate;
}
