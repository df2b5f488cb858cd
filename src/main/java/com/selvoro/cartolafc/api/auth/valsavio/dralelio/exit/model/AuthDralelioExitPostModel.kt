/*
 * Exit request body; Gson serializes the id as bolao_id.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.model

import com.google.gson.annotations.SerializedName

data class AuthDralelioExitPostModel(@SerializedName("bolao_id") val dralelioId: Int)
