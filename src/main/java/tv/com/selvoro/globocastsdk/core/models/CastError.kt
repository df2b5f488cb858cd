/*
 * Pairs an error type, of which only AUTHORIZATION exists, with a default message.
 */
package tv.com.selvoro.globocastsdk.core.models

data class CastError(val code:Type, val message: String = "Você não possui permissão para esta mídia.") {
    enum class Type {
        AUTHORIZATION
    }
}
