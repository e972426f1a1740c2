/*
 * Holds one scanned page row: its id, three image URI strings for the original, cropped and
 * filtered images, the owning document id and the page's position number. Instances are immutable.
 * They compare, hash and print by all six fields, so two pages with equal values behave as the
 * same key in maps and sets.
 */
package app.data.repo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class Page {
    public final int pageId;
    public final String originalImageUri;
    public final String croppedImageUri;
    public final String filteredImageUri;
    public final int documentId;
    public final int pageNumber;

    /**
     * The three URI strings must be non-null. The Kotlin intrinsic check throws a
     * NullPointerException naming the bad parameter before any field is assigned.
     */
    public Page(int pageId, String originalImageUri, String croppedImageUri, String filteredImageUri, int documentId, int pageNumber) {
        Intrinsics.checkNotNullParameter(originalImageUri, "originalImageUri");
        Intrinsics.checkNotNullParameter(croppedImageUri, "croppedImageUri");
        Intrinsics.checkNotNullParameter(filteredImageUri, "filteredImageUri");
        this.pageId = pageId;
        this.originalImageUri = originalImageUri;
        this.croppedImageUri = croppedImageUri;
        this.filteredImageUri = filteredImageUri;
        this.documentId = documentId;
        this.pageNumber = pageNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Page)) {
            return false;
        }
        Page page = (Page) obj;
        if (this.pageId != page.pageId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalImageUri, page.originalImageUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedImageUri, page.croppedImageUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteredImageUri, page.filteredImageUri)) {
            return false;
        }
        if (this.documentId != page.documentId) {
            return false;
        }
        return this.pageNumber == page.pageNumber;
    }

    @Override
    public final int hashCode() {
        // Folds all six fields with the usual multiplier of 31, in the same order as equals, so
        // equal pages hash equally. pageId ends up scaled by 31^5 and pageNumber is added last
        // without scaling. For example, with every other term zero, pageId 1 and pageNumber 2 give
        // 28629151 + 2 = 28629153. Overflow simply wraps.
        return (((((this.pageId * 31 + Objects.hashCode(this.originalImageUri)) * 31 + Objects.hashCode(this.croppedImageUri)) * 31 + Objects.hashCode(this.filteredImageUri)) * 31 + this.documentId) * 31) + this.pageNumber;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Page(pageId=");
        sb.append(this.pageId);
        sb.append(", originalImageUri=");
        sb.append(this.originalImageUri);
        sb.append(", croppedImageUri=");
        sb.append(this.croppedImageUri).append(", filteredImageUri=").append(this.filteredImageUri).append(", documentId=");
        sb.append(this.documentId);
        sb.append(", pageNumber=");
        sb.append(this.pageNumber);
        sb.append(")");
        return sb.toString();
    }
}
