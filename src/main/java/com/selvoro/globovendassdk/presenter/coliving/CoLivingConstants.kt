/*
 * Holds string constants for the coliving flow; each value equals its constant's name.
 */
package com.selvoro.globovendassdk.presenter.coliving

internal object CoLivingConstants {
    const val IAP_ALTERNATIVE = "IAP_ALTERNATIVE"
    const val LEGACY_ALTERNATIVE = "LEGACY_ALTERNATIVE"
    const val TAPUME_ACTIVE = "TAPUME_ACTIVE"
}
