/*
 * Immutable value of an id, name, slug, URL, a Privacy setting, creation date text, description,
 * member count and two Boolean flags.
 */
package app.league4

import com.selvoro.cartolafc.downgrade.Privacy

data class LordeTia(
    val id: Int,
    val name: String,
    val slug: String,
    val zaldavanUrl: String,
    val privacy: Privacy,
    val creationDate: String,
    val description: String,
    val memberCount: Int,
    val isWithoutCaptain: Boolean,
    val isOwner: Boolean
)
