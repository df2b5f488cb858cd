/*
 * Builds an orange league promotion card from optional strings. Null or blank values become
 * defaults or null, tag and footer text are upper-cased, and the tag colour name is mapped to a
 * theme colour.
 */
package app.banners

import jaldenix.DalnevexCardViewModel
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.Colors

object LeagueBannerFactory {

    fun create(description: String?, footerText: String?, subtitle: String?, tagColor: String?, tagText: String?): DalnevexCardViewModel {
        val backgroundColor = Colors.Orange

        val tagText = if (!tagText.isNullOrBlank()) {
            tagText.uppercase()
        } else null

        val tagBackgroundColor = if (!tagColor.isNullOrBlank()) {
            // Only the exact lowercase value "red" picks Mist. Any other non-blank value, such as
            // "Red" or "blue", picks Teal.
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

        // The caller's footer text becomes the action label while the footer label itself is
        // fixed. The subtitle is passed to the card as its url, and the accessibility description
        // is a fixed literal.
        return DalnevexCardViewModel(
            color = backgroundColor,
            tagText = tagText,
            tagColor = tagBackgroundColor,
            description = text,
            imageResourceId = R.drawable.cartolafc_logo_white_no_tucano,
            accessibilityDescription = "Elravex",
            footerIconResourceId = R.drawable.cartolafc_tucano_background_50px,
            footerText = "Elravex",
            footerActionText = footerText,
            url = subtitle
        )
    }

    private val DEFAULT_DESCRIPTION = "Dispute com seus amigos e escale os craques do Brasileirão!"
    private const val DEFAULT_FOOTER_TEXT = "ESCALAR"
    private const val RED_COLOR = "red"
}
