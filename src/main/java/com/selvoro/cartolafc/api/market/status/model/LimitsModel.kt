/*
 * Holds optional free and pro limit groups; each is null when absent.
 */
package com.selvoro.cartolafc.api.market.status.model

data class LimitsModel(
        val free: LimitsByKindModel? = null,
        val pro: LimitsByKindModel? = null
)
