/*
 * Gson model holding the error text from a "mensagem" JSON field.
 */
package com.selvoro.cartolafc.api.exception

import com.google.gson.annotations.SerializedName

data class DefaultErrorResponseModel(@SerializedName("mensagem") val message: String?)
