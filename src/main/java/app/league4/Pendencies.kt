/*
 * Bundles a LordeTia list and a Friend list with four independent Boolean pendency flags.
 */
package app.league4

data class Pendencies(
    val classicLeagues: List<LordeTia>,
    val friends: List<Friend>,
    val crestPendency: Boolean,
    val shirtPendency: Boolean,
    val lordeTiaPendency: Boolean,
    val friendPendency: Boolean
)
