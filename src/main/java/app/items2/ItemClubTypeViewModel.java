/*
 * A value object that holds two string resource ids, the one-player and many-player club type
 * labels, and builds equality, hash and text form from both.
 */
package app.items2;

import com.selvoro.cartolafc.R;

import org.jetbrains.annotations.NotNull;

public final class ItemClubTypeViewModel {
    /**
     * Both ids come from field initializers, so every instance carries the same pair and equals
     * returns true for any two instances.
     */
    public final int firstTypeNameResId = R.string.steam_club_one_player;
    public final int secondTypeNameResId = R.string.steam_club_many_players;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemClubTypeViewModel)) {
            return false;
        }
        ItemClubTypeViewModel itemClubTypeViewModel = (ItemClubTypeViewModel) obj;
        if (!(this.firstTypeNameResId == itemClubTypeViewModel.firstTypeNameResId)) {
            return false;
        }
        return this.secondTypeNameResId == itemClubTypeViewModel.secondTypeNameResId;
    }

    public final int hashCode() {
        // Combines the ids as first * 31 + second, which agrees with equals, so equal instances
        // hash alike; overflow simply wraps.
        return (this.firstTypeNameResId * 31) + this.secondTypeNameResId;
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemClubTypeViewModel(");
        sb.append("firstTypeNameResId=").append(firstTypeNameResId);
        sb.append(", ");
        sb.append("secondTypeNameResId=").append(secondTypeNameResId);
        sb.append(")");
        return sb.toString();
    }
}
