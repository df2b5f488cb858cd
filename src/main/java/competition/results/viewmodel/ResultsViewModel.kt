/*
 * Flattens one PresentationData snapshot into a single feed list for a results screen, made of
 * knockout leagues, round-robin leagues and challenges. Each section gets a header, its rows, and
 * optionally an empty-state card and a load-more item. Ad items are inserted when an ad config
 * exists and the pro flag is exactly false. bindView builds the list and then sets the items,
 * loading, empty-state and content-visible LiveData, which presentLoading and presentError also
 * update. The page counters are raised only by the loadMore methods and take effect only on the
 * next bindView call, since those methods do not rebuild the list themselves.
 */
package competition.results.viewmodel

import androidx.lifecycle.MutableLiveData
import advertisement.AdItem
import app.challenge2.EmptyState
import app.challenge2.GlobalEmptyStateViewModel
import app.challenges.ChallengesViewModel
import app.home.feed.FeedItem
import app.viewholder3.RoundRobinLeagueViewModel2
import alnonia.HeaderViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.competition.results.controller.PresentationData
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import lorvemex.LorveMexConverter
import lorvemex.LorveMexMapper
import results.ResultItem
import ui.items.LoadMoreItem
import java.io.IOException

/**
 * Presenter for the results screen that turns presentation data into LiveData and delegates error
 * display to DefaultErrorPresenter.
 */
