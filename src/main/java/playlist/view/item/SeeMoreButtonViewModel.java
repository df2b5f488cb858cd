/*
 * Represents a single see-more entry in a playlist whose id is fixed at 2. Because equals and
 * hashCode use only that id, every instance equals every other one and hashes to 2, and toString
 * gives SeeMoreButtonViewModel(id=2).
 */
package playlist.view.item;

import com.selvoro.cartolafc.videos.playlist.view.PlaylistItem;

import org.jetbrains.annotations.NotNull;

public final class SeeMoreButtonViewModel implements PlaylistItem {

    public final int id;

    public SeeMoreButtonViewModel() {
        this.id = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeeMoreButtonViewModel)) return false;

        return this.id == ((SeeMoreButtonViewModel) other).id;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("SeeMoreButtonViewModel(id=").append(this.id).append(")").toString();
    }
}
