package com.selvoro.cartolafc.league

/**
 * A league's privacy; LeagueMapper.mapPrivacy reads it from the codes "A", "F" and "M".
 */
enum class Privacy {
    OPENED,
    CLOSED,
    MODERATED
}
