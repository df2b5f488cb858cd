/*
 * Maps a billing DTO onto the domain BillingInformation field for field, so a null offer stays
 * null.
 */
package com.selvoro.globovendassdk.core.data.billinginfo

import com.selvoro.globovendassdk.core.domain.billinginfo.BillingInformation

internal fun BillingInformationDTO.convertToModel() = BillingInformation(
    sku = this.sku,
    basePlan = this.basePlan,
    offer = this.offer
)
