/*
 * Turns a CompetitionPresenterRequestModel into the flat item list for the competition market
 * screen and exposes it, with the loading flags, as LiveData. present adds a highlights section
 * and then a last-created section, each headed by a HeaderViewModel, and posts the combined list.
 * For each last-created league, mapLastCreatedViewModel picks exactly one button set through a
 * priority chain. The view is held weakly, so the dialog and hideList calls do nothing once the
 * view is gone. Every LiveData update uses postValue, so these methods can run off the main
 * thread, and observers see the values later.
 */
package com.selvoro.cartolafc.competition.market.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.market.controller.CompetitionMarketPresenter
import com.selvoro.cartolafc.competition.market.view.adapter.CompetitionMarketItem
import com.selvoro.cartolafc.competition.market.view.header.HeaderViewModel
import com.selvoro.cartolafc.competition.market.view.highlight.HighlightViewModel
import com.selvoro.cartolafc.competition.market.view.lastcreated.ButtonSet
import com.selvoro.cartolafc.competition.market.view.lastcreated.DescriptionPrivacy
import com.selvoro.cartolafc.competition.market.view.lastcreated.DescriptionType
import com.selvoro.cartolafc.competition.market.view.lastcreated.LastCreatedViewModel
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.invitation.LeagueInvitation
import com.selvoro.cartolafc.market.status.StatusEnum
import java.lang.ref.WeakReference

