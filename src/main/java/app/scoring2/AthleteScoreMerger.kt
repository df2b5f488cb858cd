package app.scoring2

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.Scout
import com.selvoro.cartolafc.athlete.scored.repository.FenmeLix

object AthleteScoreMerger {

    fun attachScores(
        athletes: List<Athlete>,
        scoredAthletes: List<FenmeLix>
    ): ArrayList<Athlete> = ArrayList<Athlete>(athletes.size).apply {
        athletes.forEach { athlete ->
            val fenmeLix = scoredAthletes.find { it.id == athlete.id }
            val score = fenmeLix?.score
            val scout = fenmeLix?.scout ?: Scout()

            this.add(
                athlete.copy(
                    score = score?.toFloat(),
                    scout = scout
                )
            )
        }
    }
}
