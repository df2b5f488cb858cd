package lineup.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.team.team.Team
import team.viewmodel.ToolbarMenuViewModel

/**
 * The profile toolbar menu: ProfileController hands it the loaded lineup, ProfileActivity
 * observes the selection.
 */
internal interface TeamSelectionContract {
    val selection: MutableLiveData<ToolbarMenuViewModel>

    fun updateSelection(team: Team?, lineUp: LineUpOutput, roundCount: Int)
}
