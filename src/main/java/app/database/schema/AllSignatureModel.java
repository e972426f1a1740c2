/*
 * Plain row holder for a document's signature record with public fields, whose toString prints
 * every field on one line for logging.
 */
package app.database.schema;


public final class AllSignatureModel {
    public int Document_type;
    public int File_format;

    public int Id;
    public String documentName;
    public String documentPath;

    /**
     * The two string fields are wrapped in single quotes and the numbers are left bare, so a null
     * name prints as 'null'.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AllSignatureModel{Id=");
        sb.append(this.Id);
        sb.append(", DocumentName='");
        sb.append(this.documentName);
        sb.append("', DocumentPath='");
        sb.append(this.documentPath);
        sb.append("', Document_type=");
        sb.append(this.Document_type);
        sb.append(", File_format=");
        return sb.append(this.File_format).append('}').toString();
    }
}
