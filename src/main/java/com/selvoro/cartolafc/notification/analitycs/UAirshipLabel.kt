/*
 * Pairs each analytics label constant with the fixed event-name string held in eventName.
 */
package com.selvoro.cartolafc.notification.analitycs

enum class UAirshipLabel(val eventName: String) {
    CLASSIC_LEAGUE_STATUS_ACTIVATION("abertura-liga-classica-status-ativado"),
    LINEUP_SAVED("escalacao-confirmada"),
    TORNEZO_SAVED("palpite-confirmado")
}
