/*
 * Turns the nullable API response tree for a challenge into a Challenge entity, descending through
 * squads, participant teams, teams, results, confrontations and scores. Each level has its own
 * private mapper, and each one accepts null. Missing numbers become 0, missing strings become ""
 * and missing booleans become false. Fields such as status, pictures, points and some nested lists
 * stay nullable.
 */
package com.selvoro.cartolafc.challenge.repository.service.mapper

import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeConfrontationModel
import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeParticipantTeamModel
import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeResultModel
import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeScoreModel
import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeSquadModel
import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeTeamModel
import com.selvoro.cartolafc.api.auth.challenge.model.GetAuthChallengeResponseModel
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.entity.ChallengeConfrontation
import com.selvoro.cartolafc.challenge.entity.ChallengeParticipantTeam
import com.selvoro.cartolafc.challenge.entity.ChallengeResult
import com.selvoro.cartolafc.challenge.entity.ChallengeScore
import com.selvoro.cartolafc.challenge.entity.ChallengeSquad
import com.selvoro.cartolafc.challenge.entity.ChallengeTeam

internal object ChallengeMapper {

    /**
     * A null model still yields a Challenge: its id and rounds are 0, its text is empty, status,
     * type and createdAt are null, and it holds empty squad and result objects.
     */
    fun from(challengeModel: GetAuthChallengeResponseModel?): Challenge {
        return Challenge(
            id = challengeModel?.id ?: 0,
            title = challengeModel?.title ?: "",
            description = challengeModel?.description ?: "",
            leaderId = challengeModel?.leaderId ?: 0,
            rule = challengeModel?.rule ?: 0,
            beginningRound = challengeModel?.beginningRound ?: 0,
            endRound = challengeModel?.endRound ?: 0,
            status = challengeModel?.status,
            type = challengeModel?.type,
            createdAt = challengeModel?.createdAt,
            partnersSquad = mapSquad(challengeModel?.partnersSquad),
            opponentSquad = mapSquad(challengeModel?.opponentSquad),
            result = mapResult(challengeModel?.result)
        )
    }

    /**
     * A missing participantTeamList stays null rather than becoming an empty list, so callers must
     * tell the two cases apart.
     */
    private fun mapSquad(squadModel: ChallengeSquadModel?) =
        ChallengeSquad(
            id = squadModel?.id ?: 0,
            leaderId = squadModel?.leaderId ?: 0,
            status = squadModel?.status,
            participantTeams = squadModel?.participantTeamList?.map { mapParticipantTeams(it) }
        )

    private fun mapParticipantTeams(participantTeamModel: ChallengeParticipantTeamModel?) =
        ChallengeParticipantTeam(
            id = participantTeamModel?.id ?: 0,
            status = participantTeamModel?.status,
            team = mapTeam(participantTeamModel?.team)
        )

    /**
     * Picture fields keep their nulls, while the name and slug fall back to "". A null team
     * therefore gives teamId 0 and isPro false.
     */
    private fun mapTeam(teamModel: ChallengeTeamModel?) =
        ChallengeTeam(
            teamId = teamModel?.teamId ?: 0,
            isPro = teamModel?.isPro ?: false,
            teamSlug = teamModel?.teamSlug ?: "",
            profilePicture = teamModel?.profilePicture,
            teamName = teamModel?.teamName ?: "",
            playerName = teamModel?.playerName ?: "",
            facebookId = teamModel?.facebookId ?: 0,
            shieldPicture = teamModel?.shieldPicture,
            shieldPictureSvg = teamModel?.shieldPictureSvg
        )

    /**
     * The fallbacks here differ: a missing confrontationList becomes emptyList(), but a missing
     * scoreList stays null.
     */
    private fun mapResult(resultModel: ChallengeResultModel?) =
        ChallengeResult(
            confrontationList = resultModel?.confrontationList?.map { mapConfrontation(it) } ?: emptyList(),
            winnerSquadId = resultModel?.winnerSquadId ?: 0,
            scoreList = resultModel?.scoreList?.map { mapScore(it) }
        )

    /**
     * Squad points pass through as nullable, while the ids, winner and round default to 0.
     */
    private fun mapConfrontation(confrontationModel: ChallengeConfrontationModel?) =
        ChallengeConfrontation(
            id = confrontationModel?.id ?: 0,
            partnerSquadId = confrontationModel?.partnerSquadId ?: 0,
            opponentSquadId = confrontationModel?.opponentSquadId ?: 0,
            partnerSquadPoints = confrontationModel?.partnerSquadPoints,
            opponentSquadPoints = confrontationModel?.opponentSquadPoints,
            winnerSquadId = confrontationModel?.winnerSquadId ?: 0,
            round = confrontationModel?.round ?: 0,
            scoreList = confrontationModel?.scoreList?.map { mapScore(it) }
        )

    /**
     * Null list entries still become objects. For example, a scoreList of [null] maps to
     * [ChallengeScore(squadId = 0, score = 0)].
     */
    private fun mapScore(scoreModel: ChallengeScoreModel?) =
        ChallengeScore(
            squadId = scoreModel?.squadId ?: 0,
            score = scoreModel?.score ?: 0
        )
}
