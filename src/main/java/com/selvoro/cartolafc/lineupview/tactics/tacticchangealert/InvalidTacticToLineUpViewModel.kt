/*
 * Holds what an invalid-tactic alert shows: a title, a description flag, athlete lists paired with
 * integers, and the next tactic id.
 */
package com.selvoro.cartolafc.lineupview.tactics.tacticchangealert

import com.selvoro.cartolafc.athlete.Athlete
import java.io.Serializable
import kotlin.Pair

data class InvalidTacticToLineUpViewModel(
    val title: String,
    val showDescription: Boolean,
    val quantityByPositionModel: List<Pair<Int, List<Athlete>>>,
    val nextTacticId: Int
) : Serializable
