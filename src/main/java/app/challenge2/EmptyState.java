/*
 * Defines feed items that stand in for empty results, each with a fixed id, an icon drawable and a
 * title string resource. The base class stores these three values and returns emptyStateId from
 * getId. The three nested subclasses pass ids 1, 2 and 3 to it and keep the same number in their
 * own id field, which their getId, equals, hashCode and toString use. The id is fixed for each
 * subclass, so all instances of one subclass are equal and have the same hash.
 */
package app.challenge2;

import app.home.feed.FeedItem;

import org.jetbrains.annotations.NotNull;

public abstract class EmptyState implements FeedItem {

    public final int emptyStateId;

    /**
     * This is a drawable resource id. The knockout and round-robin states both pass trophy_gray,
     * so they differ only in their title and id.
     */
    public final int iconRes;

    public final int titleRes;

    public EmptyState(int emptyStateId, int iconRes, int titleRes) {
        this.emptyStateId = emptyStateId;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    @Override
    public int getId() {
        return this.emptyStateId;
    }

    public static final class KnockoutEmptyState extends EmptyState {

        /**
         * Set to 1 right after super, the same value as emptyStateId, so the base getId and this
         * override agree.
         */
        public final int id;
        @Override
        public final int getId() {
            return this.id;
        }

        public KnockoutEmptyState() {
            super(1, R.drawable.trophy_gray, R.string.competition_results_empty_knockout);
            this.id = 1;
        }

        @NotNull
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("KnockoutEmptyState(id=");
            return sb.append(this.id).append(")").toString();
        }

        @Override
        public final int hashCode() {
            // Returns the id, so every instance hashes to 1. This stays consistent with equals,
            // which compares only id.
            return this.id;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof KnockoutEmptyState)) {
                return false;
            } else {
                KnockoutEmptyState state = (KnockoutEmptyState)other;
                return this.id == state.id;
            }
        }
    }

    public static final class RoundRobinLeaguesEmptyState extends EmptyState {

        public final int id;
        @Override
        public final int getId() {
            return this.id;
        }

        public RoundRobinLeaguesEmptyState() {
            super(2, R.drawable.trophy_gray, R.string.competition_results_empty_round_robin);
            // Set to 2 after super, the same value stored in emptyStateId.
            this.id = 2;
        }

        @NotNull
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("RoundRobinLeaguesEmptyState(id=");
            return sb.append(this.id).append(")").toString();
        }

        @Override
        public final int hashCode() {
            return this.id;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof RoundRobinLeaguesEmptyState)) {
                return false;
            } else {
                RoundRobinLeaguesEmptyState state = (RoundRobinLeaguesEmptyState)other;
                return this.id == state.id;
            }
        }
    }

    public static final class ChallengeEmptyState extends EmptyState {

        public final int id;
        @Override
        public final int getId() {
            return this.id;
        }

        public ChallengeEmptyState() {
            super(3, R.drawable.il_challenge_results_empty_state, R.string.competition_results_empty_challenge);
            // Set to 3 after super. This is the only state that uses the challenge illustration
            // instead of trophy_gray.
            this.id = 3;
        }

        @NotNull
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ChallengeEmptyState(id=");
            return sb.append(this.id).append(")").toString();
        }

        @Override
        public final int hashCode() {
            return this.id;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof ChallengeEmptyState)) {
                return false;
            } else {
                ChallengeEmptyState state = (ChallengeEmptyState)other;
                return this.id == state.id;
            }
        }
    }
}
