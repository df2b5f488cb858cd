/*
 * Groups three internal string constants whose values equal their own names.
 */
package com.selvoro.globovendassdk.core.presenter.coliving

internal object CoLivingConstants {

    const val IAP_ALTERNATIVE = "IAP_ALTERNATIVE"
    const val LEGACY_ALTERNATIVE = "LEGACY_ALTERNATIVE"
    const val TAPUME_ACTIVE = "TAPUME_ACTIVE"
}
