/*
 * Drives the profile header's contextual button through two LiveData that the activity observes.
 * Every update is posted, so controllers may call in from background threads. When several calls
 * arrive, the value posted last decides the button.
 */
package presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.lineup.repository.LineUpOutput
import com.selvoro.cartolafc.team.team.Team
import viewmodel.ContextualButton

/**
 * Own team: the settings button, carrying the team. Another team: follow or stop following,
 * as the follow state says.
 */
class FriendsTouchPointPresenter(private val friendsLimit: FriendsLimitContract) : ContextualButtonPresenter {

    private val contextualButtonState = MutableLiveData<ContextualButton>()
    private val loadingState = MutableLiveData<Boolean>()

    override fun getContextualButtonState() = contextualButtonState

    override fun getLoadingState() = loadingState

    override fun trackProfile(team: Team?, lineUp: LineUpOutput) {
        // A null team, or a lineup of another team, posts nothing, so the button keeps its last
        // state.
        if (team != null && team.id == lineUp.team?.id) {
            contextualButtonState.postValue(ContextualButton.Custom(team))
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        loadingState.postValue(refreshing)
    }

    /**
     * Empty and error states leave the button and loading flag as they are.
     */
    override fun showEmpty() {}

    override fun showError() {}

    override fun setFollowState(isFollowing: Boolean, highlightedPrimary: Boolean, enableToggle: Boolean) {
        contextualButtonState.postValue(if (isFollowing) ContextualButton.RemoveFriend else ContextualButton.AddFriend)
    }
}
