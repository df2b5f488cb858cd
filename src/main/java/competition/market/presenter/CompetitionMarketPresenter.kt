/*
 * Builds the list for the competition market screen and publishes it, with loading and empty
 * flags, through LiveData that the view observes. selectPlayer takes a
 * CompetitionPresenterRequestModel and assembles up to three parts in order: an optional
 * touchpoint item, a highlights section and a recently created leagues section, each section under
 * its own header. The whole list is then posted in one setValue call. For each recent league, an
 * ordered chain of checks picks a ParticipationState from membership, invitations, privacy, league
 * limits, pro status and market status. Calls into the view are skipped once the weak reference no
 * longer returns it.
 */
package competition.market.presenter

import alnonia.HeaderViewModel
import androidx.lifecycle.MutableLiveData
import app.highlight.HighlightViewModel
import app.invite.list.ListItem
import app.participation.status.LastCreatedViewModel
import app.participation.status.ParticipationState
import app.participation.status.ParticipationState.BlankState
import app.participation.status.ParticipationState.InviteOnlyState
import app.participation.status.ParticipationState.JoinLabelState
import app.participation.status.ParticipationState.JoinState
import app.participation.status.ParticipationState.JoinWithIconState
import app.participation.status.ParticipationState.JoinedState
import app.participation.status.ParticipationState.NoneState
import app.participation.status.ParticipationState.ParametricState
import app.participation.status.ParticipationState.PendingState
import app.participation.status.ParticipationState.RequestLabelState
import app.participation.status.ParticipationState.RequestState
import app.participation.status.ParticipationState.RequestWithIconState
import app.touchpoint.TouchPointExpressItem
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.competition.market.controller.CompetitionMarketPresenter as MarketPresenter
import com.selvoro.cartolafc.competition.market.view.lastcreated.DescriptionPrivacy
import com.selvoro.cartolafc.competition.market.view.lastcreated.DescriptionType
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeagueType
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import java.lang.ref.WeakReference

class CompetitionMarketPresenter(view: CompetitionMarketView) : MarketPresenter {

    /**
     * The view is held weakly so the presenter does not keep it alive, and every use goes through
     * get() with a safe call.
     */
    val viewRef: WeakReference<CompetitionMarketView> = WeakReference(view)
    val items = MutableLiveData<List<ListItem>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Backs getErrorObservable: loadMarket sets it to false and onLeagueChanged sets it to true.
     */
    val empty = MutableLiveData<Boolean>()

    override fun getItemsObservable(): MutableLiveData<List<ListItem>> = items

    override fun getLoadingObservable(): MutableLiveData<Boolean> = loading

    override fun loadMarket() {
        // LiveData setValue must run on the main thread, so this and every other setValue here
        // assume the caller is on it.
        empty.setValue(false)
    }

    override fun refreshMarket() {
        viewRef.get()?.apply {
            hideLoading()
        }
    }

    override fun clearSelection() {
        // A null value, before any list was published, counts as empty as well, so loading is
        // flagged only while there is no list to show.
        if (items.value.isNullOrEmpty()) {
            loading.setValue(true)
        }
    }

