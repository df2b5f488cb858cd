/*
 * Pairs each status name with its numeric HTTP code, exposed through code.
 */
package com.selvoro.globovendassdk.data.bff.enuns

enum class HttpStatusCode(val code: Int) {
    SUCCESS(200),
    ERROR(500),
    NOT_FOUND(404),
    BAD_REQUEST(400),
    CONFLICT(409),
    PRECONDITION_FAILED(412)
}
