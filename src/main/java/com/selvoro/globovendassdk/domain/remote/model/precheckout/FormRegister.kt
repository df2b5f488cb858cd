/*
 * Holds the registration fields sent in a pre-checkout request. Every field is nullable and
 * defaults to null, so a form built for a missing user carries only what is set explicitly, such
 * as geoCountry.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

internal data class FormRegister(
    val cpf: String? = null,
    val nif: String? = null,
    val neighborhood: String? = null,
    val zipCode: String? = null,
    val city: Int? = null,
    val addressComplementaryInfo: String? = null,
    val birthDate: String? = null,
    val ddd: String? = null,
    val address: String? = null,
    val siscoservAddress: String? = null,
    val addressState: Int? = null,
    val fullName: String? = null,
    val number: Int? = null,
    val geoCountry: String? = null,
    val siscoservCountry: String? = null,
    val cellNumber: String? = null,
    val gender: String? = null,
    val email: String? = null
)
