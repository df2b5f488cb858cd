/*
 * Contract for producing one randomly assembled CustomShirt, suspending while its options load.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.randomizer

import com.selvoro.cartolafc.team.team.shirt.customization.shirt.CustomShirt

interface ShirtRandomizer {
    suspend fun getRandomShirt(): CustomShirt
}
