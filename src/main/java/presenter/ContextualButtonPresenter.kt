package presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.friends.follow.ui.FollowView
import lineup.presenter.LineupAnalytics
import viewmodel.ContextualButton

/**
 * The profile header's contextual button: ProfileController tells it whose profile is shown,
 * FollowFriendController tells it the follow state, ProfileActivity observes both states.
 */
interface ContextualButtonPresenter : LineupAnalytics, FollowView {
    fun getContextualButtonState(): MutableLiveData<ContextualButton>
    fun getLoadingState(): MutableLiveData<Boolean>
}
