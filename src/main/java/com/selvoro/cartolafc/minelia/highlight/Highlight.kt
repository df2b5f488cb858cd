/*
 * Holds the captain and the highest and lowest scorer, each nullable.
 */
package com.selvoro.cartolafc.minelia.highlight

import com.selvoro.cartolafc.athlete.Athlete

data class Highlight(
    val captain: Athlete?,
    val highestScorer: Athlete?,
    val lowestScorer: Athlete?
)
