/*
 * Converts a nullable challenge response model into a non-null Challenge entity. Missing numbers
 * become 0, missing strings become empty, and one-letter status codes become enum values.
 * toChallenge builds the confrontation and result objects inline and hands squads to
 * toChallengeSquad and scores to toChallengeScore. No state is kept between calls, so the methods
 * can be called in any order.
 */
package challenge

import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeScoreModel
import com.selvoro.cartolafc.api.auth.challenge.model.ChallengeSquadModel
import com.selvoro.cartolafc.api.auth.challenge.model.GetAuthChallengeResponseModel
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.challenge.entity.ChallengeConfrontation
import com.selvoro.cartolafc.challenge.entity.ChallengeParticipantTeam
import com.selvoro.cartolafc.challenge.entity.ChallengeParticipantTeamStatusEnum
import com.selvoro.cartolafc.challenge.entity.ChallengeResult
import com.selvoro.cartolafc.challenge.entity.ChallengeScore
import com.selvoro.cartolafc.challenge.entity.ChallengeSquad
import com.selvoro.cartolafc.challenge.entity.ChallengeSquadStatusEnum
import com.selvoro.cartolafc.challenge.entity.ChallengeStatusEnum
import com.selvoro.cartolafc.challenge.entity.ChallengeTeam

object ChallengeMapper {

    /**
     * A null model still yields a Challenge: its ids and rounds are 0, its status is PENDING and
     * its confrontation list is empty. Fields without a default, such as type, createdAt and the
     * result score list, stay null.
     */
    fun toChallenge(challengeModel: GetAuthChallengeResponseModel?): Challenge {
        return Challenge(
            id = challengeModel?.id ?: 0,
            title = challengeModel?.title.orEmpty(),
            description = challengeModel?.description.orEmpty(),
            ownerTeamId = challengeModel?.leaderId ?: 0,
            rule = challengeModel?.rule ?: 0,
            beginningRound = challengeModel?.beginningRound ?: 0,
            endRound = challengeModel?.endRound ?: 0,
            status = when (challengeModel?.status) {
                "A" -> ChallengeStatusEnum.ACCEPTED
                "F" -> ChallengeStatusEnum.FINISHED
                else -> ChallengeStatusEnum.PENDING // no status from backend also considered pending
            },
            type = challengeModel?.type,
            createdAt = challengeModel?.createdAt,
            partnersSquad = toChallengeSquad(challengeModel?.partnersSquad),
            opponentSquad = toChallengeSquad(challengeModel?.opponentSquad),
            result = ChallengeResult(
                confrontationList = challengeModel?.result?.confrontationList?.map {
                    // A null element in the confrontation list becomes a confrontation with zero
                    // ids and round 0, and its points stay null. An absent list becomes an empty
                    // list, but an absent scoreList stays null.
                    ChallengeConfrontation(
                        id = it?.id ?: 0,
                        partnerSquadId = it?.partnerSquadId ?: 0,
                        opponentSquadId = it?.opponentSquadId ?: 0,
                        partnerSquadPoints = it?.partnerSquadPoints,
                        opponentSquadPoints = it?.opponentSquadPoints,
                        winnerSquadId = it?.winnerSquadId ?: 0,
                        round = it?.round ?: 0,
                        scoreList = it?.scoreList?.map(::toChallengeScore)
                    )
                } ?: listOf(),
                winnerSquadId = challengeModel?.result?.winnerSquadId ?: 0,
                scoreList = challengeModel?.result?.scoreList?.map(::toChallengeScore)
            )
        )
    }

    /**
     * A null model maps to squadId 0 with score 0.
     */
    fun toChallengeScore(scoreModel: ChallengeScoreModel?): ChallengeScore {
        return ChallengeScore(
            squadId = scoreModel?.squadId ?: 0,
            score = scoreModel?.score ?: 0
        )
    }

    /**
     * Unlike the confrontation list, participantTeamList stays null when the model has none. A
     * null participant becomes a team with id 0, isPro false and empty names. The model's shield
     * pictures are carried over as the crest picture fields.
     */
    fun toChallengeSquad(squadModel: ChallengeSquadModel?): ChallengeSquad {
        return ChallengeSquad(
            id = squadModel?.id ?: 0,
            leaderId = squadModel?.leaderId ?: 0,
            status = when (squadModel?.status) {
                "A" -> ChallengeSquadStatusEnum.ACCEPTED
                else -> ChallengeSquadStatusEnum.PENDING // no status from backend also considered pending
            },
            participantTeamList = squadModel?.participantTeamList?.map { participantTeamModel ->
                ChallengeParticipantTeam(
                    team = ChallengeTeam(
                        teamId = participantTeamModel?.team?.teamId ?: 0,
                        isPro = participantTeamModel?.team?.isPro ?: false,
                        teamSlug = participantTeamModel?.team?.teamSlug.orEmpty(),
                        profilePicture = participantTeamModel?.team?.profilePicture,
                        teamName = participantTeamModel?.team?.teamName.orEmpty(),
                        playerName = participantTeamModel?.team?.playerName.orEmpty(),
                        facebookId = participantTeamModel?.team?.facebookId ?: 0,
                        crestPicture = participantTeamModel?.team?.shieldPicture,
                        crestPictureSvg = participantTeamModel?.team?.shieldPictureSvg,
                    ),
                    status = when (participantTeamModel?.status) {
                        "A" -> ChallengeParticipantTeamStatusEnum.ACCEPTED
                        else -> ChallengeParticipantTeamStatusEnum.PENDING // no status from backend also considered pending
                    },
                    id = participantTeamModel?.id ?: 0
                )
            }
        )
    }
}
