/*
 * Exception carrying athletes grouped by position, the target tactic id and a wingback-substitute
 * removal flag.
 */
package com.selvoro.cartolafc.lineup.openmarket

import com.selvoro.cartolafc.athlete.Athlete

class InvalidLineUpTacticException(
    val athletesAmountByPosition: List<Pair<Int, List<Athlete>>>,
    val nextTacticId: Int,
    val needToRemoveWingbackSubstitute: Boolean
) : Exception()
