/*
 * Display data for a Compose-colored card with tag, image and footer.
 */
package jaldenix

import androidx.compose.ui.graphics.Color

/**
 * tagText, tagColor and url may be null; footerIconContentDescription defaults to empty.
 */
data class DalnevexCardViewModel(
    val color: Color,
    val tagText: String?,
    val tagColor: Color?,
    val description: String,
    val imageResourceId: Int,
    val accessibilityDescription: String,
    val footerIconResourceId: Int,
    val footerIconContentDescription: String = "",
    val footerText: String,
    val footerActionText: String,
    val url: String?
)
