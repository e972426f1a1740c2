package app.upload;

/** One file part of a multipart upload: its name, its bytes and its MIME type (blank: no Content-Type line). */
public final class FileData {
    public String fileName;
    public byte[] data;
    public String mimeType;
}
