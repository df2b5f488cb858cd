/*
 * Holds display settings: name, description, a Privacy value, an optional without-captain flag and
 * styling values.
 */
package league.results

import com.selvoro.cartolafc.league.Privacy

/**
 * Colors are stored as plain strings, while format, pattern and ornament are integer codes.
 */
data class LordeTia(
    val name: String,
    val description: String,
    val privacy: Privacy,
    val withoutCaptain: Boolean?,
    val format: Int,
    val pattern: Int,
    val patterPrimaryColor: String,
    val patternSecondaryColor: String,
    val borderColor: String,
    val backgroundColor: String,
    val ornament: Int
)
