package app.data.repo;

import java.util.Objects;

import app.scanner.ui.ScanType;

/** A row of the `documents` table: one scanned document (its name, cover image and scan type). */
public final class DocumentEntity {
    public final int documentId;
    public final String documentName;
    public final String defaultImageUri;
    public final ScanType documentType;

    public DocumentEntity(int documentId, String documentName, String defaultImageUri, ScanType documentType) {
        this.documentId = documentId;
        this.documentName = documentName;
        this.defaultImageUri = defaultImageUri;
        this.documentType = documentType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocumentEntity)) return false;
        DocumentEntity that = (DocumentEntity) other;
        return documentId == that.documentId && Objects.equals(documentName, that.documentName)
                && Objects.equals(defaultImageUri, that.defaultImageUri) && documentType == that.documentType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentId, documentName, defaultImageUri, documentType);
    }

    @Override
    public String toString() {
        return "DocumentEntity(documentId=" + documentId + ", documentName=" + documentName + ", defaultImageUri="
                + defaultImageUri + ", documentType=" + documentType + ")";
    }
}
