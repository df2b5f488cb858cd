/*
 * Models the ranking dropdown as one of two states: enabled with a list of ranking-type options,
 * or disabled with a fixed label and a left badge icon.
 */
package ranking.state

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem

sealed class RankingDropdownState {
    data class Enabled(val options: List<DropDownMenuItem<RankingType>>) : RankingDropdownState()

    /**
     * Every field has a default, so Disabled() can be built with no arguments.
     */
    data class Disabled(
            val label: String = "CAPITÃO",
            @DrawableRes val leftIconResId: Int = R.drawable.ic_badge_capitao,
            val leftIconContentDescription: String = "Ícone redondo laranja com um C branco"
    ) : RankingDropdownState()
}
