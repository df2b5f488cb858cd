package com.selvoro.cartolafc.touchpointpro.bottomnavigation

import androidx.annotation.IdRes

/**
 * A screen whose bottom navigation holds the pro item.
 */
interface ProBottomNavigationView {
    @IdRes
    fun getBottomNavigationId(): Int
}
