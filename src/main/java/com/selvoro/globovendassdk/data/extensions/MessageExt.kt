/*
 * Turns Retrofit responses and exceptions into text for logging. The response form puts the code,
 * body, error body and status message on separate lines.
 */
package com.selvoro.globovendassdk.data.extensions

import retrofit2.HttpException
import retrofit2.Response

fun Response<*>.responseMessage() =
    """
    ResponseCode:${code()}
    ResponseBody:${body()}
    ResponseErrorBody:${errorBody()}
    Message:${message()}
  """.trimIndent()

fun Exception.exceptionMessage() = "Exception->Message:$this"

fun HttpException.httpExceptionMessage() = "HttpException->Message:$this"