class CompetitionMarketPresenterImpl(
    view: CompetitionMarketView
) : CompetitionMarketPresenter {

    /**
     * A weak reference, so the presenter does not keep the view alive; every view call goes
     * through get() and skips when it returns null.
     */
    private val viewRef = WeakReference(view)
    private val items: MutableLiveData<List<CompetitionMarketItem>> = MutableLiveData()
    override val loadingObservable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Backs leaguesObservable as well, so both names are one object carrying the same flag.
     */
    private val dialogLoadingObservable: MutableLiveData<Boolean> = MutableLiveData()
    override val leaguesObservable: MutableLiveData<Boolean>
        get() = dialogLoadingObservable

    override val itemsObservable: LiveData<List<CompetitionMarketItem>>
        get() = items

    override fun present(requestModel: CompetitionPresenterRequestModel) {
        // The order is fixed: highlights first, then last created. If both lists are empty, an
        // empty list is posted.
        val allViewModels = mutableListOf<CompetitionMarketItem>()
        formatHighlights(requestModel.highlights, allViewModels)
        formatLastCreated(requestModel, allViewModels)
        // postValue applies the list asynchronously, so itemsObservable.value may still hold the
        // previous list right after this call, which setIsLoading reads.
        items.postValue(allViewModels)
    }

    private fun formatHighlights(highlights: List<League>, allViewModels: MutableList<CompetitionMarketItem>) {
        if (highlights.isNotEmpty()) {
            // Header ids 1 and 2 keep the two section headers distinct. A section and its header
            // are left out when its list is empty.
            val highlightsTitle = createHeaderViewModel(1, "Destaques")
            allViewModels.add(highlightsTitle)
            allViewModels.addAll(highlights.map { createHighlightViewModel(it) })
        }
    }

    private fun formatLastCreated(model: CompetitionPresenterRequestModel, allViewModels: MutableList<CompetitionMarketItem>) {
        if (model.lastCreated.isNotEmpty()) {
            val lastCreatedTitle = createHeaderViewModel(2, "Últimas criadas")
            allViewModels.add(lastCreatedTitle)
            allViewModels.addAll(model.lastCreated.map { mapLastCreatedViewModel(model,it) })
        }
    }

    private fun mapLastCreatedViewModel(model: CompetitionPresenterRequestModel, lastCreated: League): LastCreatedViewModel{
        // Participation and invite-only membership match by league id, while sent and received
        // invitations below match by slug.
        val participating = model.lastCreatedParticipating.firstOrNull { it.id == lastCreated.id }
        val inviteOnly = model.inviteOnlyNotParticipating.firstOrNull { it.id == lastCreated.id }
        val isRequested = lastCreated.privacy == Privacy.MODERATED
        // The limit that applies depends on the league type. For example, a knockout league shows
        // as at limit only when isAtLimitOnKnockoutLeagues is true.
        val isAtLimit = if (!lastCreated.isKnockout) {
                model.isAtLimitOnClassicLeagues
            } else {
                model.isAtLimitOnKnockoutLeagues
            }
        val isReceived = model.receivedInvitesLeagues.any { it.slug == lastCreated.slug }
        val isPending = model.sentInvitesLeagues.any { it.slug == lastCreated.slug }
        // Looked up separately from isReceived, so a league can count as received with no matching
        // invitation; the invite id then falls back to 0.
        val invitation = model.receovedInvites.firstOrNull{ it.league.slug == lastCreated.slug}
        val isGameOver = model.marketStatusEnum == StatusEnum.GAME_OVER

        // The first true branch wins. For example, a MODERATED league the user already plays in
        // gets Participating, and a MODERATED league with a received invite and no limit gets
        // Invitation, because those checks come before isRequested. An OPENED league with no
        // invite, no pending request and the limit reached gets ParticipateProOnLimit for PRO
        // users and ParticipateFreeOnLimit otherwise.
        return when {
            participating != null -> createParticipatingMarketLeagueViewModel(lastCreated, isGameOver)
            inviteOnly != null -> createGuestOnlyMarketLeagueViewModel(lastCreated)
            isReceived && !isAtLimit -> createReceivedInviteMarketLeagueViewModel(lastCreated, isGameOver, invitation)
            isReceived && isAtLimit -> createReceivedInviteMarketLeagueViewModelOnLimit(lastCreated, model.isPro)
            isPending -> createPendingMarketLeagueViewModel(lastCreated)
            isRequested && !isAtLimit -> createRequestMarketLeagueViewModel(lastCreated, isGameOver)
            isRequested && isAtLimit-> createRequestMarketLeagueViewModelLimit(lastCreated, model.isPro, isGameOver)
            isAtLimit -> createParticipateMarketLeagueViewModelOnLimit(lastCreated, model.isPro, isGameOver)
            else -> createParticipateMarketLeagueViewModel(lastCreated, isGameOver)
        }

    }

    private fun createHeaderViewModel(id: Int, name: String): HeaderViewModel {
        return HeaderViewModel.Builder()
            .setId(id)
            .setName(name)
            .build()
    }

    /**
     * A null team count shows as 0 members. The image is always taken from zaldavan, whatever the
     * league type.
     */
    private fun createHighlightViewModel(highlight: League): HighlightViewModel {
        return HighlightViewModel.Builder()
            .setId(highlight.id)
            .setName(highlight.name)
            .setImageUrl(highlight.zaldavan.pngUrl)
            .setSlug(highlight.slug)
            .setMembersCount(highlight.totalTeamsOnLeague ?: 0)
            .build()
    }

    /**
     * The Participate button is hidden once the market status is GAME_OVER.
     */
    private fun createParticipateMarketLeagueViewModel(league: League, isGameOver: Boolean): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                ButtonSet.Participate(
                    isVisible = !isGameOver
                )
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * The PRO button set takes no visibility argument, so isGameOver only affects what free users
     * see.
     */
    private fun createParticipateMarketLeagueViewModelOnLimit(league: League, isPro: Boolean, isGameOver: Boolean): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                if (isPro)
                ButtonSet.ParticipateProOnLimit() else
                ButtonSet.ParticipateFreeOnLimit(
                    isVisible = !isGameOver
                )
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * No game-over input is passed here; both button sets are created without a visibility
     * argument.
     */
    private fun createReceivedInviteMarketLeagueViewModelOnLimit(league: League, isPro: Boolean): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                if (isPro)
                    ButtonSet.InvitationProOnLimit() else
                    ButtonSet.InvitationFreeOnLimit()
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * The invite id comes from the matched invitation's messageId, or 0 when none was found.
     */
    private fun createReceivedInviteMarketLeagueViewModel(
        league: League,
        isGameOver: Boolean,
        invite: LeagueInvitation? ): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                ButtonSet.Invitation(
                    isVisible = !isGameOver
                )
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .setInviteId(invite?.messageId ?: 0)
            .build()
    }

    /**
     * The Pending button is built without a visibility argument, so game over does not change it.
     */
    private fun createPendingMarketLeagueViewModel(league: League): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                ButtonSet.Pending()
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    private fun createRequestMarketLeagueViewModel(league: League, isGameOver: Boolean): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                ButtonSet.Request(
                    isVisible = !isGameOver
                )
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * As with the participate variant, only the free-user button takes isGameOver into account.
     */
    private fun createRequestMarketLeagueViewModelLimit(league: League, isPro: Boolean, isGameOver: Boolean): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                if (isPro)
                    ButtonSet.RequestProOnLimit()
                else
                    ButtonSet.RequestFreeOnLimit(
                        isVisible = !isGameOver
                    )
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * This branch has the highest priority in mapLastCreatedViewModel; the button is hidden when
     * the game is over.
     */
    private fun createParticipatingMarketLeagueViewModel(league: League, isGameOver: Boolean): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                ButtonSet.Participating(
                    isVisible = !isGameOver
                )
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * Chosen when the league appears in inviteOnlyNotParticipating and the user is not already
     * participating.
     */
    private fun createGuestOnlyMarketLeagueViewModel(league: League): LastCreatedViewModel {
        return LastCreatedViewModel.Builder()
            .setId(league.id)
            .setSlug(league.slug)
            .setName(league.name)
            .setPrivacy(mapPrivacy(league.privacy))
            .setIsWithoutCaptain(league.isWithoutCaptain)
            .setButtonSet(
                ButtonSet.OnlyGuests()
            )
            .setType(mapType(league))
            .setImageUrl(mapImage(league))
            .setImagePlaceholder(mapPlaceholder(league))
            .setIsKnockout(league.isKnockout)
            .build()
    }

    /**
     * Knockout leagues use the cup placeholder and trophy image. Classic leagues use the pennon
     * placeholder and zaldavan image.
     */
    private fun mapPlaceholder(league: League): Int {
        return if (league.isKnockout) {
            R.drawable.vector_cup
        } else {
            R.drawable.ic_pennon
        }
    }

    private fun mapImage(league: League): String {
        return if (league.isKnockout) {
            league.trophy.pngUrl
        } else {
            league.zaldavan.pngUrl
        }
    }

    private fun mapType(league: League): DescriptionType {
        return if (league.isKnockout) {
            DescriptionType.KNOCKOUT
        } else {
            DescriptionType.CLASSIC
        }
    }

    private fun mapPrivacy(privacy: Privacy): DescriptionPrivacy {
        // The when has no else branch, so adding a Privacy constant will not compile until it is
        // mapped here.
        return when (privacy) {
            Privacy.OPENED -> DescriptionPrivacy.OPENNED
            Privacy.CLOSED -> DescriptionPrivacy.CLOSED
            Privacy.MODERATED -> DescriptionPrivacy.MODERATED
        }
    }

    /**
     * The full-page loading flag is raised only while no items have been set yet, so a refresh
     * over an existing list keeps the list visible.
     */
    override fun setIsLoading() {
        val items = itemsObservable.value
        if (items.isNullOrEmpty()) {
            loadingObservable.postValue(true)
        }
    }

    /**
     * Posts false whatever the current item state, which clears a flag raised by setIsLoading.
     */
    override fun setIsNotLoading() {
        loadingObservable.postValue(false)
    }

    override fun setIsDialogLoading() {
        dialogLoadingObservable.postValue(true)
    }

    override fun setIsNotDialogLoading() {
        dialogLoadingObservable.postValue(false)
    }

    /**
     * The dialog is shown only while the view is still reachable; otherwise the call is dropped
     * without any signal.
     */
    override fun presentLeagueFullError() {
        viewRef.get()?.showDialogFullLeague()
    }

    override fun presentLeagueRaffledError() {
        viewRef.get()?.showDialogRaffledLeague()
    }

    /**
     * Forwards to the view through the weak reference, with the same silent skip when the view is
     * gone.
     */
    override fun hideList() {
        viewRef.get()?.hideList()
    }

}
