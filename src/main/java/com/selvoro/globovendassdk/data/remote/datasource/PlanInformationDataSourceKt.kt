/*
 * Maps a BillingInformationDTO to the domain BillingInformation, passing sku, basePlan and offer
 * positionally in that order.
 */
@file:JvmName("PlanInformationDataSourceKt")

package com.selvoro.globovendassdk.data.remote.datasource

import com.selvoro.globovendassdk.data.remote.model.BillingInformationDTO
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation

fun BillingInformationDTO.convertToModel() =
    BillingInformation(
        sku,
        basePlan,
        offer
    )
