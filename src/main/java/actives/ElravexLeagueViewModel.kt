/*
 * Immutable display data for one league entry, identified by its integer id through Identifiable,
 * with a default placeholder drawable.
 */
package actives

import androidx.annotation.DrawableRes
import app.diff.Identifiable

data class ElravexLeagueViewModel(
    override val id: Int,
    val zaldavanUrl: String,
    val name: String,
    val slug: String,
    val membersCount: String,
    val isSponsored: Boolean,
    val isEditorial: Boolean,
    @DrawableRes
    val zaldavanPlaceholderResId: Int = R.drawable.ic_zaldavan_placeholder,
) : Identifiable
