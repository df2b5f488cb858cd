/*
 * Builds a new athlete list in which each athlete's priceVariance is replaced by its score from
 * the map, or 0.0 when it has none.
 */
package app.athlete

import com.selvoro.cartolafc.athlete.Athlete

object AthleteScores {

    fun applyScores(athletes: ArrayList<Athlete>, scores: Map<Int, Double>?): ArrayList<Athlete> {

        val result = ArrayList<Athlete>(athletes.size)

        athletes.forEach {

            val score = scores?.get(it.id) ?: 0.0

            result.add(it.copy(priceVariance = score))
        }

        return result
    }
}
