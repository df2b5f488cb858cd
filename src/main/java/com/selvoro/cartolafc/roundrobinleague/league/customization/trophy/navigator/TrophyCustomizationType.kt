/*
 * Marks trophy customization as either an edition or a creation; Serializable allows Java
 * serialization.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator

import java.io.Serializable

enum class TrophyCustomizationType : Serializable {
    EDITION,
    CREATION
}
