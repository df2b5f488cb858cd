/*
 * Pairs a match description with the home and guest club display models.
 */
package app.items2

data class ItemMatchViewModel(
    val description: String,
    val home: ClubViewModel,
    val guest: ClubViewModel
)
