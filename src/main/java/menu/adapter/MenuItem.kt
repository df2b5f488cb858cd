/*
 * One menu row: drawable resource id, title text and a click callback.
 */
package menu.adapter

data class MenuItem(
    val icon: Int,
    val title: String,
    val callback: () -> Unit
)
