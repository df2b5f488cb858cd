/*
 * Holds eight nullable integer values, each filled by Gson from a short uppercase JSON key.
 */
package com.selvoro.cartolafc.api.auth.mastercat.minimumtovalue.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves its field null rather than
 * zero.
 */
data class AverageModel(
    @SerializedName("DS") val ds: Int? = null,
    @SerializedName("FC") val fc: Int? = null,
    @SerializedName("CA") val ca: Int? = null,
    @SerializedName("FF") val ff: Int? = null,
    @SerializedName("FS") val fs: Int? = null,
    @SerializedName("I") val i: Int? = null,
    @SerializedName("FD") val fd: Int? = null,
    @SerializedName("SG") val sg: Int? = null
)