    override fun selectPlayer(competitionPresenterRequestModel: CompetitionPresenterRequestModel) {
        val listItems: MutableList<ListItem> = mutableListOf()
        // The touchpoint item is added only when title, description and link are all non-null and
        // non-empty; if any one is missing, the list starts with the highlights section instead.
        if (!competitionPresenterRequestModel.touchpointExpressTitle.isNullOrEmpty() &&
            !competitionPresenterRequestModel.touchpointExpressDescription.isNullOrEmpty() &&
            !competitionPresenterRequestModel.touchpointExpressLink.isNullOrEmpty()) {
            listItems.add(
                TouchPointExpressItem(
                    -1,
                    title = competitionPresenterRequestModel.touchpointExpressTitle,
                    actionText = competitionPresenterRequestModel.touchpointExpressDescription,
                    actionLink = competitionPresenterRequestModel.touchpointExpressLink
                )
            )
        }
        // An empty highlights list leaves out both the header and its rows, so a header never
        // shows without items.
        if (competitionPresenterRequestModel.highlights.isNotEmpty()) {
            listItems.add(HeaderViewModel.Builder(headerId = 1, name = "Destaques").build())
            // Highlights map one to one, a null totalTeamsOnLeague becomes 0 members, and the
            // placeholder comes from a default HighlightViewModel.Builder.
            listItems.addAll(
                competitionPresenterRequestModel.highlights.map { highlight ->
                    HighlightViewModel(
                        id = highlight.id,
                        imageUrl = highlight.zaldavan.pngUrl,
                        imagePlaceholderResId = HighlightViewModel.Builder().imagePlaceholderResId,
                        name = highlight.name,
                        slug = highlight.slug,
                        membersCount = highlight.totalTeamsOnLeague ?: 0
                    )
                }
            )
        }

        if (competitionPresenterRequestModel.lastCreated.isNotEmpty()) {
            listItems.add(HeaderViewModel.Builder(headerId = 2, name = "Últimas criadas").build())
            // Local helper, so every branch below builds the row the same way and differs only in
            // button state and invite id; inviteId defaults to 0 for branches that carry no
            // invite.
            fun lastCreatedModel(
                league: LastCreatedLeague,
                buttonSet: ParticipationState,
                inviteId: Int = 0
            ) = LastCreatedViewModel.Builder().apply {
                id = league.id
                slug = league.slug
                zaldavanUrl = league.imageUrl
                zaldavanPlaceholderResId = getLeagueIcon(league)
                isWithoutCaptain = league.isWithoutCaptain
                name = league.name
                privacy = league.privacy.toDescriptionPrivacy().privacyString
                this.buttonSet = buttonSet
                descriptionType = league.toDescriptionType()
                this.inviteId = inviteId
            }.build()

            // Membership and invite-only status are matched by league id, while received and sent
            // invitations are matched by slug.
            listItems.addAll(
                competitionPresenterRequestModel.lastCreated.map { league ->
                    val isJoined =
                        competitionPresenterRequestModel.lastCreatedParticipating.firstOrNull {
                            league.id == it.id
                        }

                    val isInviteOnly =
                        competitionPresenterRequestModel.inviteOnlyNotParticipating.firstOrNull {
                            league.id == it.id
                        }

                    val moderatedLeague = league.privacy == Privacy.MODERATED
                    val leagueType = league.leagueType

                    // True only for a classic league when the classic limit is reached; the next
                    // value covers every non-classic type using the knockout limit, so their OR
                    // means the user is at the limit for this league's kind.
                    val canParticipateLordeTia = leagueType == LastCreatedLeagueType.CLASSIC && competitionPresenterRequestModel.isAtLimitOnClassicLeagues
                    val canParticipateOtherLeague = leagueType != LastCreatedLeagueType.CLASSIC && competitionPresenterRequestModel.isAtLimitOnKnockoutLeagues
                    val maxParticipationOnLeagueOrClassic = canParticipateLordeTia || canParticipateOtherLeague

                    val haveInvitation =
                        competitionPresenterRequestModel.receivedInvitesLeagues.find {
                            it.slug == league.slug
                        } != null
                    val isInvitePending =
                        competitionPresenterRequestModel.sentInvitesLeagues.find {
                            it.slug == league.slug
                        } != null
                    // This holds the matching received invite itself, whose messageId is read only
                    // in the ParametricState branch, with 0 as the fallback.
                    val inviteId = competitionPresenterRequestModel.receivedInvites.find {
                        it.league.slug == league.slug
                    }
                    // Only GAME_OVER blocks; states that take a flag get blockParticipation.not(),
                    // which is false during GAME_OVER and true otherwise.
                    val blockParticipation = competitionPresenterRequestModel.marketStatusEnum == StatusEnum.GAME_OVER
                    val isPro = competitionPresenterRequestModel.isPro

                    // The first matching state wins, so the order of these branches matters
                    when {
                        // Example: a moderated league the user already joined gets JoinedState
                        // because membership is checked first, and a moderated league with a
                        // received invite and no limit reached gets ParametricState with the
                        // invite's messageId rather than RequestState.
                        isJoined != null -> lastCreatedModel(league, JoinedState(blockParticipation.not()))
                        isInviteOnly != null -> lastCreatedModel(league, InviteOnlyState())
                        haveInvitation && !maxParticipationOnLeagueOrClassic -> lastCreatedModel(league, ParametricState(blockParticipation.not()), inviteId?.messageId ?: 0)
                        // With an invitation but at the limit, pro users get NoneState and the
                        // rest BlankState, and neither carries the block flag.
                        haveInvitation && maxParticipationOnLeagueOrClassic -> lastCreatedModel(
                            league,
                            if (isPro) NoneState() else BlankState()
                        )
                        // A sent invite is checked only after received invitations, so a league
                        // with both follows the invitation branches.
                        isInvitePending -> lastCreatedModel(league, PendingState())
                        moderatedLeague && !maxParticipationOnLeagueOrClassic -> lastCreatedModel(league, RequestState(blockParticipation.not()))
                        moderatedLeague && maxParticipationOnLeagueOrClassic -> lastCreatedModel(
                            league,
                            if (isPro) RequestLabelState() else RequestWithIconState(blockParticipation.not())
                        )
                        // Reached only by non-moderated leagues with no membership, invite-only
                        // status or invitation, once the limit applies.
                        maxParticipationOnLeagueOrClassic -> lastCreatedModel(
                            league,
                            if (isPro) JoinLabelState() else JoinWithIconState(blockParticipation.not())
                        )
                        else -> lastCreatedModel(league, JoinState(blockParticipation.not()))
                    }
                }
            )
        }
        // The new list replaces the previous one whole; if every source is empty, an empty list is
        // published, which clearSelection treats as having nothing to show.
        items.setValue(listItems)
    }

