/*
 * Every instance equals every other, and the hash comes from the class so it agrees with equality.
 */
package app.util2

internal class PlaceholderModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PlaceholderModel
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
