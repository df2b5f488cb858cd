/*
 * Immutable pair of a title and its ordered list of text items.
 */
package app.disclosure

data class Disclosure(
    val title: String,
    val items: List<String>
)
