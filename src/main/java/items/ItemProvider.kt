package items

import app.ornament.CustomOrnament

/**
 * Gives the crest ornaments that the editor, randomizer and ornament controller offer.
 */
interface ItemProvider {
    fun get(): List<CustomOrnament>
}
