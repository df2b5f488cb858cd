/*
 * Models the two upsell messages shown around favorite athletes: each subclass builds its title,
 * message and button label from its limit counts and passes them to the shared base, which just
 * holds the three strings. Equality, hashing and toString use only the subclass's int fields;
 * because the texts are derived from them, equal counts also mean equal texts.
 */
package com.selvoro.cartolafc.market.filter.favorite.touchpoint.view;

import org.jetbrains.annotations.NotNull;

public abstract class FavoriteTouchpoint {
    @NotNull
    public final String title;
    @NotNull
    public final String message;
    @NotNull
    public final String buttonLabel;

    public FavoriteTouchpoint(String title, String message, String buttonLabel) {
        this.title = title;
        this.message = message;
        this.buttonLabel = buttonLabel;
    }

    public static final class FreeFavoriteTouchpoint extends FavoriteTouchpoint {
        public final int maxFavoriteFree;
        public final int maxFavoritePro;

        public FreeFavoriteTouchpoint(int maxFavoriteFree, int maxFavoritePro) {
            // Example: (5, 20) yields a title naming 5 and a message naming 20, with a fixed
            // button label.
            super(
                    "Quer adicionar mais de " + maxFavoriteFree + " favoritos?",
                    "Seja PRO e tenha até " + maxFavoritePro + " atletas!",
                    "SEJA PRO");
            this.maxFavoriteFree = maxFavoriteFree;
            this.maxFavoritePro = maxFavoritePro;
        }

        @Override
        @NotNull
        public String toString() {
            return "Free(maxFavoriteFree=" + maxFavoriteFree + ", maxFavoritePro=" + maxFavoritePro + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FreeFavoriteTouchpoint)) {
                return false;
            }
            FreeFavoriteTouchpoint other = (FreeFavoriteTouchpoint) o;
            if (maxFavoriteFree != other.maxFavoriteFree) {
                return false;
            }
            return maxFavoritePro == other.maxFavoritePro;
        }

        @Override
        public int hashCode() {
            // Hash of the two counts, e.g. free 5 and pro 20 give 5 * 31 + 20 = 175; matches
            // equals, which compares the same two fields.
            return maxFavoriteFree * 31 + maxFavoritePro;
        }
    }

    public static final class ProFavoriteTouchpoint extends FavoriteTouchpoint {
        public final int maxFavorite;

        /**
         * Only the title depends on the limit; message and button label are fixed.
         */
        public ProFavoriteTouchpoint(int maxFavorite) {
            super(
                    "Até " + maxFavorite + " atletas, com exclusividade!",
                    "Saiba mais sobre os Favoritos.",
                    "SAIBA MAIS");
            this.maxFavorite = maxFavorite;
        }

        @Override
        @NotNull
        public String toString() {
            return "Pro(maxFavorite=" + maxFavorite + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProFavoriteTouchpoint)) {
                return false;
            }
            ProFavoriteTouchpoint other = (ProFavoriteTouchpoint) o;
            return maxFavorite == other.maxFavorite;
        }

        @Override
        public int hashCode() {
            // Uses the limit itself as hash, consistent with equals.
            return maxFavorite;
        }
    }
}
