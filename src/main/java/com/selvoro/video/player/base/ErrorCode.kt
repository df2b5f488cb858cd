/*
 * Maps the player's numeric error codes, which are the constants 1000 through 1009, to two kinds
 * of text: a Portuguese message for the viewer, and a short internal label. Any code outside these
 * constants falls to a generic default in both lookups.
 */
package com.selvoro.video.player.base

object ErrorCode {
    const val AUTHENTICATION = 1000
    const val DEVICE_UNAUTHORIZED = 1001
    const val GEOBLOCK = 1002
    const val SIMULTANEOUS_ACCESS = 1003
    const val VIDEO_NOT_FOUND = 1004
    const val LOCATION_UNAVAILABLE = 1005
    const val GEOFENCING = 1006
    const val RESTRICTED_CONTENT = 1007
    const val DRM_NOT_SUPPORTED = 1008
    const val TIMESTAMP_ERROR = 1009

    /**
     * Returns the viewer-facing message for a code. For example, 1002 (GEOBLOCK) yields the
     * region-restriction text, and an unknown value such as 999 yields the generic "could not
     * play" message.
     */
    fun messageFor(errorCode: Int): String {
        return when(errorCode) {
            AUTHENTICATION -> "Conteúdo disponível apenas para assinantes"
            DEVICE_UNAUTHORIZED -> "Conteúdo disponível apenas para dispositivos cadastrados"
            GEOBLOCK -> "O vídeo não pode ser exibido nesta região"
            SIMULTANEOUS_ACCESS -> "Existem muitas sessões ativas utilizando esta conta. Por favor, pare de assistir em algum dispositivo para continuar."
            VIDEO_NOT_FOUND -> "Vídeo não encontrado"
            LOCATION_UNAVAILABLE -> "Conteúdo disponível apenas com informação de localização"
            GEOFENCING -> "O vídeo não esta disponível nesta localidade"
            RESTRICTED_CONTENT -> "Este vídeo possui restrições de exibição"
            DRM_NOT_SUPPORTED -> "DRM não disponível para a versão do Android desse aparelho"
            TIMESTAMP_ERROR -> "O dispositivo está com o horário diferente do servidor"
            else -> "Não foi possível exibir o vídeo"
        }
    }

    /**
     * Returns a short internal label for a code. DRM_NOT_SUPPORTED has no branch here, so 1008
     * yields "load-error", the same as any unknown code.
     */
    internal fun errorInternalDescription(code: Int): String {
        return when (code) {
            AUTHENTICATION -> "AUT"
            DEVICE_UNAUTHORIZED -> "DEV"
            GEOBLOCK -> "GB"
            SIMULTANEOUS_ACCESS -> "simultaneous-access"
            VIDEO_NOT_FOUND -> "NF"
            LOCATION_UNAVAILABLE -> "location-unavailable"
            GEOFENCING -> "geofencing"
            RESTRICTED_CONTENT -> "restricted-content-error"
            TIMESTAMP_ERROR -> "TER"
            else -> "load-error"
        }
    }
}
