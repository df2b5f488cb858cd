/*
 * Pairs each privacy value with a fixed Portuguese text, privacyString.
 */
package com.selvoro.cartolafc.competition.market.view.lastcreated

enum class DescriptionPrivacy(val privacyString: String) {
    OPENNED("Aberta"),
    CLOSED("Fechada"),
    MODERATED("Moderada")
}
