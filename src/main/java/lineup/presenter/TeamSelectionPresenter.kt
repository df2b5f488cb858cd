/*
 * Publishes the toolbar state for a lineup. Notification controls appear only when the given team
 * matches the lineup's team. Share data always comes from the lineup's team, with 0 and an empty
 * name when it has none.
 */
package lineup.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.team.team.Team
import team.viewmodel.ToolbarMenuViewModel

internal class TeamSelectionPresenter : TeamSelectionContract {

    override val selection = MutableLiveData<ToolbarMenuViewModel>()

    override fun updateSelection(team: Team?, lineUp: LineUpOutput, roundCount: Int) {
        // Null ids on both sides compare equal, so two absent teams count as a match.
        val isMyTeam = team?.id == lineUp.team?.id
        val iconRes = if (isMyTeam) {
            when {
                // At least one round gives the active icon, and a count of zero or less gives the
                // inactive one.
                roundCount > 0 -> R.drawable.ic_notification_selector_light
                else -> R.drawable.ic_notification_selector_inactive_light
            }
        } else {
            null
        }
        selection.setValue(ToolbarMenuViewModel(
            showNotification = isMyTeam,
            notificationIconResId = iconRes,
            shareTeamId = lineUp.team?.id ?: 0,
            shareTeamName = lineUp.team?.name ?: ""
        ))
    }
}
