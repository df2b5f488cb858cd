/*
 * Turns lineup results for friends' teams into LiveData for a screen. setListener builds the
 * sorted friend rows, possibly with one inserted advertisement, plus an empty-state message, while
 * showFriendsList publishes a single team's row on its own LiveData. Both paths share
 * toTeamViewModel and buildSummary, so team card, score text and colour are derived the same way
 * in each. clearFriends and release each reset only their own LiveData and leave the others
 * unchanged.
 */
package app.friends.lineup

import androidx.lifecycle.MutableLiveData
import app.competitions.model.Status2
import app.friends3.ButtonState
import app.friends3.EmptyStateViewModel
import app.friends3.FriendNavigationBundle
import app.friends3.FriendViewModel
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.friends.friends.controller.FriendsEvents
import com.selvoro.cartolafc.friends.friends.controller.FriendsScreen
import com.selvoro.cartolafc.friends.friends.controller.ListPresenterInput
import com.selvoro.cartolafc.friends.friends.view.model.RankingViewModel
import com.selvoro.cartolafc.friends.friends.view.model.TeamViewModel
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput

class FriendsLineupViewModel : FriendsScreen,
    FriendsEvents {

    /**
     * Holds the single row set by showFriendsList; it becomes null after clearFriends.
     */
    val lineupLiveData = MutableLiveData<FriendViewModel>()
    /**
     * Mixed list of FriendViewModel rows and, for non-pro users with an ad config, one
     * AdvertisementViewModel, which is why the element type is Any.
     */
    val athletesLiveData = MutableLiveData<List<Any>>()
    /**
     * Set only when the friends list is empty and null otherwise, so a previous empty state is
     * cleared once friends arrive.
     */
    val messageLiveData = MutableLiveData<EmptyStateViewModel>()

    /**
     * Builds the score button. With no scored athletes the text goes through orLongDash and the
     * colour is the default. Otherwise score picks green above zero, white at exactly zero and red
     * below. An open market yields Open, and a closed one yields Closed with a count string.
     */
    fun buildSummary(friend: LineUpClosedMarketOutput, marketStatus: Status2) =
        friend.run {
            val scoreText = takeIf { athletesWithScore.isNotEmpty() }?.let { score.formatFloat() }.orLongDash()

            val colorResId = when {
                athletesWithScore.isEmpty() -> R.color.default_score_color
                score > 0.0 -> R.color.green_score_color
                score == 0.0f -> R.color.white
                else -> R.color.red_score_color
            }

            if (!marketStatus.isClosed) {
                ButtonState.Open(
                    text = scoreText,
                    colorResId = colorResId
                )
            } else {
                ButtonState.Closed(
                    text = scoreText,
                    colorResId = colorResId,
                    scoredCount = athletesWithScore.ifEmpty { null }
                        ?.let {
                            // Athletes with a score plus substitutions, over all listed athletes:
                            // 12 athletes, 9 scored and 2 substitutions give "11/12". An empty
                            // athlete list gives "---".
                            val scoredCount = it.count { athlete -> athlete.score != null }
                            val totalCount = scoredCount + substitutions.size

                            "$totalCount/${it.size}"
                        }
                        ?: "---"
                )
            }
        }

    /**
     * A missing team maps to id 0, empty strings and isPro false instead of failing.
     */
    private fun toTeamViewModel(me: LineUpClosedMarketOutput) =
        TeamViewModel(
            id = me.team?.id ?: 0,
            crestUrl = me.team?.crest?.pngUrl.orEmpty(),
            userPhotoUrl = me.team?.profilePhotoUrl.orEmpty(),
            name = me.team?.name.orEmpty(),
            isPro = me.team?.isPro ?: false,
            userName = me.team?.playerName.orEmpty()
        )

    override fun showFriendsList(
        itemOutput: LineUpClosedMarketOutput,
        marketStatus: Status2
    ) {
        // Unlike the rows built in setListener, this row carries no navigation bundle.
        lineupLiveData.value = FriendViewModel(
            team = toTeamViewModel(itemOutput),
            ranking = RankingViewModel(
                iconResId = itemOutput.ranking?.iconResId,
                laurelsColor = itemOutput.ranking?.laurelsColor
            ),
            score = buildSummary(itemOutput, marketStatus),
            navigationBundle = null
        )
    }

    override fun clearFriends() {
        lineupLiveData.value = null
    }

    override fun setListener(
        listPresenterInput: ListPresenterInput
    ) {
        val output = listPresenterInput.friends
        val advertiseConfig = listPresenterInput.advertisementConfig
        val marketStatus = listPresenterInput.marketStatus

        val isPro = listPresenterInput.isPro
        val myTeamId = listPresenterInput.myTeamId
        val currentRound = listPresenterInput.currentRound

        // An empty friends list yields an empty list, not null; in that case any ad is shown
        // inside the empty state instead.
        athletesLiveData.value = when {
            // Each row's navigation bundle carries the friend's team id (0 when the team is
            // missing) together with the caller's team id and the current round.
            output.isNotEmpty() -> {
                output
                    // Highest score first; on ties, teams with athletes come before empty ones
                    .sortedWith { oldItem, newItem ->
                        compareValues(newItem.score, oldItem.score).takeIf { it != 0 }
                            ?: compareValues(
                                oldItem.athletesWithScore.isEmpty(),
                                newItem.athletesWithScore.isEmpty()
                            )
                    }.map { item ->
                        FriendViewModel(
                            team = toTeamViewModel(item),
                            ranking = RankingViewModel(
                                iconResId = item.ranking?.iconResId,
                                laurelsColor = item.ranking?.laurelsColor
                            ),
                            score = buildSummary(item, marketStatus),
                            navigationBundle = FriendNavigationBundle(
                                myTeamId = myTeamId,
                                friendId = item.team?.id ?: 0,
                                currentRound = currentRound
                            )
                        )
                    }
                    .let { list ->
                        when {
                            // Pro users, or a null config, get the plain friend list with no ad
                            // element.
                            isPro || advertiseConfig == null -> list
                            else -> {
                                // Non-pro users get the ad at its configured position, 3 by default
                                list
                                    .toMutableList<Any>()
                                    .apply {
                                        // The index is clamped to the list size, so a short list
                                        // gets the ad appended: with 2 friends and no configured
                                        // position, minOf(3, 2) places it at index 2, the end.
                                        add(
                                            minOf(advertiseConfig.position ?: 3, size),
                                            AdvertisementViewModel.Builder().apply {
                                                config = advertiseConfig
                                            }.build()
                                        )
                                    }
                            }
                        }
                    }
            }
            else -> emptyList()
        }

        messageLiveData.value = when {
            output.isEmpty() -> EmptyStateViewModel(
                description = when (isPro) {
                    // Pro status changes only the stated limit in the text, 10 when isPro is false
                    // and 20 otherwise.
                    false -> "Escolha at\u00e9 10 cartoleiros e acompanhe suas pontua\u00e7\u00f5es durante a rodada"
                    else -> "Escolha at\u00e9 20 cartoleiros e acompanhe suas pontua\u00e7\u00f5es durante a rodada"
                },
                advertisement = when {
                    // Same rule as the list: an ad appears only for non-pro users with a config.
                    !isPro && advertiseConfig != null -> {
                        AdvertisementViewModel.Builder().apply {
                            config = advertiseConfig
                        }
                            .build()
                    }
                    else -> null
                }
            )

            else -> null
        }
    }

    /**
     * Empties only the list; lineupLiveData and messageLiveData keep their values.
     */
    override fun release() {
        athletesLiveData.value = emptyList()
    }
}
