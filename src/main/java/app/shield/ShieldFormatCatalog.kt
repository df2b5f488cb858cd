package app.shield

import app.format.CustomFormat
import app.formats.provider.FormatSource
import com.selvoro.cartolafc.team.team.crest.customization.format.CrestFormatsLocalRepository

/**
 * The crest shield formats, from the crest format table, as the FormatSource the crest screen
 * reads. getFormat looks a format up by its id.
 */
object ShieldFormatCatalog : FormatSource {

    val instance: ShieldFormatCatalog
        get() = this

    private val formats: List<CustomFormat> by lazy {
        CrestFormatsLocalRepository.getFormats().map {
            CustomFormat(it.id, it.svg, it.requiresPro, it.accessibilityDescription)
        }
    }

    override fun getFormatList(): List<CustomFormat> = formats

    override fun getFormat(index: Int): CustomFormat = formats.first { it.id == index }
}
