/*
 * Names HTTP error cases by their numeric status code, with UNKNOWN standing for a code of 0.
 */
package com.dortavik.multicontent.domain.recommendation.repository

internal enum class HttpResponseErrorCode(
    val code: Int
) {
    UNKNOWN(code = 0),
    INTERNAL_ERROR(code = 500),
    NOT_FOUND(404),
    ;

    companion object
}
