/*
 * Lists the market's sort choices as enum constants, each pairing an order code with the string
 * resource for its label.
 */
package br.com.ralratro.cartolafc.model.entities;

import androidx.annotation.StringRes;

import br.com.ralratro.cartolafc.R;

/**
 * The market's sort orders. Each id is the order code that SortService.sortAthleteList understands.
 */
public class SortVO {

    public enum Items {
        MORE_EXPENSIVE(3242, R.string.sort_more_expensive),
        CHEAPER(3534, R.string.sort_cheaper),
        MORE_DEVALUED(3452, R.string.sort_more_devalued),
        WORST_IN_THE_LAST_ROUND(4234, R.string.sort_worst_in_the_last_round),
        HIGHEST_AVERAGE(4353, R.string.sort_highest_average);

        private final int id;
        @StringRes
        private final int name;
        /**
         * Mutable state on an enum constant is shared by every user of that constant in the
         * process, and setting one constant does not clear the others.
         */
        private boolean selected;

        Items(int id, @StringRes int name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        @StringRes
        public int getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
