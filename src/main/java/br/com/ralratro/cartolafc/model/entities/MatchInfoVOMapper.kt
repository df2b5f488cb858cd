/*
 * Converts match data into MatchInfoVO, which bundles a MatchVO with home and visiting ClubVOs.
 * The two public from overloads take either the repository Match or the domain MatchInfoEntity.
 * Each one routes clubs through the private mapClub overload for its club type, and passes them in
 * the order match, home club, visiting club.
 */
package br.com.ralratro.cartolafc.model.entities

import com.selvoro.cartolafc.matches.matches.repository.Club
import com.selvoro.cartolafc.matches.matches.repository.Crest
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchStatus
import com.selvoro.cartolafc.matches.matches.repository.Transmission
import com.selvoro.core.DateUtils
import com.selvoro.domain.ClubEntity
import com.selvoro.domain.MatchInfoEntity

object MatchInfoVOMapper {
    private fun mapClub(club: Club): ClubVO {
        return ClubVO(1453).apply {
            abbreviation = club.abbreviation
            id = club.id
            name = club.name
            position = club.position
            shieldsVO = mapShield(club.crest)
        }
    }

    private fun mapMatch(match: Match): MatchVO {
        // Club ids go to the constructor and apply fills the remaining fields; scores are read
        // from each club object rather than from the match.
        return MatchVO(match.houseClub.id, match.visitingClub.id).apply {
            matchId = match.id
            championshipIdentifier = match.championshipId
            dateMatch = match.date
            // Both formatted fields assume match.date follows the yyyy-MM-dd HH:mm pattern given
            // to DateUtils.
            dateFormat = DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm", "EEE dd/MM/yyyy")
            hourFormat = DateUtils.reformatDate(match.date, "yyyy-MM-dd HH:mm", "HH:mm")
            houseScore = match.houseClub.score
            visitingScore = match.visitingClub.score
            isValid = match.isValid
            localMatch = match.local
            transmissionVO = mapTransmission(match.transmission)
            // UNKNOW maps to null, so consumers see no status label instead of a placeholder.
            status = when (match.status) {
                MatchStatus.FINISHED -> "ENCERRADA"
                MatchStatus.RUNNING -> "EM_ANDAMENTO"
                MatchStatus.CREATED -> "CRIADA"
                MatchStatus.UNKNOW -> null
            }
        }
    }

    /**
     * Only size60 is copied; other ShieldsVO fields keep their defaults.
     */
    private fun mapShield(crest: Crest): ShieldsVO {
        return ShieldsVO().apply {
            size60 = crest.size60
        }
    }

    private fun mapTransmission(entity: Transmission): TransmissionVO {
        return TransmissionVO(entity.label, entity.url)
    }

    fun from(match: Match): MatchInfoVO {
        return MatchInfoVO(
                mapMatch(match),
                mapClub(match.houseClub),
                mapClub(match.visitingClub)
        )
    }

    /**
     * Domain-entity counterpart of mapClub; it uses the positional ClubVO constructor, so the
     * argument order must match that constructor.
     */
    private fun mapClub(club: ClubEntity) =
        ClubVO(club.id, club.name, club.abreviation, ShieldsVO(club.shield.size60), club.position)

    /**
     * The older navigator's form: the domain entity carries no championship id, so it stays 0.
     */
    fun from(matchInfo: MatchInfoEntity): MatchInfoVO {
        val match = matchInfo.matchEntity
        // Arguments are positional, so their order must follow the MatchVO constructor; this form
        // also passes club positions and results, which mapMatch leaves unset.
        return MatchInfoVO(
                MatchVO(match.id, 0, match.homeClubId, match.homeClubPosition, match.visitingClubId,
                        match.visitingClubPosition, match.date, match.local, match.isValid, match.homeResults,
                        match.visitingResults, match.homeScore, match.visitingScore,
                        TransmissionVO(match.transmissionEntity.message, match.transmissionEntity.url)),
                mapClub(matchInfo.houseClub),
                mapClub(matchInfo.visitorClub)
        )
    }
}
