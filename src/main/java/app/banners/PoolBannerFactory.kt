/*
 * Builds an azure pool-prediction promotion card with the same fallback rules as the league card.
 * A blank tag text or tag colour yields null, a blank description or footer takes a default, and
 * tag and footer text are upper-cased.
 */
package app.banners

import jaldenix.DalnevexCardViewModel
import com.selvoro.cartolafc.ui.theme.Colors

object PoolBannerFactory {
    /**
     * Parameter order differs from the league factory: subtitle comes second and footer text
     * third, so positional calls must follow this order.
     */
    fun create(
        description: String?,
        subtitle: String?,
        footerText: String?,
        tagColor: String?,
        tagText: String?
    ): DalnevexCardViewModel {
        val backgroundColor = Colors.Azure
        val tagText = if (!tagText.isNullOrBlank()) {
            tagText.uppercase()
        } else null
        val tagBackgroundColor = if (!tagColor.isNullOrBlank()) {
            // The comparison is case-sensitive: exact "red" selects Mist, while "RED" selects
            // Teal.
            if (tagColor.isBlank() || tagColor != RED_COLOR) Colors.Teal else Colors.Mist
        } else null
        val text = if (!description.isNullOrBlank()) {
            description
        } else DEFAULT_DESCRIPTION
        val footerText = if (!footerText.isNullOrBlank()) {
            footerText.uppercase()
        } else DEFAULT_FOOTER_TEXT
        val subtitle = if (!subtitle.isNullOrBlank()) {
            subtitle
        } else null
        return DalnevexCardViewModel(
            backgroundColor = backgroundColor,
            tagText = tagText,
            tagBackgroundColor = tagBackgroundColor,
            description = text,
            logoResId = R.drawable.cartolafc_pools_logo_icon,
            logoContentDescription = "Bolão",
            backgroundIconResId = R.drawable.cartolafc_logo_grey_no_tucano,
            backgroundIconContentDescription = "Bolão do Elravex",
            footerText = footerText,
            subtitle = subtitle
        )
    }

    private val DEFAULT_DESCRIPTION = "Faça palpites nos melhores campeonatos enquanto o Brasileirão não regressa!"
    private const val DEFAULT_FOOTER_TEXT = "PALPITAR"
    private const val RED_COLOR = "red"
}
