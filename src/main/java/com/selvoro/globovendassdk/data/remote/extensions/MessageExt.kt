/*
 * Builds labelled diagnostic strings from exceptions and Retrofit responses by putting each
 * object's toString into string templates.
 */
package com.selvoro.globovendassdk.data.remote.extensions

import kotlin.text.trimIndent
import retrofit2.HttpException
import retrofit2.Response

internal fun Exception.exceptionMessage() = "Exception->Message:$this"

internal fun HttpException.httpExceptionMessage() = "HttpException->Message:$this"

/**
 * trimIndent strips the shared leading spaces and leaves four labelled lines; a null body prints
 * as the text null.
 */
internal fun Response<*>.responseMessage() = """
        ResponseCode:${this.code()}
        ResponseBody:${this.body()}
        ResponseErrorBody:${this.errorBody()}
        Message:${this.message()}
    """.trimIndent()
