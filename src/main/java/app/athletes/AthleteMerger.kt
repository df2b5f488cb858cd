package app.athletes

import com.selvoro.cartolafc.athlete.Athlete
import substitution.Substitution

object AthleteMerger {

    /**
     * The team as it played: each starter taken out by a substitution stands replaced by the
     * substitute that came in for him.
     */
    fun mergeAthletes(athletes: List<Athlete>, substitutes: List<Athlete>, substitutions: List<Substitution>): List<Athlete> =
        athletes.map { athlete ->
            substitutions.firstOrNull { it.switchedOut.id == athlete.id }
                ?.let { substitution -> substitutes.firstOrNull { it.id == substitution.switchedIn.id } }
                ?: athlete
        }
}
