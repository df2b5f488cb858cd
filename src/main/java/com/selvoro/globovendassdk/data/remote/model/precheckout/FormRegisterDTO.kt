/*
 * Holds a customer's registration form for pre-checkout, with Gson writing most fields under
 * Portuguese JSON keys, such as "cep" for zipCode and "nomeCompleto" for fullName.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller fills only what it has; all but cpf
 * and nif are var and can be set after construction, and city, addressState and number are
 * integers, not text.
 */
data class FormRegisterDTO(
    val cpf: String? = null,
    val nif: String? = null,
    @SerializedName("bairro") var neighborhood: String? = null,
    @SerializedName("cep") var zipCode: String? = null,
    @SerializedName("cidade") var city: Int? = null,
    @SerializedName("complemento") var addressComplementaryInfo: String? = null,
    @SerializedName("dataNascimento") var birthDate: String? = null,
    @SerializedName("dddCelular") var ddd: String? = null,
    @SerializedName("endereco") var address: String? = null,
    @SerializedName("enderecoSiscoserv") var siscoservAddress: String? = null,
    @SerializedName("estado") var addressState: Int? = null,
    @SerializedName("nomeCompleto") var fullName: String? = null,
    @SerializedName("numero") var number: Int? = null,
    @SerializedName("geoCountry") var geoCountry: String? = null,
    @SerializedName("paisSiscoserv") var siscoservCountry: String? = null,
    @SerializedName("telefoneCelular") var cellNumber: String? = null,
    @SerializedName("genero") var gender: String? = null,
    @SerializedName("email") var email: String? = null
)
