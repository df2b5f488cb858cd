/*
 * Display data for one club, with a mutable selected flag and a default crest placeholder.
 */
package app.items2

data class ClubViewModel(
    val id: Int,
    val position: String,
    val crestUrl: String,
    val name: String,
    var selected: Boolean,
    val crestPlaceholderResId: Int = R.drawable.sem_logo
)