class ResultsViewModel(
    errorView: ErrorView,
    snackBarView: ErrorSnackBarView,
    navigationView: NavigationView
) : DefaultErrorPresenter(errorView, navigationView, snackBarView),
    com.selvoro.cartolafc.competition.results.controller.ResultsViewModel {

    /**
     * Both counters start at 1, so the first bind shows up to 5 rows per section (1 *
     * PAGINATION_SIZE); one loadMore call raises that section's cap to 10.
     */
    private var knockoutPage: Int = 1
    private var roundRobinPage: Int = 1
    private val convertorFactory: LorveMexConverter =
        LorveMexMapper
    /**
     * Replaced wholesale by every bindView call, never patched in place.
     */
    private val items: MutableLiveData<List<FeedItem>> = MutableLiveData()
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val emptyState: MutableLiveData<GlobalEmptyStateViewModel> =
        MutableLiveData()
    private val contentVisible: MutableLiveData<Boolean> =
        MutableLiveData()

    override fun getEmptyStateData(): MutableLiveData<GlobalEmptyStateViewModel> = emptyState

    override fun loadMoreKnockouts() {
        knockoutPage++
    }

    override fun getItemsData(): MutableLiveData<List<FeedItem>> = items

    override fun getLoadingData(): MutableLiveData<Boolean> = loading

    /**
     * After the base error handling, the content and spinner are hidden so the error view is the
     * only thing shown.
     */
    override fun presentError(error: IOException) {
        super.presentError(error)
        contentVisible.value = false
        loading.value = false
    }

    override fun presentLoading() {
        // The spinner is shown only while nothing has been bound yet (value still null) or the
        // last list was empty, so a reload keeps existing rows visible.
        if (items.value.isNullOrEmpty()) {
            loading.value = true
        }
    }

    override fun getContentVisibleData(): MutableLiveData<Boolean> = contentVisible

    override fun bindView(presentationData: PresentationData) {
        val dispatchResult: MutableList<FeedItem> = mutableListOf()
        val knockouts = presentationData.knockouts
        val roundRobins = presentationData.roundRobins
        val challenges = presentationData.challenges
        val myTeamId = presentationData.myTeamId
        val advertisementConfig = presentationData.advertisement
        val hasProSubscription = presentationData.isPro

        // The header is added whenever the list is non-null, even if it is empty, so the
        // empty-state card appears under it; a null list drops the whole section.
        knockouts?.let {
            dispatchResult.add(
                HeaderViewModel.Builder()
                    .apply {
                        headerId = 1
                        name = "LIGAS MATA-MATA"
                    }
                    .build()
            )
        }

        // Example: with 12 knockouts, page 1 takes subList(0, 5) and page 3 takes min(12, 15),
        // which is all 12. A null myTeamId is passed on as 0.
        knockouts
            ?.subList(0, Math.min(knockouts.size, knockoutPage * PAGINATION_SIZE))
            ?.map { convertorFactory.toViewModel(it, myTeamId ?: 0, true) }
            ?.toMutableList<FeedItem>()
            ?.let {
                //Insert the ad item after the first 2 leagues
                val positionToAddAdItem = Math.min(it.size, 2)

                // With one league, the ad lands at index 1, after it. The takeIf keeps the ad out
                // when there are no knockouts; that case is handled further down.
                createAdItem(advertisementConfig, hasProSubscription)
                    ?.takeIf { !knockouts.isNullOrEmpty() }?.let { adItem ->
                        it.add(positionToAddAdItem, adItem)
                    }

                dispatchResult.addAll(it)
            }

        //
        // Shows the 'empty state' card to inform that we haven't found any knockouts leagues
        //
        knockouts?.takeIf { it.isEmpty() }?.let {
            dispatchResult.add(EmptyState.KnockoutEmptyState())
        }

        //
        // Show the 'load more item' button in case there are more than our page range to show
        //
        knockouts?.takeIf { it.size > (knockoutPage * PAGINATION_SIZE) }?.let {
            // Example: 12 knockouts on page 2 gives 12 > 10, so the item is shown; on page 3, 12 >
            // 15 is false and it disappears.
            dispatchResult.add(LoadMoreItem.KnockoutLoadMoreItem())
        }

        //
        // Add an ad item when there are no knockout leagues but there are challenges
        //
        knockouts?.takeIf { it.isEmpty() }?.let {
            // With no knockouts, the ad is placed after the empty-state card, but only if at least
            // one challenge exists.
            val hasChallenges = challenges?.isNotEmpty() == true
            if (hasChallenges) {
                createAdItem(advertisementConfig, hasProSubscription)
                    ?.let { item -> dispatchResult.add(item) }
            }
        }

        roundRobins?.let {
            dispatchResult.add(
                HeaderViewModel.Builder()
                    .apply {
                        headerId = 2
                        name = "LIGAS DE PONTOS CORRIDOS"
                    }
                    .build()
            )
        }

        roundRobins?.subList(0, Math.min(roundRobins.size, roundRobinPage * PAGINATION_SIZE))
            ?.map {
                // The ownership flag is true only when myTeamId is known and equals the league's
                // ownerTeamId.
                RoundRobinLeagueViewModel2(
                    it.id,
                    it.trophy.pngUrl,
                    it.name,
                    it.slug,
                    it.memberCount.toString(),
                    if (myTeamId != null) it.ownerTeamId == myTeamId else false
                )
            }?.let {
                dispatchResult.addAll(it)
            }

        // The empty card needs a non-null, empty list; a null list adds nothing.
        if (roundRobins?.isEmpty() == true) {
            dispatchResult.add(EmptyState.RoundRobinLeaguesEmptyState())
        }

        //
        // Show the 'load more item' button in case there are more than our page range to show
        //
        roundRobins?.takeIf { it.size > (roundRobinPage * PAGINATION_SIZE) }
            ?.let {
                dispatchResult.add(LoadMoreItem.RoundRobinLoadMoreItem())
            }

        challenges?.let {
            dispatchResult.add(
                HeaderViewModel.Builder()
                    .apply {
                        headerId = 3
                        name = "DESAFIOS"
                    }
                    .build()
            )
        }

        // Only the first 7 challenges become rows, and they are wrapped together in one
        // ChallengesViewModel that reuses 3, the challenge header's id.
        challenges
            ?.takeIf { it.isNotEmpty() }
            ?.let { leagues ->
                val challengeLimit = 7
                leagues.subList(0, Math.min(leagues.size, challengeLimit))
                    .map { challenge ->
                        ResultItem(
                            placeholderColor = null,
                            id = challenge.id,
                            title = challenge.title,
                            topAlpha = if (challenge.result.winnerSquadId == challenge.partnersSquad.id) 1f else 0.2f,
                            topHighlighted = if (challenge.result.winnerSquadId == challenge.partnersSquad.id) {
                                // A side is highlighted only if its squad won and a participant's
                                // team id equals myTeamId. If winnerSquadId matches neither squad,
                                // both sides get alpha 0.2 and neither is highlighted.
                                challenge.partnersSquad.participantTeamList?.firstOrNull { it.team?.teamId == myTeamId } != null
                            } else {
                                false
                            },
                            topIconUrl = challenge.partnersSquad.participantTeamList?.firstOrNull { it.id == challenge.partnersSquad.leaderId }?.team?.crestPicture
                                ?: "",
                            topArrowUrl = challenge.partnersSquad.participantTeamList?.firstOrNull { it.id != challenge.partnersSquad.leaderId }?.team?.crestPicture
                                ?: "",
                            topLabel = challenge.partnersSquad.participantTeamList?.firstOrNull { it.id == challenge.partnersSquad.leaderId }?.team?.teamName
                                ?: "",
                            topValue = challenge.partnersSquad.participantTeamList?.firstOrNull { it.id != challenge.partnersSquad.leaderId }?.team?.teamName
                                ?: "",
                            score = challenge.result.confrontationList.sumOf { it.scoreList?.singleOrNull { it.squadId == challenge.partnersSquad.id }?.score
                                ?: 0 }.toString(),
                            value = challenge.result.confrontationList.sumOf { it.scoreList?.singleOrNull { it.squadId == challenge.opponentSquad.id }?.score
                                ?: 0 }.toString(),
                            bottomIconUrl = challenge.opponentSquad.participantTeamList?.firstOrNull { it.id == challenge.opponentSquad.leaderId }?.team?.crestPicture
                                ?: "",
                            bottomArrowUrl = challenge.opponentSquad.participantTeamList?.firstOrNull { it.id != challenge.opponentSquad.leaderId }?.team?.crestPicture
                                ?: "",
                            bottomLabel = challenge.opponentSquad.participantTeamList?.firstOrNull { it.id == challenge.opponentSquad.leaderId }?.team?.teamName
                                ?: "",
                            bottomValue = challenge.opponentSquad.participantTeamList?.firstOrNull { it.id != challenge.opponentSquad.leaderId }?.team?.teamName
                                ?: "",
                            bottomHighlighted = if (challenge.result.winnerSquadId == challenge.opponentSquad.id) {
                                challenge.opponentSquad.participantTeamList?.firstOrNull { it.team?.teamId == myTeamId } != null
                            } else {
                                false
                            },
                            bottomAlpha = if (challenge.result.winnerSquadId == challenge.opponentSquad.id) 1f else 0.2f,
                            showImage = myTeamId?.let {
                                it == challenge.ownerTeamId
                            } ?: false,
                            badge = when (null != when (challenge.result.winnerSquadId) {
                                challenge.partnersSquad.id -> challenge.partnersSquad.participantTeamList?.singleOrNull { it.team?.teamId == myTeamId }
                                challenge.opponentSquad.id -> challenge.opponentSquad.participantTeamList?.singleOrNull { it.team?.teamId == myTeamId }
                                else -> null
                            }) {
                                true -> R.string.finished_challenge_winner_status
                                false -> R.string.finished_challenge_status
                            }
                        )
                    }.let {
                        dispatchResult.add(ChallengesViewModel(3, it))
                    }
            }

        if (challenges?.isEmpty() == true) {
            dispatchResult.add(EmptyState.ChallengeEmptyState())
        }

        // The elvis binds before the comparison, so a null list counts as 0. More than 7
        // challenges, the row cap above, adds the show-all item.
        if (challenges?.size ?: 0 > 7) {
            dispatchResult.add(LoadMoreItem.ChallengeShowAllItem())
        }

        // Loading is cleared only after the new list is published.
        items.value = dispatchResult
        loading.value = false

        // The global empty state requires all three lists to be non-null and empty. A null list
        // does not count as empty, so the content stays visible.
        val shouldShowEmptyState = roundRobins?.isEmpty() == true && knockouts?.isEmpty() == true && challenges?.isEmpty() == true
        // The global card carries its own ad when one is eligible. Otherwise emptyState is reset
        // to null so an earlier empty state does not linger.
        this.emptyState.value = if (shouldShowEmptyState) GlobalEmptyStateViewModel(createAdItem(advertisementConfig, hasProSubscription)) else null
        contentVisible.value = !shouldShowEmptyState

        // A successful bind clears any error left from an earlier failed load.
        hideError()
    }

    override fun loadMoreRoundRobins() {
        roundRobinPage++
    }

    companion object {
        /**
         * One page size is shared by the knockout and round-robin sections; challenges use their
         * own fixed limit of 7.
         */
        private const val PAGINATION_SIZE = 5

        private fun createAdItem(
            advertisementConfig: com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig?,
            hasProSubscription: Boolean?
        ): AdItem? {
            // An ad is built only when a config exists and hasProSubscription is exactly false, so
            // a null flag yields no ad. Every ad item created here gets id 1.
            return advertisementConfig?.takeIf { hasProSubscription == false }?.let { config ->
                AdvertisementViewModel.Builder()
                    .apply {
                        this.config = config
                        marginTopResId = R.dimen.advertisement_results_margin_top
                        marginEndResId = R.dimen.advertisement_results_margin_end
                        marginBottomResId = R.dimen.advertisement_results_margin_bottom
                        marginStartResId = R.dimen.advertisement_margin_start
                    }
                    .build()
                    .let { viewModel ->
                        AdItem(
                            id = 1,
                            advertisement = viewModel
                        )
                    }
            }
        }
    }
}
