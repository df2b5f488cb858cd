/*
 * Builds the screen-reader text for one substitute: the nickname, followed by " saiu" when any
 * substitution lists that athlete as switched out.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.presenter

import com.selvoro.cartolafc.transactionhistory.Athlete2
import substitution.Substitution

class SubstitutesAccessibilityFormatter(
    private val substitutions: List<Substitution>?,
) : (Athlete2) -> CharSequence {
    override fun invoke(athlete: Athlete2): CharSequence {
        val substitutedOut = substitutions?.firstOrNull { it.switchedOut.id == athlete.id } != null
        return athlete.nickname.plus(if (substitutedOut) " saiu" else "")
    }
}
