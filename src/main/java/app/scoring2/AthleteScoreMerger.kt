/*
 * Returns new copies of the athletes in input order. Each copy takes the score and scout of the
 * first scored athlete with the same id. Athletes without a match get a null score and a default
 * Scout(). The lookup scans the full scored list once per athlete.
 */
package app.scoring2

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthlete

object AthleteScoreMerger {

    fun attachScores(
        athletes: List<Athlete>,
        scoredAthletes: List<ScoredAthlete>
    ): ArrayList<Athlete> = ArrayList<Athlete>(athletes.size).apply {
        athletes.forEach { athlete ->
            val scoredAthlete = scoredAthletes.find { it.id == athlete.id }
            val score = scoredAthlete?.score
            val scout = scoredAthlete?.scout ?: Scout()

            this.add(
                athlete.copy(
                    score = score?.toFloat(),
                    scout = scout
                )
            )
        }
    }
}
