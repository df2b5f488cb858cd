/*
 * Builds a round summary for a league from a fetched text template, filling in the names and
 * scores of the four highest-scoring teams and the names of the three lowest. loadRoundOverview
 * runs three top-level checks and returns null when any of them fails. Otherwise
 * buildRoundOverview fetches the template on an IO coroutine while the teams are sorted with
 * DescendingPointsComparator. The result holds the filled text, a share version with a fixed
 * message and a league link, and any exception reported by the template fetch.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.generator

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.TemplateRepository
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.template.repository.TemplateRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import league.results.Team

private const val COMPLEMENTED_SHARE_TEXT =
    "\nConfira a classifica\u00e7\u00e3o atualizada da Liga e sua posi\u00e7\u00e3o. Acesse agora!\n"
private const val LEAGUE_URL_FORMAT = "https://fantasy.example/#!/liga/%s?origemId=1000"

class RoundOverviewGeneratorImpl(templateRepository: TemplateRepositoryImpl) :
    RoundOverviewGenerator {

    private val templateRepository: TemplateRepository = templateRepository

    /**
     * Builds placeholder tags from a position; for example, timeTag(2) gives "{{time2}}".
     */
    object TemplatePlaceholders {
        fun timeTag(position: Int) = "{{time$position}}"
        fun pointsTag(position: Int) = "{{pontos$position}}"
        fun worstTeamTag(position: Int) = "{{piorTime$position}}"
    }

    private val scope = AuthCoroutineScope.createScope(Dispatchers.IO)
    /**
     * Returns null when the market is not OPEN, when the team count is outside 10..100, or when no
     * team has a round score.
     */
    override suspend fun loadRoundOverview(
        marketStatus: StatusEnum,
        teams: List<Team>,
        leagueId: String
    ): CachedData<RoundOverview>? = if (isNotOpenMarket(marketStatus) || isInvalidLeague(teams) || isPlayersAlreadyScored(teams)) {
        null
    } else {
        buildRoundOverview(teams, leagueId)
    }

    private suspend fun buildRoundOverview(teams: List<Team>, leagueId: String): CachedData<RoundOverview> {
        // The template fetch starts before sorting, so the two overlap; the `!!` below throws if
        // the fetch yields no data.
        val async = scope.async { templateRepository.fetchTemplate() }
        val sortedTeams = teams.sortedWith(DescendingPointsComparator())
        val template = async.await().data!!
        // Indices 0..3 and the last three are valid because loadRoundOverview requires at least 10
        // teams. With 10 teams, the worst-team tags take indices 9, 8 and 7. A missing score or
        // round prints as "0.0".
        val textWithPlaceholdersFilled = template
            .replace(
                TemplatePlaceholders.timeTag(1),
                sortedTeams[0].name
            )
            .replace(
                TemplatePlaceholders.pointsTag(1),
                sortedTeams[0].score?.round?.formatDecimal() ?: "0.0"
            )
            .replace(
                TemplatePlaceholders.timeTag(2),
                sortedTeams[1].name
            )
            .replace(
                TemplatePlaceholders.pointsTag(2),
                sortedTeams[1].score?.round?.formatDecimal() ?: "0.0"
            )
            .replace(
                TemplatePlaceholders.timeTag(3),
                sortedTeams[2].name
            )
            .replace(
                TemplatePlaceholders.pointsTag(3),
                sortedTeams[2].score?.round?.formatDecimal() ?: "0.0"
            )
            .replace(
                TemplatePlaceholders.timeTag(4),
                sortedTeams[3].name
            )
            .replace(
                TemplatePlaceholders.pointsTag(4),
                sortedTeams[3].score?.round?.formatDecimal() ?: "0.0"
            )
            .replace(
                TemplatePlaceholders.worstTeamTag(1),
                sortedTeams[sortedTeams.lastIndex].name
            )
            .replace(
                TemplatePlaceholders.worstTeamTag(2),
                sortedTeams[sortedTeams.lastIndex - 1].name
            )
            .replace(
                TemplatePlaceholders.worstTeamTag(3),
                sortedTeams[sortedTeams.lastIndex - 2].name
            )
        // leagueId replaces the %s in the URL format.
        val share = textWithPlaceholdersFilled +
                COMPLEMENTED_SHARE_TEXT +
                String.format(LEAGUE_URL_FORMAT, leagueId)

        // The second await returns the already-completed result, so the exception comes from the
        // same fetch as the template.
        return CachedData(RoundOverview(textWithPlaceholdersFilled, share), async.await().exception)
    }

    // Sorts by round score, highest first; teams without a score go last.
    internal class DescendingPointsComparator : Comparator<Team> {
        override fun compare(team1: Team, team2: Team): Int =
            compareValues(team2.score?.round, team1.score?.round)
    }

}

/**
 * Every status other than OPEN blocks generation.
 */
private fun isNotOpenMarket(marketStatus: StatusEnum) = marketStatus != StatusEnum.OPEN

/**
 * Bounds are inclusive: 10 and 100 teams pass, while 9 and 101 are rejected.
 */
private fun isInvalidLeague(teams: List<Team>) = teams.size < 10 || teams.size > 100

/**
 * True only when every team's round score is null, including when the score object itself is null.
 */
private fun isPlayersAlreadyScored(teams: List<Team>) = teams.none { it.score?.round != null }
