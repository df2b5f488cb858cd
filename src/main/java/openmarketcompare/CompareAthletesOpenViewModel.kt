/*
 * Open-market comparison listener that builds the two-athlete card. clear turns loading on, and
 * compare then posts a CompareAthletesModel with one side per athlete and turns loading off. Each
 * side joins an Athlete's market data with its MasterCatLanroTro entry and with the first future
 * match that involves the athlete's club.
 */
package openmarketcompare

import androidx.lifecycle.MutableLiveData
import app.athletes.model.CompareAthletesModel
import app.athletes.model.SelectedAthleteModel
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.Match
import compareopen.CompareOpenListener

/**
 * Builds the open-market comparison card from the two athletes and their next matches.
 */
class CompareAthletesOpenViewModel : CompareOpenListener {

    val comparison = MutableLiveData<CompareAthletesModel>()
    val loading = MutableLiveData(false)

    override fun clear() {
        // setValue must run on the main thread, whereas compare posts its values and may be called
        // from any thread.
        loading.setValue(true)
    }

    override fun compare(
        athleteOne: MasterCatLanroTro?,
        athleteTwo: MasterCatLanroTro?,
        marketOne: Athlete?,
        marketTwo: Athlete?,
        futureGames: List<Match>?
    ) {
        comparison.postValue(
            CompareAthletesModel(
                athleteOne = selected(athleteOne, marketOne, futureGames),
                athleteTwo = selected(athleteTwo, marketTwo, futureGames),
            )
        )
        loading.postValue(false)
    }

    private fun selected(lanroTro: MasterCatLanroTro?, athlete: Athlete?, futureGames: List<Match>?): SelectedAthleteModel? {
        // Without market data that side of the card is null, even when a MasterCatLanroTro entry
        // is given.
        athlete ?: return null
        // The first match where the club plays at home or away is taken. With a null or empty
        // match list, opponent stays null, and so does the next-game crest.
        val match = futureGames?.firstOrNull { it.houseClub.id == athlete.club.id || it.visitingClub.id == athlete.club.id }
        // If the athlete's club is the home club, the opponent is the visiting club, and the other
        // way round.
        val opponent = match?.let { if (it.houseClub.id == athlete.club.id) it.visitingClub else it.houseClub }
        return SelectedAthleteModel(
            athleteId = athlete.id,
            nameAthlete = athlete.nickName,
            statusAthleteIcon = when (athlete.status.id) {
                // Status ids not listed here get no icon.
                2 -> R.drawable.market_ic_athlete_injury
                3 -> R.drawable.market_ic_athlete_pendent
                5 -> R.drawable.market_ic_athlete_suspension
                6 -> R.drawable.market_ic_athlete_doubt
                7 -> R.drawable.market_ic_athlete_voidout
                else -> null
            },
            athletePrice = "C$ " + athlete.price.formatDecimal(),
            averageScoreAthlete = athlete.average.formatDecimal(),
            lastScoreAthlete = athlete.score?.toDouble()?.formatDecimal(),
            minimumToValueAthlete = lanroTro?.minimumToValue?.formatDecimal(),
            athleteClubImage = athlete.club.crests.url60x60,
            athleteNextGameClubImage = opponent?.crest?.size60,
        )
    }
}
