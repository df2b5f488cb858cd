/*
 * Models for the empty states of competition screens, with one fixed view type number per kind:
 * round robin 18, knockout 8, challenge 11 and classic 4. Each subclass passes its number to the
 * base constructor and stores it again in its own typeId, and getId returns that number. Each
 * subclass supplies a drawable id for the icon and string ids for the title, description and
 * button. Equality and hashing use only typeId, so all instances of one subclass are
 * interchangeable. Instances of different subclasses never compare equal because of the instanceof
 * check.
 */
package app.emptystate;

import app.diff.Identifiable;

import org.jetbrains.annotations.NotNull;

public abstract class EmptyStateModel implements Identifiable {
    /**
     * The view type number given by the subclass, returned by the base getId.
     */
    public final int viewTypeId;

    public EmptyStateModel(int i) {
        this.viewTypeId = i;
    }

    @Override
    public int getId() {
        return this.viewTypeId;
    }

    public abstract int getButtonTextRes();

    public abstract int getDescriptionRes();

    public abstract int getIconRes();

    public abstract int getTitleRes();

    /**
     * Round robin empty state, with id 18.
     */
    public static final class RoundRobinEmptyState extends EmptyStateModel {
        public final int typeId;

        /**
         * Both the base field and typeId are set to 18, so these two values must stay the same if
         * the id changes.
         */
        public RoundRobinEmptyState() {
            super(18);
            this.typeId = 18;
        }

        @Override
        public int getId() {
            return this.typeId;
        }

        @Override
        public int getIconRes() {
            return R.drawable.vector_round_robin_league_empty_state;
        }

        @Override
        public int getTitleRes() {
            return R.string.competition_empty_state_round_robin_title;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.competition_empty_state_round_robin_description;
        }

        @Override
        public int getButtonTextRes() {
            return R.string.competition_empty_state_round_robin_button;
        }

        /**
         * With no fields besides the constant typeId, every RoundRobinEmptyState equals every
         * other one.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RoundRobinEmptyState)) {
                return false;
            }
            return this.typeId == ((RoundRobinEmptyState) obj).typeId;
        }

        /**
         * Returning typeId keeps hashCode consistent with equals, since equal objects share the
         * same typeId.
         */
        public int hashCode() {
            return this.typeId;
        }

        @NotNull
        public String toString() {
            return new StringBuilder("RoundRobinEmptyStateViewModel(id=").append(this.typeId).append(")").toString();
        }
    }

    /**
     * Knockout empty state, with id 8.
     */
    public static final class KnockoutEmptyState extends EmptyStateModel {
        public final int typeId;

        /**
         * The base field and typeId both hold 8, and both must change together.
         */
        public KnockoutEmptyState() {
            super(8);
            this.typeId = 8;
        }

        @Override
        public int getId() {
            return this.typeId;
        }

        @Override
        public int getIconRes() {
            return R.drawable.vector_knockout_league_empty_state;
        }

        @Override
        public int getTitleRes() {
            return R.string.view_holder_competition_empty_state_item_knockout_title;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.view_holder_competition_empty_state_item_knockout_description;
        }

        @Override
        public int getButtonTextRes() {
            return R.string.competition_empty_state_knockout_button;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // An object of a different empty-state subclass fails this check, even when its typeId
            // matches.
            if (!(obj instanceof KnockoutEmptyState)) {
                return false;
            }
            return this.typeId == ((KnockoutEmptyState) obj).typeId;
        }

        public int hashCode() {
            return this.typeId;
        }

        @NotNull
        public String toString() {
            return new StringBuilder("KnockoutEmptyStateViewModel(id=").append(this.typeId).append(")").toString();
        }
    }

    /**
     * Challenge empty state, with id 11, using the head-to-head icon and texts.
     */
    public static final class ChallengeEmptyState extends EmptyStateModel {
        public final int typeId;

        /**
         * The base field and typeId both hold 11, and both must change together.
         */
        public ChallengeEmptyState() {
            super(11);
            this.typeId = 11;
        }

        @Override
        public int getId() {
            return this.typeId;
        }

        @Override
        public int getIconRes() {
            return R.drawable.vector_head_to_head_empty_state;
        }

        @Override
        public int getTitleRes() {
            return R.string.view_holder_competition_empty_state_item_head_to_head_title;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.view_holder_competition_empty_state_item_head_to_head_description;
        }

        @Override
        public int getButtonTextRes() {
            return R.string.competition_empty_state_challenge_button;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChallengeEmptyState)) {
                return false;
            }
            return this.typeId == ((ChallengeEmptyState) obj).typeId;
        }

        public int hashCode() {
            return this.typeId;
        }

        @NotNull
        public String toString() {
            return new StringBuilder("ChallengeEmptyStateViewModel(id=").append(this.typeId).append(")").toString();
        }
    }

    /**
     * Classic empty state, with id 4.
     */
    public static final class ClassicEmptyState extends EmptyStateModel {
        public final int typeId;

        /**
         * The base field and typeId both hold 4, and both must change together.
         */
        public ClassicEmptyState() {
            super(4);
            this.typeId = 4;
        }

        @Override
        public int getId() {
            return this.typeId;
        }

        @Override
        public int getIconRes() {
            return R.drawable.vector_classic_league_empty_state;
        }

        @Override
        public int getTitleRes() {
            return R.string.view_holder_competition_empty_state_item_classic_title;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.view_holder_competition_empty_state_item_classic_description;
        }

        @Override
        public int getButtonTextRes() {
            return R.string.competition_empty_state_classic_button;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClassicEmptyState)) {
                return false;
            }
            return this.typeId == ((ClassicEmptyState) obj).typeId;
        }

        public int hashCode() {
            return this.typeId;
        }

        @NotNull
        public String toString() {
            // The label uses the ViewModel suffix rather than the class name, so log output reads
            // "ClassicEmptyStateViewModel(id=4)".
            return new StringBuilder("ClassicEmptyStateViewModel(id=").append(this.typeId).append(")").toString();
        }
    }
}
