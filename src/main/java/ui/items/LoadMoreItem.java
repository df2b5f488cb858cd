/*
 * Feed items for a load-more or show-all row. The base class stores an id and a string resource
 * for the label, and each of three final subclasses fixes them to its own pair. Each subclass also
 * keeps a typeId equal to the id it passes up and uses it for getId, equality, hashing and
 * toString. As a result, any two instances of the same subclass are equal and share an id, while
 * instances of different subclasses never are.
 */
package ui.items;

import app.home.feed.FeedItem;

import org.jetbrains.annotations.NotNull;

public abstract class LoadMoreItem implements FeedItem {

    public final int itemId;
    /**
     * A string resource id; two of the subclasses share the load-more string and differ only by
     * id.
     */
    public final int labelRes;

    public LoadMoreItem(int itemId, int labelRes) {
        this.itemId = itemId;
        this.labelRes = labelRes;
    }

    /**
     * Every shown subclass overrides this to return its typeId, which holds the same number as
     * itemId.
     */
    @Override // app.home.feed.FeedItem
    public int getId() {
        return itemId;
    }

    public static final class KnockoutLoadMoreItem extends LoadMoreItem {

        public final int typeId;

        public KnockoutLoadMoreItem() {
            super(1, R.string.competition_results_load_more);
            this.typeId = 1;
        }

        /**
         * Equality depends only on class and typeId; since typeId is always 1 here, every
         * KnockoutLoadMoreItem equals every other.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof KnockoutLoadMoreItem)) {
                return false;
            }
            KnockoutLoadMoreItem knockoutLoadMoreItem = (KnockoutLoadMoreItem) other;
            return this.typeId == knockoutLoadMoreItem.typeId;
        }

        @Override // app.home.feed.FeedItem
        public final int getId() {
            return this.typeId;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the int itself, so every instance hashes to 1.
            return Integer.hashCode(this.typeId);
        }

        @Override
        @NotNull
        public final String toString() {
            // Produces KnockoutLoadMore(id=1).
            return new StringBuilder("KnockoutLoadMore(id=").append(this.typeId).append(")").toString();
        }
    }

    public static final class ChallengeShowAllItem extends LoadMoreItem {

        public final int typeId;

        public ChallengeShowAllItem() {
            // Id 3 is the only item paired with the show-all label.
            super(3, R.string.competition_results_show_all);
            this.typeId = 3;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChallengeShowAllItem)) {
                return false;
            }
            return this.typeId == ((ChallengeShowAllItem) other).typeId;
        }

        @Override // app.home.feed.FeedItem
        public final int getId() {
            return this.typeId;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.typeId);
        }

        @Override
        @NotNull
        public final String toString() {
            // Produces ChallengeShowAll(id=3).
            return new StringBuilder("ChallengeShowAll(id=").append(this.typeId).append(")").toString();
        }
    }

    public static final class RoundRobinLoadMoreItem extends LoadMoreItem {

        public final int typeId;

        public RoundRobinLoadMoreItem() {
            // Id 2 uses the same load-more label as the knockout item, so only the id tells the
            // two apart.
            super(2, R.string.competition_results_load_more);
            this.typeId = 2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RoundRobinLoadMoreItem)) {
                return false;
            }
            return this.typeId == ((RoundRobinLoadMoreItem) other).typeId;
        }

        @Override // app.home.feed.FeedItem
        public final int getId() {
            return this.typeId;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.typeId);
        }

        @Override
        @NotNull
        public final String toString() {
            // The text uses a longer name than the class, giving RoundRobinLeagueLoadMore(id=2).
            return new StringBuilder("RoundRobinLeagueLoadMore(id=").append(this.typeId).append(")").toString();
        }
    }
}
