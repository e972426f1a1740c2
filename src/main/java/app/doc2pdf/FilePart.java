/*
 * Holds one uploaded file's name, bytes and MIME type for a multipart part.
 */
package app.doc2pdf;

public final class FilePart {
    public String fileName;
    public byte[] data;
    public String mimeType;
}
