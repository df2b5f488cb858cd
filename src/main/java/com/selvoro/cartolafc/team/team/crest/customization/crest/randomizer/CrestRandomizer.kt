/*
 * Supplies a random crest through a single suspending call.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.randomizer

import com.selvoro.cartolafc.team.team.crest.customization.crest.CustomCrest

interface CrestRandomizer {
    suspend fun getRandomCrest(): CustomCrest
}
