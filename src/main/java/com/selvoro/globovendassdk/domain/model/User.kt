/*
 * Holds a user's profile, read by Gson from snake_case JSON keys, with address, phones and
 * siscoserv as nested objects. Every property has a default, so a User can be built from any
 * subset of fields. Email, fullName and obdeRix stay non-null with empty defaults, while the flags
 * and originService start as null.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class User(
    var address: Address? = null,
    @SerializedName("birth_date")
    var birthDate: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("doc_number")
    var docNumber: String? = "",
    @SerializedName("doc_type")
    var docType: String? = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("full_name")
    var fullName: String = "",
    var gender: String? = "",
    @SerializedName("globo_id")
    var obdeRix: String = "",
    @SerializedName("optin_globo")
    var optinGlobo: Boolean? = null,
    @SerializedName("origin_service")
    var originService: Int? = null,
    var phones: Phone? = null,
    var siscoserv: Siscoserv? = null,
    var status: String? = null,
    var username: String? = null,
    @SerializedName("contract_accepted")
    var isContractAccepted: Boolean? = null
)
