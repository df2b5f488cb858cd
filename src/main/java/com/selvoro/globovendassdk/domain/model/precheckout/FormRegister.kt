/*
 * Holds the customer registration form sent with a pre-checkout request; Gson writes each property
 * under its @SerializedName key, while cpf and nif keep their own names.
 */
package com.selvoro.globovendassdk.domain.model.precheckout

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a partly filled form can be built with named
 * arguments; city, addressState and number are Int, so Gson writes them as JSON numbers, not
 * strings.
 */
data class FormRegister(
    var cpf: String? = null,
    var nif: String? = null,

    @SerializedName("bairro")
    var neighborhood: String? = null,

    @SerializedName("cep")
    var zipCode: String? = null,

    @SerializedName("cidade")
    var city: Int? = null,

    @SerializedName("complemento")
    var addressComplementaryInfo: String? = null,

    @SerializedName("data_nascimento")
    var birthDate: String? = null,

    @SerializedName("ddd_celular")
    var ddd: String? = null,

    @SerializedName("endereco")
    var address: String? = null,

    @SerializedName("endereco_siscoserv")
    var siscoservAddress: String? = null,

    @SerializedName("estado")
    var addressState: Int? = null,

    @SerializedName("nome_completo")
    var fullName: String? = null,

    @SerializedName("numero")
    var number: Int? = null,

    @SerializedName("geo_country")
    var geoCountry: String? = null,

    @SerializedName("pais_siscoserv")
    var siscoservCountry: String? = null,

    @SerializedName("telefone_celular")
    var cellNumber: String? = null,

    @SerializedName("genero")
    var gender: String? = null,

    @SerializedName("email")
    var email: String? = null
)
