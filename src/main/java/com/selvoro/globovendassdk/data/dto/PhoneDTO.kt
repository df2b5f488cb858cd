/*
 * Holds phone number parts and a confirmation flag, all nullable.
 */
package com.selvoro.globovendassdk.data.dto

data class PhoneDTO(
    val cellPhone: String?,
    val dddCellPhone: String?,
    val mobilePhoneConfirmed: Boolean?
)
