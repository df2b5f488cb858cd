/*
 * An immutable section header model that pairs a string resource id with a marker flag and is
 * compared and hashed by both values.
 */
package app.items2;

import org.jetbrains.annotations.NotNull;

public final class ItemSectionViewModel {
    public final int nameResId;
    public final boolean showMarker;

    public ItemSectionViewModel(int nameResId, boolean showMarker) {
        this.nameResId = nameResId;
        this.showMarker = showMarker;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSectionViewModel)) {
            return false;
        }
        ItemSectionViewModel itemSectionViewModel = (ItemSectionViewModel) obj;
        if (!(this.nameResId == itemSectionViewModel.nameResId)) {
            return false;
        }
        return this.showMarker == itemSectionViewModel.showMarker;
    }

    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does; for example, nameResId
        // 2 with the marker shown gives 2*31+1231 = 1293.
        return (this.nameResId * 31) + (this.showMarker ? 1231 : 1237);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemSectionViewModel(");
        sb.append("nameResId=").append(nameResId);
        sb.append(", ");
        sb.append("showMarker=").append(showMarker);
        sb.append(")");
        return sb.toString();
    }
}
