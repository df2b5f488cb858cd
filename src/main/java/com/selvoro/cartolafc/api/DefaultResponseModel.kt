/*
 * Gson model that holds the optional "mensagem" text of an API response.
 */
package com.selvoro.cartolafc.api

import com.google.gson.annotations.SerializedName

data class DefaultResponseModel(@SerializedName("mensagem") val message: String?)
