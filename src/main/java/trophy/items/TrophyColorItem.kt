package trophy.items

import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.ui.theme.Colors

/**
 * A trophy color as the customization screen shows it: the id that the patterns' colorId and the
 * league's trophy carry (1 gold, 2 silver, 3 bronze), the spoken description and the swatch.
 */
sealed class TrophyColorItem(val id: Int, val description: String, val colorValue: Color) {
    class GoldTrophyColor : TrophyColorItem(1, "Dourado", Colors.Gold)
    class SilverTrophyColor : TrophyColorItem(2, "Prateado", Colors.Silver)
    class BronzeTrophyColor : TrophyColorItem(3, "Bronze", Colors.Bronze)
}
