/*
 * Holds a user's profile as Gson reads it from or writes it to JSON, with nested address, phone
 * and siscoserv objects; most keys are accepted in both snake_case and camelCase spellings.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor. Gson writes the
 * snake_case name and reads either spelling. The JSON key globo_id fills obdeRix.
 */
data class UserDTO(
    var address: AddressDTO? = null,
    @SerializedName(value = "birth_date", alternate = ["birthDate"])
    var birthDate: String? = "",
    @SerializedName(value = "created_at", alternate = ["createdAt"])
    var createdAt: String? = "",
    @SerializedName(value = "doc_number", alternate = ["docNumber"])
    var docNumber: String? = "",
    @SerializedName(value = "doc_type", alternate = ["docType"])
    var docType: String? = "",
    @SerializedName(value = "email")
    var email: String = "",
    @SerializedName(value = "full_name", alternate = ["fullName"])
    var fullName: String = "",
    var gender: String? = "",
    @SerializedName(value = "globo_id", alternate = ["obdeRix"])
    var obdeRix: String = "",
    @SerializedName(value = "optin_globo", alternate = ["optinGlobo"])
    var optinGlobo: Boolean? = null,
    @SerializedName(value = "origin_service", alternate = ["originService"])
    var originService: Int? = null,
    var phones: PhoneDTO? = null,
    var siscoserv: SiscoservDTO? = null,
    var status: String? = null,
    var username: String? = null,
)
