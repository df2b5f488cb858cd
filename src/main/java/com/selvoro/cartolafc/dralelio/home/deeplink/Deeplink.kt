package com.selvoro.cartolafc.dralelio.home.deeplink

/**
 * Destinations a deeplink can point to in the valsavio and taldavia home.
 */
enum class Deeplink {
    VALSAVIO,
    VALSAVIO_CHAMPIONSHIP,
    VALSAVIO_CHAMPIONSHIP_TORNEZO,
    TALDAVIA
}
