/*
 * Immutable value type for one filter entry, holding a resource ID, a filter ID, a display name
 * and a selected flag, with equality and hashing over all four fields.
 */
package app.scanner.ui;

import debug.DataClassHash;

public final class FilterItem {
    public final int resourceId;
    public final boolean isSelected;
    public final String filterName;
    public final int filterId;

    public FilterItem(int resourceId, int filterId, String filterName, boolean isSelected) {
        this.resourceId = resourceId;
        this.isSelected = isSelected;
        this.filterName = filterName;
        this.filterId = filterId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FilterItem) {
                FilterItem other = (FilterItem) object;
                 // Every field must match, so two entries that differ only in isSelected are
                 // unequal. A null filterName on this side throws here.
                 if (this.resourceId == other.resourceId && this.isSelected == other.isSelected && this.filterName.equals(other.filterName) && this.filterId == other.filterId) {

                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. Any field added
        // to equals must also be folded in here, so that equal items keep equal hashes.
        return DataClassHash.combineHash((this.resourceId * 31 + (this.isSelected ? 1231 : 1237)) * 31, 31, this.filterName) + this.filterId;
    }

    @Override
    public final String toString() {
        return "FilterItem(resourceId=" + this.resourceId + ", isSelected=" + this.isSelected + ", filterName=" + this.filterName + ", filterId=" + this.filterId + ")";
    }
}
