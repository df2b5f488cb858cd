/*
 * Favorite add, remove, shown and hidden callbacks, each keyed by an int index.
 */
package list.click;

public interface FavoriteActionListener {
    void onAddFavorite(int index);

    void onRemoveFavorite(int index);

    void onFavoriteShown(int index);

    void onFavoriteHidden(int index);
}
