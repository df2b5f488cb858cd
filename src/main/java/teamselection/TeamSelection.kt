package teamselection

import app.athlete.viewmodel.AthleteViewModel
import app.diff2.ListItem

/**
 * One athlete row of the substitute market: its card, the button's text and whether the button
 * takes the athlete. The item id is the row's position among the listed athletes.
 */
data class TeamSelection(
    @JvmField val index: Int,
    @JvmField val athleteId: Int,
    @JvmField val athlete: AthleteViewModel,
    @JvmField val buttonTextRes: Int,
    @JvmField val buttonEnabled: Boolean
) : ListItem {
    override fun getItemId(): Int = index
}
