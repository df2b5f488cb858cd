/*
 * Checks MisaRioViewMapper.toViewModel field by field, once with a club and once without one.
 */
package app.dashboard.misario

import app.misario.MisaRioAthlete
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.clubs.Crests
import org.junit.Assert.assertEquals
import org.junit.Test

class MisaRioViewMapperTest {

    private val athlete = MisaRioAthlete(
        athleteId = 7, nickName = "Gabigol", name = "Gabriel", photoUrl = "photo", clubId = 262,
        picksCount = 1500, clubCrestUrl = "crest", positionName = "Atacante", positionAbbreviation = "ata"
    )

    @Test
    fun placesEachValueAndNamesTheClubOnlyWhenGiven() {
        val club = Club(262, "Flamengo", "FLA", 1, Crests(null, null, null), "Mengão", "")
        // Index 0 becomes "1º" and the abbreviation "ata" becomes "ATA". The club name shown is
        // the club's sixth argument, Mengão, not Flamengo.
        val shown = MisaRioViewMapper.toViewModel(athlete, 0, club)
        assertEquals(
            listOf(7, "photo", "1º", "crest", "Gabigol", "ATA", "Mengão", 1500),
            with(shown) { listOf(athleteId, photoUrl, pickedPosition, clubCrestUrl, athleteName, athletePositionAbbreviation, clubName, picksCount) }
        )
        // With a null club at index 2, clubName is the empty string.
        assertEquals("", MisaRioViewMapper.toViewModel(athlete, 2, null).clubName)
    }
}
