/*
 * Pairs one document with the list of its pages, and computes equality, hashing and text output
 * from both fields.
 */
package app.data.repo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentWithPages
{
    public final DocumentEntity document;
    public final List<Page> pages;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show in this
     * object.
     */
    public DocumentWithPages(DocumentEntity document, ArrayList pages) {
        this.document = document;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentWithPages)) {
            return false;
        }
        DocumentWithPages documentWithPages = (DocumentWithPages) other;
        if (!Intrinsics.areEqual(this.document, documentWithPages.document)) {
            return false;
        }
        return Intrinsics.areEqual(this.pages, documentWithPages.pages);
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 × document hash + pages hash, which matches equals comparing both
        // fields.
        return this.pages.hashCode() + (this.document.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DocumentWithPages(document=" + this.document + ", pages=" + this.pages + ')';
    }
}
