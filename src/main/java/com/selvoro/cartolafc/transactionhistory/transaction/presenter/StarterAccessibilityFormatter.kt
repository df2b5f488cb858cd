/*
 * Builds the screen-reader text for one starting athlete: the nickname, with "capitão " in front
 * when the athlete equals the captain, and " entrou" appended when any substitution switched that
 * athlete in.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.presenter

import com.selvoro.cartolafc.transactionhistory.Athlete2
import substitution.Substitution

class StarterAccessibilityFormatter(
    private val substitutions: List<Substitution>?,
    private val captain: Athlete2,
) : (Athlete2) -> CharSequence {
    override fun invoke(athlete: Athlete2): CharSequence {
        val switchedIn = substitutions?.firstOrNull { it.switchedIn.id == athlete.id } != null
        return if (athlete != captain) {
            athlete.nickname.plus(if (switchedIn) " entrou" else "")
        } else {
            "capitão ${athlete.nickname}${if (switchedIn) " entrou" else ""}"
        }
    }
}
