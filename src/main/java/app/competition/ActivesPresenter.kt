/*
 * Builds the ordered rows of a competitions screen from one aggregated model and publishes them,
 * with loading and loaded flags, through LiveData that a view observes. showLeagues adds sections
 * in a fixed order: invitations, reactivatable leagues, a touch point, round robin leagues, an ad,
 * classic leagues, knockouts, challenges, a second ad and a final league group. Each section
 * appears only when the model fields it needs are present. Counted sections get a used/maximum
 * header, their rows or an empty-state row, and a menu item whose enabled flag and icon come from
 * limits in the market status. presentLoading and presentError update the flags around a fetch,
 * while error display is left to the DefaultErrorPresenter base.
 */
package app.competition

import alnonia.HeaderViewModel
import actives.ElravexLeagueViewModel
import adapters.ChallengeItemViewModel
import adapters.ChallengesViewModel
import advertisement.AdItem
import androidx.lifecycle.MutableLiveData
import app.competition.menu.CompetitionMenuItem
import league.CompetitionLeagueItem
import app.competition.view.ReactivateLeaguesHeader
import app.diff.Identifiable
import app.emptystate.EmptyStateModel
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import ui.listener.InvitationsState
import ui.click.KnockoutShowMoreViewModel
import app.touchpoint.TouchPointExpressItem
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.challenge.entity.ChallengeConfrontation
import com.selvoro.cartolafc.challenge.entity.ChallengeParticipantTeamStatusEnum
import com.selvoro.cartolafc.challenge.entity.ChallengeSquad
import com.selvoro.cartolafc.challenge.entity.ChallengeStatusEnum
import com.selvoro.cartolafc.competition.actives.controller.CompetitionActivesPresenter
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel
import com.selvoro.cartolafc.competition.actives.view.roundrobinleague.RoundRobinLeagueViewModel
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.core.DateUtils
import com.google.android.material.R as MaterialR
import java.io.IOException
import lorvemex.LorveMexConverter
import lorvemex.LorveMexMapper

/**
 * The three views go only to DefaultErrorPresenter; this class keeps no reference to them and
 * exposes its own state solely through the LiveData fields below.
 */
