/*
 * Response wrapper for the finished list; the list is null whenever the JSON lacks boloes.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.finished.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FinishedDralelioListModel(
    @SerializedName("boloes") var valsavio: ArrayList<FinishedDralelioModel>? = null
)
