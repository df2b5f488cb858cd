/*
 * Serializable data holding a title, a flag for showing a description, athletes grouped under
 * integer keys, and the next tactic ID.
 */
package com.selvoro.cartolafc.lineupview.view.tacticchangealert

import com.selvoro.cartolafc.athlete.Athlete
import java.io.Serializable

data class InvalidTacticToLineUpViewModel(
    val title: String,
    val showDescription: Boolean,
    val quantityByPositionModel: List<Pair<Int, List<Athlete>>>,
    val nextTacticId: Int
) : Serializable