class ActivesPresenter(
    errorView: ErrorView,
    view: ErrorSnackBarView,
    navigationView: NavigationView
) : DefaultErrorPresenter(
    errorView,
    navigationView,
    view
), CompetitionActivesPresenter {

    /**
     * The LorveMexMapper object typed as its converter interface; here it is used only to turn
     * knockout leagues into rows.
     */
    private val resources: LorveMexConverter = LorveMexMapper
    /**
     * Holds the last published row list; presentLoading reads it to decide whether the full
     * loading state may replace what is shown.
     */
    val items = MutableLiveData<List<Identifiable>>()
    val loading = MutableLiveData<Boolean>()
    val loaded = MutableLiveData<Boolean>()

    /**
     * Rows are collected in a local list that shadows the items field and assigned once at the
     * end, so observers never receive a partly built list. The order of the blocks below is the
     * display order.
     */
    override fun showLeagues(model: CompetitionActivesPresenterModel) {
        val items = mutableListOf<Identifiable>()
        // The invitations row needs a known market status whose isGameOver is exactly false; a
        // null status or flag hides it, and so does a quantity that is null or 0.
        model.marketStatus?.let { status ->
            if (status.status?.isGameOver == false) {
                model.invitationQuantity?.takeIf { quantity -> quantity > 0 }?.let { quantity ->
                    items.add(InvitationsState(quantity))
                }
            }
        }
        val classics = model.classics
        val marketStatus = model.marketStatus
        val isPro = model.isPro
        val reactivateLeague = model.reactivateLeague

        // isPro and market status are required because each row's limit flag depends on both.
        if (!reactivateLeague.isNullOrEmpty() && isPro != null && marketStatus != null) {
            ReactivateLeaguesHeader.Builder().apply {
                // Fixed ids kept distinct from the other fixed ids in this method (3, 6, 7, 10,
                // 14, 15, 17, 20), so rows stay distinguishable in the list.
                itemId(2)
                title("REATIVAR LIGAS")
                description("Você pode reativar as ligas e convidar os amigos até a rodada 3")
            }.build().also { items.add(it) }

            items.addAll(reactivateLeague.map { league ->
                CompetitionLeagueItem(
                    id = league.id,
                    slug = league.slug,
                    title = league.name,
                    members = league.totalTeamsOnLeague,
                    zaldavan = league.zaldavan.pngUrl,
                    isWithoutCaptain = league.isWithoutCaptain,
                    isLimitExceeded = when {
                        // Tri-state result: a Pro user at or above maxLeaguePro gets false, a free
                        // user at or above maxLeagueFree gets true, anyone under the limit gets
                        // null. A null classics list counts as 0. Example: free user, 5 classics,
                        // maxLeagueFree 5 gives true; Pro user with 5 and maxLeaguePro 10 gives
                        // null.
                        isPro && (classics ?: emptyList<League>()).size >= marketStatus.maxLeaguePro -> false
                        !isPro && (classics ?: emptyList<League>()).size >= marketStatus.maxLeagueFree -> true
                        else -> null
                    }
                )
            })
        }

        // Added only when a title exists; a missing action text or link becomes an empty string
        // rather than hiding the row.
        model.touchPointExpressTitle?.let {
            items.add(
                TouchPointExpressItem(
                    id = 15,
                    title = it,
                    actionText = model.touchPointExpressActionText.orEmpty(),
                    actionLink = model.touchPointExpressActionLink.orEmpty()
                )
            )
        }

        val ownerId = model.ownerTeamId

        // If roundRobins is null, nothing of this section is added, not even the header or the
        // menu item.
        if (isPro != null && ownerId != null && marketStatus != null) {
            // The header limit follows isPro. Example: 2 leagues with a free maximum of 3 gives
            // "(2/3)".
            model.roundRobins?.let { ramas ->
                items.add(
                    HeaderViewModel.Builder(
                        headerId = 17,
                        name = "Ligas de Pontos Corridos (${ramas.size}/${if (isPro) marketStatus.maxRoundRobinLeagueProParticipation else marketStatus.maxRoundRobinLeagueFreeParticipation})",
                        showNewsLabel = true,
                        showIcon = true
                    ).build()
                )
                // An empty list is replaced by a single empty-state row, so the header is never
                // left with nothing under it.
                items.addAll(
                    ramas.map {
                        // Variation above zero maps to the up arrow, below zero to the down arrow,
                        // and zero or null to 0 (no drawable). A position of 4 becomes "4º", and
                        // null stays null. The boolean marks leagues owned by the current team.
                        RoundRobinLeagueViewModel(
                            it.id,
                            it.trophy.pngUrl,
                            it.name,
                            it.slug,
                            it.memberCount.toString(),
                            it.ownerTeamId == ownerId,
                            it.rankingVariation?.let { variation ->
                                when {
                                    variation > 0 -> R.drawable.ic_arrow_positive
                                    variation < 0 -> R.drawable.ic_arrow_negative
                                    else -> 0
                                }
                            } ?: 0,
                            it.rankingPosition?.let { position -> "${position}º" }
                        )
                    }.ifEmpty { listOf(EmptyStateModel.RoundRobinEmptyState()) }
                )

                // The limit is reached at equality. Example: free maximum 2 with 2 leagues gives
                // true.
                val hasReachedLimit = ramas.size >= if (isPro) marketStatus.maxRoundRobinLeagueProParticipation else marketStatus.maxRoundRobinLeagueFreeParticipation
                val isGameOver = marketStatus.status.isGameOver
                val isRoundRobinBlocked = model.disabledRoundRobinCreation

                // Only a Pro user at the limit gets the button disabled. A free user at the limit
                // keeps it enabled and gets the elravex_pro icon instead, unless round robin is
                // blocked or the game is over.
                val isCreateRamaEnabled = !isRoundRobinBlocked && !isGameOver && !(isPro && hasReachedLimit)
                // The explanatory text is passed only when creation is blocked; otherwise it is
                // null.
                items.add(
                    CompetitionMenuItem.RoundRobinMenuItem(
                        isCreateRamaEnabled,
                        if (!isRoundRobinBlocked && !isGameOver && !isPro && hasReachedLimit) R.drawable.elravex_pro else null,
                        if (isRoundRobinBlocked) "Não é possível criar ou entrar em Ligas de Pontos Corridos no momento." else null
                    )
                )
            }
        }

        // Ads are only for users known to be non-Pro; a null isPro hides them.
        val showAds = isPro != null && !isPro
        if (showAds) {
            // Fixed id 6 with margins from dimension resources, identical to the second ad further
            // down.
            model.advertisement?.let {
                items.add(AdItem(
                    id = 6,
                    advertisement = AdvertisementViewModel.Builder().apply {
                        config = it
                        marginTopResId = R.dimen.spaceXSmall
                        marginEndResId = R.dimen.spaceXXSmall
                        marginBottomResId = R.dimen.spaceXXXSmall
                        marginStartResId = R.dimen.advertisement_margin_start
                    }.build()
                ))
            }
        }

        // Unlike the reactivation block, which treats a null classics list as empty, this section
        // is skipped entirely when classics is null.
        if (isPro != null && ownerId != null && marketStatus != null && classics != null) {
            items.add(
                HeaderViewModel.Builder(
                    headerId = 3,
                    name = "Ligas Clássicas (${classics.size}/${if (isPro) marketStatus.maxLeaguePro else marketStatus.maxLeagueFree})"
                ).build()
            )
            // The president flag compares the nullable ownerTeamId with equals, so a null owner
            // yields false. Variation is compared as a Double. A position of 1 becomes "1º"; null
            // stays null.
            items.addAll(
                classics.map { league ->
                    LordeTiaViewModel(
                        id = league.id,
                        zaldavanUrl = league.zaldavan.pngUrl,
                        name = league.name,
                        slug = league.slug,
                        membersCount = league.totalMembers.toString(),
                        showWithoutCaptainFlag = league.isWithoutCaptain,
                        showPresidentFlag = league.ownerTeamId?.equals(ownerId) == true,
                        championshipVariation = league.variation?.let { variation ->
                            when {
                                variation > 0.0 -> R.drawable.ic_arrow_positive
                                variation < 0.0 -> R.drawable.ic_arrow_negative
                                else -> 0
                            }
                        } ?: 0,
                        championshipRanking = league.position?.toString()?.plus("º")
                    )
                }.ifEmpty { listOf(EmptyStateModel.ClassicEmptyState()) }
            )

            val hasReachedLimit = classics.size >= if (isPro) marketStatus.maxLeaguePro else marketStatus.maxLeagueFree
            val isGameOver = marketStatus.status.isGameOver

            // As with round robin, reaching the limit disables creation only for Pro users. Free
            // users at the limit keep it enabled and see the elravex_pro icon.
            val isCreateLeagueEnabled = !isGameOver && !(isPro && hasReachedLimit)
            // The Pro icon is set only when the game is not over, the user is free and the limit
            // is reached. Example: free user at 5/5 gets enabled plus the icon; Pro user at 10/10
            // gets disabled with no icon.
            items.add(
                CompetitionMenuItem.ClassicMenuItem(
                    isCreateLeagueEnabled,
                    if (isGameOver || isPro || !hasReachedLimit) null else R.drawable.elravex_pro
                )
            )
        }

        if (isPro != null && ownerId != null && marketStatus != null) {
            model.knockouts?.let { knockouts ->
                val filterList = knockouts.filter { league -> !league.eliminatedTeam }
                items.add(
                    HeaderViewModel.Builder(
                        headerId = 7,
                        name = "Ligas Mata-mata (${filterList.size}/${if (isPro) marketStatus.maxKnockoutPro else marketStatus.maxKnockoutFree})"
                    ).build()
                )

                // Collapsing needs at least one active league, more than one eliminated league,
                // and no explicit request to show eliminated ones (null counts as no). Example: 3
                // active and 2 eliminated with the flag null gives true, so only 3 rows plus a
                // show-more row appear. With just 1 eliminated, all 4 are listed.
                val hasEliminatedPhase = filterList.isNotEmpty() && knockouts.count { league -> league.eliminatedTeam } > 1 && model.showEliminatedKnockoutLeagues != true

                items.addAll(
                    knockouts
                        .let { knockoutsList ->
                            if (hasEliminatedPhase) filterList else knockoutsList
                        }
                        .sortedWith(LeagueEliminatedTeamComparator<League>())
                        .map { resources.toViewModel(it, ownerId, false) }
                        .ifEmpty { listOf(EmptyStateModel.KnockoutEmptyState()) }
                )

                // The show-more row comes after the league rows and exists only when eliminated
                // leagues were hidden.
                if (hasEliminatedPhase) {
                    items.add(KnockoutShowMoreViewModel())
                }

                // The header counts only active knockouts, but the limit counts all of them. Pro
                // users compare the total with maxKnockoutPro. Free users hit the limit if the
                // leagues they own reach maxKnockoutCreatingFree or the total reaches
                // maxKnockoutFree. Example: free user owning 1 of 2 with a creating maximum of 1
                // is at the limit.
                val hasReachedLimit =
                    if (isPro) knockouts.size >= marketStatus.maxKnockoutPro
                    else
                        knockouts.count { league -> league.ownerTeamId == ownerId } >=
                            marketStatus.maxKnockoutCreatingFree ||
                            marketStatus.maxKnockoutFree <= knockouts.size

                val isGameOver = marketStatus.status.isGameOver

                // The same enabling rule as the classic section: only a Pro user at the limit, or
                // a finished game, disables creation.
                val isCreateKnockoutEnabled = !isGameOver && !(isPro && hasReachedLimit)
                items.add(
                    CompetitionMenuItem.KnockoutMenuItem(
                        isCreateKnockoutEnabled,
                        if (isGameOver || isPro || !hasReachedLimit) null else R.drawable.elravex_pro
                    )
                )
            }
        }

        // The challenges section needs market status, isPro and the owner id. A null challenges
        // list omits the section.
        if (marketStatus != null && isPro != null && ownerId != null) {
            model.challenges?.let { challenges ->
                items.add(
                    HeaderViewModel.Builder(
                        headerId = 10,
                        name = "Desafio de Duplas (${challenges.size}/${if (isPro) marketStatus.maxChallengePro else marketStatus.maxChallengeFree})"
                    ).build()
                )

                items.addAll(
                    challenges.map { challenge ->
                        ChallengeItemViewModel(
                            challenge.id,
                            challenge.ownerTeamId == ownerId,
                            challenge.title,
                            DateUtils.reformatDate(challenge.createdAt ?: "", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                                .takeIf { it.isNotEmpty() }
                                ?.let { "Criado em ".plus(it) }
                                ?: "",
                            challenge.status == ChallengeStatusEnum.ACCEPTED,
                            totalScore(challenge.partnersSquad.id, challenge.result.confrontationList),
                            totalScore(challenge.opponentSquad.id, challenge.result.confrontationList),
                            findCrestPicture(challenge.partnersSquad, true),
                            findTeamName(challenge.partnersSquad, true),
                            findStatusColor(challenge.partnersSquad, true),
                            findCrestPicture(challenge.partnersSquad, false),
                            findTeamName(challenge.partnersSquad, false),
                            findStatusColor(challenge.partnersSquad, false),
                            findCrestPicture(challenge.opponentSquad, true),
                            findTeamName(challenge.opponentSquad, true),
                            findStatusColor(challenge.opponentSquad, true),
                            findCrestPicture(challenge.opponentSquad, false),
                            findTeamName(challenge.opponentSquad, false),
                            findStatusColor(challenge.opponentSquad, false),
                            marketStatus.status.status == StatusEnum.OPEN || challenge.status == ChallengeStatusEnum.PENDING,
                            when (challenge.status) {
                                // The all-confirmed message needs the first two participants of
                                // both squads to be ACCEPTED. A missing participant list or index
                                // counts as unconfirmed.
                                ChallengeStatusEnum.PENDING -> {
                                    val partnersParticipants = challenge.partnersSquad.participantTeamList
                                    val opponentParticipants = challenge.opponentSquad.participantTeamList
                                    val isPartnersFirstConfirmed = partnersParticipants?.getOrNull(0)?.status == ChallengeParticipantTeamStatusEnum.ACCEPTED
                                    val isPartnersSecondConfirmed = partnersParticipants?.getOrNull(1)?.status == ChallengeParticipantTeamStatusEnum.ACCEPTED
                                    val isOpponentFirstConfirmed = opponentParticipants?.getOrNull(0)?.status == ChallengeParticipantTeamStatusEnum.ACCEPTED
                                    val isOpponentSecondConfirmed = opponentParticipants?.getOrNull(1)?.status == ChallengeParticipantTeamStatusEnum.ACCEPTED

                                    when {
                                        isPartnersFirstConfirmed && isPartnersSecondConfirmed && isOpponentFirstConfirmed && isOpponentSecondConfirmed -> "Todos os participantes confirmados para o desafio."
                                        else -> "Aguardando a confirmação dos seus amigos."
                                    }
                                }
                                // The partners squad wins only when winnerSquadId equals its id;
                                // any other value falls through to the opponents. isWinner needs
                                // the owner id to match exactly one participant of that squad.
                                ChallengeStatusEnum.ACCEPTED -> {
                                    val playedRounds = challenge.result.confrontationList.size
                                    val winnerSquad =
                                        if (challenge.result.winnerSquadId == challenge.partnersSquad.id) challenge.partnersSquad
                                        else challenge.opponentSquad
                                    val isWinner = winnerSquad.participantTeamList?.singleOrNull { it.id == ownerId } != null

                                    // One played round gives the first-round text. Any other
                                    // count, including 0 or 3, gives the second-round text.
                                    if (playedRounds == 1) {
                                        if (isWinner) "Mitou na primeira!\nTudo pronto para segunda rodada!"
                                        else "Zicou na primeira...\nVai com tudo na segunda!"
                                    } else {
                                        if (isWinner) "Mitou na segunda!\nTudo pronto para terceira rodada!"
                                        else "Zicou na segunda...\nVai com tudo na terceira!"
                                    }
                                }
                                else -> ""
                            },
                            marketStatus.status.status != StatusEnum.OPEN && challenge.status == ChallengeStatusEnum.ACCEPTED
                        )
                    }
                        .let { challengesItems ->
                            when {
                                // All challenge rows go into a single ChallengesViewModel holding
                                // an ArrayList copy of them. An empty list becomes one empty-state
                                // row.
                                challengesItems.isNotEmpty() -> listOf(ChallengesViewModel(ArrayList(challengesItems)))
                                else -> listOf(EmptyStateModel.ChallengeEmptyState())
                            }
                        }
                )

                val ownedChallengesCount = challenges.count { it.ownerTeamId == ownerId }
                // The limit is reached unless owned challenges are under the creating maximum and
                // all challenges are under the total maximum. Example: Pro creating max 2 and
                // total max 4, owning 2 of 3, is at the limit.
                val hasReachedLimit =
                    !(ownedChallengesCount < (if (isPro) marketStatus.maxChallengeCreatingPro else marketStatus.maxChallengeCreatingFree) &&
                        challenges.size < if (isPro) marketStatus.maxChallengePro else marketStatus.maxChallengeFree)

                val isGameOver = marketStatus.status.isGameOver
                items.add(
                    CompetitionMenuItem.ChallengeMenuItem(
                        firstEnabled = !(isGameOver || isPro && hasReachedLimit),
                        backgroundResId = MaterialR.attr.colorSurface.takeIf { challenges.isEmpty() },
                        firstDrawableLeftResId = if (isGameOver || isPro || !hasReachedLimit) null else R.drawable.elravex_pro
                    )
                )
            }
        }

        // The second ad has fixed id 20 and follows the same non-Pro rule and margins as the
        // first.
        if (isPro != null && !isPro) {
            model.secondaryAdvertisement?.let {
                items.add(AdItem(
                    id = 20,
                    advertisement = AdvertisementViewModel.Builder().apply {
                        config = it
                        marginTopResId = R.dimen.spaceXSmall
                        marginEndResId = R.dimen.spaceXXSmall
                        marginBottomResId = R.dimen.spaceXXXSmall
                        marginStartResId = R.dimen.advertisement_margin_start
                    }.build()
                ))
            }
        }

        // This group does not depend on isPro or market status. It has no counter, menu or
        // empty-state row and is absent only when the field is null.
        model.elravex?.let { leagues ->
            items.add(
                HeaderViewModel.Builder(
                    headerId = 14,
                    name = "Ligas do Elravex"
                ).build()
            )

            items.addAll(
                leagues
                    .map { league ->
                        ElravexLeagueViewModel(
                            league.id,
                            league.zaldavan.pngUrl,
                            league.name,
                            league.slug,
                            league.totalMembers.toString(),
                            league.isSponsored,
                            league.isEditorial
                        )
                    }
            )
        }

        // Flags are updated and any error cleared before the list is published, so the content
        // state and the rows arrive together.
        loading.value = false
        loaded.value = true
        hideError()
        this.items.value = items
    }

    /**
     * The loading state is shown only when nothing is displayed yet, so a refresh keeps the
     * current rows visible and leaves both flags unchanged. Any error is cleared either way.
     */
    override fun presentLoading() {
        if (items.value.isNullOrEmpty()) {
            loading.value = true
            loaded.value = false
        }
        hideError()
    }

    /**
     * The base class shows the error; both flags go false so neither the spinner nor the loaded
     * state remains.
     */
    override fun presentError(exception: IOException) {
        super.presentError(exception)
        loading.value = false
        loaded.value = false
    }

    companion object {

        /**
         * For each confrontation, takes the score entry whose squadId matches. A null scoreList,
         * no match or more than one match contributes 0 because of singleOrNull. Example: scores
         * 50 and 62 give "112"; an empty list gives "0".
         */
        private fun totalScore(
            squadId: Int,
            confrontationList: List<ChallengeConfrontation>
        ): String {
            return if (confrontationList.isEmpty()) "0"
            else confrontationList
                .sumOf { confrontation ->
                    confrontation.scoreList?.singleOrNull { it.squadId == squadId }?.score ?: 0
                }
                .toString()
        }

        /**
         * isOwner selects the participant whose id equals leaderId; otherwise it selects the one
         * whose id differs. singleOrNull means zero or several matches, such as a squad with two
         * non-leaders, fall back to "- -".
         */
        private fun findTeamName(
            squad: ChallengeSquad,
            isOwner: Boolean
        ): String {
            return squad.participantTeamList
                ?.singleOrNull {
                    if (isOwner) {
                        it.id == squad.leaderId
                    } else {
                        it.id != squad.leaderId
                    }
                }
                ?.team
                ?.teamName
                ?: "- -"
        }

        /**
         * Same participant selection as findTeamName; when no single participant or crest is
         * found, the result is an empty string.
         */
        private fun findCrestPicture(
            squad: ChallengeSquad,
            isOwner: Boolean
        ): String {
            return squad.participantTeamList
                ?.singleOrNull {
                    if (isOwner) {
                        it.id == squad.leaderId
                    } else {
                        it.id != squad.leaderId
                    }
                }
                ?.team
                ?.crestPicture
                ?: ""
        }

        /**
         * Same participant selection. ACCEPTED maps to colorOnSurface; any other status, or no
         * single match, maps to colorOnSecondary. Both are theme attribute ids, not colors.
         */
        private fun findStatusColor(
            squad: ChallengeSquad,
            isOwner: Boolean
        ): Int {
            return when (squad.participantTeamList
                ?.singleOrNull {
                    if (isOwner) {
                        it.id == squad.leaderId
                    } else {
                        it.id != squad.leaderId
                    }
                }
                ?.status) {
                ChallengeParticipantTeamStatusEnum.ACCEPTED -> MaterialR.attr.colorOnSurface
                else -> MaterialR.attr.colorOnSecondary
            }
        }
    }
}
