/*
 * Maps HTTP error status codes to a sealed family of IOException subtypes, each keeping its status
 * in the code property. Callers get one through of(), which picks the subtype by status and wraps
 * any unlisted status in UnmappedException.
 */
package com.selvoro.cartolafc.error

import okhttp3.ResponseBody
import java.io.IOException

sealed class ElravexException private constructor(val code: Int) : IOException() {

    companion object {
        private const val PRECONDITION_FAILED = 412
        private const val EXPECTATION_FAILED = 417
        private const val UNPROCESSABLE_ENTITY = 422
        private const val LOCKED = 423
        private const val TOO_MANY_REQUESTS = 429
        private const val CONFLITCT = 409

        @Throws(IOException::class)
        fun of(code: Int, errorBody: ResponseBody? = null): ElravexException {
            return when (code) {
                PRECONDITION_FAILED -> InexistentTeamException()
                // Only the 417 case reads the error body, and it requires one: a null body throws
                // NullPointerException here, and string() reads the whole body.
                EXPECTATION_FAILED -> TeamWithoutSponsorException(errorBody!!.string())
                UNPROCESSABLE_ENTITY -> LeagueFullException()
                LOCKED -> LeagueRaffledException()
                TOO_MANY_REQUESTS -> FullStadiumException()
                CONFLITCT -> CompetitionLimitReachedException()
                else -> UnmappedException(code)
            }
        }
    }

    class CompetitionLimitReachedException() : ElravexException(CONFLITCT)

    class InexistentTeamException() : ElravexException(PRECONDITION_FAILED)

    class TeamWithoutSponsorException(val errorBodyJson: String) : ElravexException(EXPECTATION_FAILED)

    class LeagueFullException : ElravexException(UNPROCESSABLE_ENTITY)

    class LeagueRaffledException : ElravexException(LOCKED)

    class FullStadiumException() : ElravexException(TOO_MANY_REQUESTS)

    /**
     * Any status not matched in of() ends up here with its number kept, e.g. of(500) yields an
     * UnmappedException whose code is 500.
     */
    class UnmappedException(code: Int) : ElravexException(code)
}
