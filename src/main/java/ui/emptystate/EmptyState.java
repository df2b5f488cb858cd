/*
 * Describes the empty state for favorite athletes as an icon resource, a message and an optional
 * dialog view model. The free-tier variant puts its free limit into the message and builds a
 * FavoriteLimitDialogViewModel from both limits. The pro variant puts its single limit into the
 * message and passes no dialog model. Each variant's equality and hash use only its limit fields.
 */
package ui.emptystate;


import com.selvoro.cartolafc.ui.theme.dialog.FavoriteLimitDialogViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class EmptyState {

    /**
     * Null for the pro variant, so readers must check it before use; the free variant sets it from
     * both limits.
     */
    public final FavoriteLimitDialogViewModel di;

    public final int icon;

    @NotNull
    public final String message;

    public EmptyState(int icon, String message, FavoriteLimitDialogViewModel di) {
        this.icon = icon;
        this.message = message;
        this.di = di;
    }

    public static final class FavoriteFreeEmptyState extends EmptyState {

        public final int maxFavoritesFree;
        public final int maxFavoritesPro;

        public FavoriteFreeEmptyState(int maxFavoritesFree, int maxFavoritesPro) {
            // Only maxFavoritesFree appears in the message, so a limit of 5 yields a sentence
            // naming 5 athletes; maxFavoritesPro reaches only the dialog model.
            super(R.drawable.ic_favorite_know_more_free, ("Adicione até " + maxFavoritesFree + " atletas favoritos ao tocar na estrela existente nas informações do atleta."), new FavoriteLimitDialogViewModel(maxFavoritesFree, maxFavoritesPro));
            this.maxFavoritesFree = maxFavoritesFree;
            this.maxFavoritesPro = maxFavoritesPro;
        }

        /**
         * Combines the two limits as free * 31 + pro, so 5 and 20 give 175. The icon, message and
         * dialog are left out, matching equals.
         */
        public int hashCode() {
            return (this.maxFavoritesFree * 31) + this.maxFavoritesPro;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FavoriteFreeEmptyState)) {
                return false;
            }
            FavoriteFreeEmptyState favoriteFreeEmptyState = (FavoriteFreeEmptyState) other;
            if (this.maxFavoritesFree != favoriteFreeEmptyState.maxFavoritesFree) {
                return false;
            }
            return this.maxFavoritesPro == favoriteFreeEmptyState.maxFavoritesPro;
        }

        @NotNull
        public String toString() {
            return "FavoriteFreeEmptyState(maxFavoritesFree=" + this.maxFavoritesFree + ", maxFavoritesPro=" + this.maxFavoritesPro + ')';
        }
    }

    public static final class FavoriteProEmptyState extends EmptyState {

        public final int maxFavorites;

        public FavoriteProEmptyState(int maxFavorites) {
            // The explicit cast picks the constructor with a null dialog model, so this variant
            // never offers the limit dialog.
            super(R.drawable.ilustra_pro_favoritos, ("Adicione, com exclusividade, até " + maxFavorites + " atletas favoritos ao tocar na estrela existente nas informações do atleta."), (FavoriteLimitDialogViewModel) null);
            this.maxFavorites = maxFavorites;
        }

        /**
         * The limit itself is the hash, matching equals, which compares only this field.
         */
        public int hashCode() {
            return this.maxFavorites;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FavoriteProEmptyState)) {
                return false;
            }
            return this.maxFavorites == ((FavoriteProEmptyState) other).maxFavorites;
        }

        @NotNull
        public String toString() {
            return "FavoriteProEmptyState(maxFavorites=" + this.maxFavorites + ')';
        }
    }
}
