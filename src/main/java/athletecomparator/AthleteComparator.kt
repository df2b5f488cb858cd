/*
 * Builds the compare-athletes rows and posts them to the state holder's athletes LiveData,
 * replacing the previous list. Both public methods go through rows, which filters the athletes by
 * nickname and looks up each athlete's minimum to value. The methods differ only in the lambda
 * that supplies the score and partial valorization: an open market gives nulls, and a closed one
 * reads the scored athletes and the valuation map.
 */
package athletecomparator

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.renmelio.compareathletes.view.CompareAthletesViewModel
import stateholder.CompareAthletesStateHolder

/**
 * Turns the market's athletes whose nickname holds the filter into the compare screen's rows, with
 * the Mastercat minimum to value and, while the market is closed, the round's score and partial
 * valorization.
 */
class AthleteComparator(private val stateHolder: CompareAthletesStateHolder) {

    fun compareWithMarketOpen(nickNameFilter: String, infos: List<MasterCatLanroTro>, athletes: List<Athlete>) {
        // Every row gets a null score and a null partial valorization.
        stateHolder.athletes.postValue(rows(nickNameFilter, infos, athletes) { null to null })
    }

    fun compareWithMarketClosed(
        infos: List<MasterCatLanroTro>,
        scored: ScoredAthletes,
        athletes: List<Athlete>,
        valuations: Map<Int, Double>,
        nickNameFilter: String
    ) {
        // An athlete missing from the scored list or from the valuation map gets null for that
        // value.
        stateHolder.athletes.postValue(rows(nickNameFilter, infos, athletes) { athlete ->
            scored.athletes.firstOrNull { it.id == athlete.id }?.score to valuations[athlete.id]
        })
    }

    /**
     * This is a case-insensitive substring match, so the filter "gab" keeps "Gabriel" and an empty
     * filter keeps every athlete.
     */
    private fun rows(
        nickNameFilter: String,
        infos: List<MasterCatLanroTro>,
        athletes: List<Athlete>,
        scoreAndValorization: (Athlete) -> Pair<Double?, Double?>
    ) = athletes.filter { it.nickName.contains(nickNameFilter, ignoreCase = true) }.map { athlete ->
        val (score, valorization) = scoreAndValorization(athlete)
        // minimumToValue comes from the first Mastercat entry with the athlete's id, or is null
        // when no entry matches.
        CompareAthletesViewModel(
            name = athlete.nickName,
            athleteId = athlete.id,
            clubName = athlete.club.name,
            positionAbbreviation = athlete.position.abbreviation,
            athletePhotoUrl = athlete.photoUrl,
            minimumToValue = infos.firstOrNull { it.athleteId == athlete.id }?.minimumToValue,
            score = score,
            partialValorization = valorization
        )
    }
}
