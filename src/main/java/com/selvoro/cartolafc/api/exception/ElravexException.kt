/*
 * Turns HTTP status codes from failed API calls into typed exceptions, and each subclass carries
 * its status in code. Callers pass a status, and optionally the error body, to of, which picks the
 * subclass. For 400 and 409 it parses the body through GsonInstance into DefaultErrorResponseModel
 * to get a message. For 417 it keeps the raw body text. Because they extend IOException, these
 * exceptions can be thrown wherever IOException is declared.
 */
package com.selvoro.cartolafc.api.exception

import com.selvoro.cartolafc.api.gson.GsonInstance
import java.io.IOException
import okhttp3.ResponseBody

sealed class ElravexException(val code: Int) : IOException() {

    companion object {

        // HTTP status codes
        private const val UNAUTHORIZED = 401
        private const val UNPROCESSABLE_ENTITY = 422
        private const val UNAVAILABLE = 503
        private const val UPGRADE_REQUIRED = 426
        private const val TOO_MANY_REQUESTS = 429

        private const val BAD_REQUEST = 400
        private const val PRECONDITION_FAILED = 412

        private const val PRECONDITION_REQUIRED = 428

        private const val LOCKED = 423
        private const val CONFLICT = 409

        private const val NOT_AVAILABLE = 410
        private const val EXPECTATION_FAILED = 417

        /**
         * Reads the whole body as a string, which consumes it, then parses it. The result is null
         * when Gson yields no object or the JSON has no message.
         */
        private fun getErrorMessage(errorBody: ResponseBody): String? {
            val defaultErrorResponseModel =
                GsonInstance.instance.fromJson(
                    errorBody.string(),
                    DefaultErrorResponseModel::class.java
                )
            return defaultErrorResponseModel?.message
        }

        /**
         * errorBody must be non-null for 400, 409 and 417, because those branches force-unwrap it;
         * other codes ignore it. Example: of(409) with body {"mensagem":"Taken"} gives
         * ConflictException("Taken") with code 409, while of(418) gives UnmappedException(418).
         */
        fun of(code: Int, errorBody: ResponseBody? = null): ElravexException {
            val defaultMessage = ""
            return when (code) {
                UNAUTHORIZED -> InvalidTokenException()
                BAD_REQUEST -> BadRequestException(errorMessage = getErrorMessage(errorBody!!)
                    ?: defaultMessage)
                PRECONDITION_FAILED -> InexistentTeamException()
                PRECONDITION_REQUIRED -> ProDowngradeException()
                LOCKED -> LeagueRaffledException()
                CONFLICT -> ConflictException(errorMessage = getErrorMessage(errorBody!!) ?: defaultMessage)
                NOT_AVAILABLE -> DeactivatedLeagueReactivationException()
                // Keeps the unparsed body text so callers can decode it themselves.
                EXPECTATION_FAILED -> TeamWithoutSponsorException(errorBody!!.string())
                UNPROCESSABLE_ENTITY -> LeagueFullException()
                UNAVAILABLE -> MaintenanceException()
                UPGRADE_REQUIRED -> UpdateRequiredException()
                TOO_MANY_REQUESTS -> FullStadiumException()
                else -> UnmappedException(code)
            }
        }
    }

    /**
     * The only subclass whose code comes from the caller rather than a fixed constant.
     */
    class UnmappedException(code: Int) : ElravexException(code)

    class BadRequestException(val errorMessage: String) : ElravexException(BAD_REQUEST)

    class ConflictException(val errorMessage: String) : ElravexException(CONFLICT)

    class FullStadiumException : ElravexException(TOO_MANY_REQUESTS)

    class InvalidTokenException : ElravexException(UNAUTHORIZED)

    class InexistentTeamException : ElravexException(PRECONDITION_FAILED)

    /**
     * Open, unlike its siblings, so it can be subclassed.
     */
    open class TeamWithoutSponsorException(val errorBodyJson: String) : ElravexException(
        EXPECTATION_FAILED)

    class UpdateRequiredException : ElravexException(UPGRADE_REQUIRED)

    class MaintenanceException : ElravexException(UNAVAILABLE)

    class LeagueFullException : ElravexException(UNPROCESSABLE_ENTITY)

    class ProDowngradeException : ElravexException(PRECONDITION_REQUIRED)

    class LeagueRaffledException : ElravexException(LOCKED)

    class DeactivatedLeagueReactivationException : ElravexException(NOT_AVAILABLE)
}
