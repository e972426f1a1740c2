/*
 * Mutable record for one signature entry, written to word_table by the insert and update binders.
 * It holds the text, styling numbers, image path and sign type, plus a uuid that the update uses
 * to find its row. The three constructors differ in how uuid starts: random, taken from an
 * argument, or left null.
 */
package app.database.schema;

import java.util.UUID;

public final class SignatureModelWord {
    public int backgroundColor;
    public int fontStyle;
    public String fontName;
    public int id;

    public String signType;

    public String signaturePath;
    public int signatureColor;
    public int signatureSize;
    public String signatureText;
    public int signatureTypeface;
    public String uuid;

    /**
     * Leaves every field at its default, so uuid is null and a later update by UUID matches no
     * row.
     */
    public SignatureModelWord(int ignored) {
    }

    /**
     * Neither uuid nor signType is printed.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SignatureModelWord{Id=");
        sb.append(this.id);
        sb.append(", SignatureText='");
        sb.append(this.signatureText);
        sb.append("', SignatureColor=");
        sb.append(this.signatureColor);
        sb.append(", SignatureTypeface=");
        sb.append(this.signatureTypeface);
        sb.append(", SignatureSize=");
        sb.append(this.signatureSize);
        sb.append(", Backgroundcolor=");
        sb.append(this.backgroundColor);
        sb.append(", FontStyle=");
        sb.append(this.fontStyle);
        sb.append(", FontName=");
        sb.append(this.fontName);
        sb.append(", SignaturePath='");
        return sb.append(this.signaturePath).append("'}").toString();
    }

    public SignatureModelWord(String signatureText, int signatureColor, int signatureTypeface, int signatureSize, int backgroundColor, String signaturePath, String signType, String uuid) {
        // The random UUID is replaced by the uuid argument below, so the stored value is whatever
        // the caller passes, null included; fontName, fontStyle and id keep their defaults.
        this.uuid = UUID.randomUUID().toString();
        this.signatureText = signatureText;
        this.signatureColor = signatureColor;
        this.signatureTypeface = signatureTypeface;
        this.signatureSize = signatureSize;
        this.backgroundColor = backgroundColor;
        this.signaturePath = signaturePath;
        this.signType = signType;
        this.uuid = uuid;
    }

    /**
     * Gives each new instance a fresh random UUID, so it has a key for updates.
     */
    public SignatureModelWord() {
        this.uuid = UUID.randomUUID().toString();
    }
}
