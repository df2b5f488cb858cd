/*
 * Kinds of report; unrecognized API type strings map to MARKET_REPORT.
 */
package com.selvoro.cartolafc.reports.repository

enum class Type {
    END_GAME, MARKET_REPORT, SURVEY,
    HIGHLIGHT_LEAGUE, BECOME_PRO, PENDING_PAYMENT,
    RAFFLE
}
