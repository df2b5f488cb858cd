/*
 * Models HTTP status codes as a sealed type. Six common codes are singleton objects, and fromCode
 * maps any other integer to an UnknownCode that carries it. For example, fromCode(204) returns
 * NoContent, and fromCode(302) returns an UnknownCode printed as Unknown(code=302).
 */
package com.selvoro.video.player.internal

internal sealed class ResponseCode(open val code: Int) {
    object Ok : ResponseCode(200)

    object NoContent : ResponseCode(204)

    object BadRequest : ResponseCode(400)

    object Unauthorized : ResponseCode(401)

    object NotFound : ResponseCode(404)

    object InternalServerError : ResponseCode(500)

    class UnknownCode(override val code: Int) : ResponseCode(code) {
        /**
         * UnknownCode compares and hashes by code, so two separate fromCode(418) results are
         * equal. An UnknownCode(200) built directly is never equal to Ok.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is UnknownCode) return false
            return code == other.code
        }

        override fun hashCode(): Int {
            return code
        }

        override fun toString(): String {
            return "Unknown(code=$code)"
        }
    }

    companion object {
        fun fromCode(code: Int): ResponseCode =
            when (code) {
                200 -> Ok
                204 -> NoContent
                400 -> BadRequest
                401 -> Unauthorized
                404 -> NotFound
                500 -> InternalServerError
                else -> UnknownCode(code)
            }
    }
}
