package compareopen

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.matches.matches.repository.Match

/**
 * Receives the two compared athletes while the market is open.
 */
interface CompareOpenListener {
    fun compare(
        athleteOne: MasterCatLanroTro?,
        athleteTwo: MasterCatLanroTro?,
        marketOne: Athlete?,
        marketTwo: Athlete?,
        futureGames: List<Match>?
    )

    fun clear()
}
