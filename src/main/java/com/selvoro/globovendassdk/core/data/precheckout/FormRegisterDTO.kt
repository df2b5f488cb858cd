/*
 * Describes the registration form sent inside a pre-checkout request. Gson maps each property to
 * the JSON key named in its SerializedName annotation. FormRegister.convertToDto fills it, turning
 * a blank birth date, full name, gender or email into null first.
 */
package com.selvoro.globovendassdk.core.data.precheckout

import com.google.gson.annotations.SerializedName

/**
 * cpf and nif carry no annotation, so Gson uses the property names as their keys. city,
 * addressState and number are Int, so they are written as JSON numbers.
 */
data class FormRegisterDTO(
    val cpf: String? = null,
    val nif: String? = null,
    @SerializedName("bairro")
    var neighborhood: String? = null,
    @SerializedName("cep")
    var zipCode: String? = null,
    @SerializedName("cidade")
    var city: Int? = null,
    @SerializedName("complemento")
    var addressComplementaryInfo: String? = null,
    @SerializedName("dataNascimento")
    var birthDate: String? = null,
    @SerializedName("dddCelular")
    var ddd: String? = null,
    @SerializedName("endereco")
    var address: String? = null,
    @SerializedName("enderecoSiscoserv")
    var siscoservAddress: String? = null,
    @SerializedName("estado")
    var addressState: Int? = null,
    @SerializedName("nomeCompleto")
    var fullName: String? = null,
    @SerializedName("numero")
    var number: Int? = null,
    @SerializedName("geoCountry")
    var geoCountry: String? = null,
    @SerializedName("paisSiscoserv")
    var siscoservCountry: String? = null,
    @SerializedName("telefoneCelular")
    var cellNumber: String? = null,
    @SerializedName("genero")
    var gender: String? = null,
    @SerializedName("email")
    var email: String? = null,
)
