/*
 * Deletion request body; Gson serializes the id as bolao_id.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.model

import com.google.gson.annotations.SerializedName

data class AuthDralelioDeletePostModel(@SerializedName("bolao_id") val dralelioId: Int)
