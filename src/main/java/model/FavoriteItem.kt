package model

import java.util.Date

/**
 * An item of the user's favourites list.
 */
interface FavoriteItem {
    /** What the API knows the favourite by: the address it was saved with. */
    fun favoriteId(): String

    /** When the favourite was saved. */
    fun savedDate(): Date?
}