    override fun onStart() {
        viewRef.get()?.showEmptyState()
    }

    override fun showMessage(message: String?) {
        viewRef.get()?.apply {
            // A null message is shown as an empty string.
            showErrorMessage(message.orEmpty())
        }
    }

    /**
     * Returns the same LiveData as empty, so error and empty state share one flag.
     */
    override fun getErrorObservable(): MutableLiveData<Boolean> = empty

    override fun reloadItems() {
        loading.setValue(false)
    }

    override fun saveTeam() {
        viewRef.get()?.hideLoadingDialog()
    }

    override fun onLeagueChanged() {
        empty.setValue(true)
    }

    private fun getLeagueIcon(league: LastCreatedLeague): Int {
        // Used as an expression, this when must cover every LastCreatedLeagueType; knockout and
        // round robin share one icon.
        return when (league.leagueType) {
            LastCreatedLeagueType.CLASSIC -> R.drawable.ic_custom_placeholder
            LastCreatedLeagueType.KNOCKOUT, LastCreatedLeagueType.ROUND_ROBIN -> R.drawable.ic_knockout
        }
    }

    private fun Privacy.toDescriptionPrivacy() = when (this) {
        Privacy.OPENED -> DescriptionPrivacy.OPENNED
        Privacy.CLOSED -> DescriptionPrivacy.CLOSED
        Privacy.MODERATED -> DescriptionPrivacy.MODERATED
    }

    private fun LastCreatedLeague.toDescriptionType() =
        when (this.leagueType) {
            LastCreatedLeagueType.KNOCKOUT -> DescriptionType.KNOCKOUT
            LastCreatedLeagueType.ROUND_ROBIN -> DescriptionType.ROUND_ROBIN
            LastCreatedLeagueType.CLASSIC -> DescriptionType.CLASSIC
        }
}
