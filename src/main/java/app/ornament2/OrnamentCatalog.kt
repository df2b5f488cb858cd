package app.ornament2

import app.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.ornament.fetch.repository.DefaultOrnamentLocalRepository

/**
 * The crest ornaments, from the ornament table, as the crest screen and editor read them. An
 * ornament's name is its accessibility description.
 */
object OrnamentCatalog {

    val items: List<CustomOrnament> by lazy {
        DefaultOrnamentLocalRepository.getOrnaments().map {
            CustomOrnament(it.id, it.svg, it.accessibilityDescription, it.accessibilityDescription, it.requiresPro)
        }
    }

    fun getItem(id: Int): CustomOrnament = items.first { it.id == id }
}
