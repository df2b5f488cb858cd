/*
 * Maps each notification category to the string stored as its tag name. The repository compares
 * stored strings with these names while ignoring case.
 */
package com.selvoro.cartolafc.notification.tags

enum class NotificationTag(val tagName: String) {
    MARKET("mercado"),
    LEAGUE_INVITES("convites"),
    TIPS("dicas_redacao"),
    NEWS("noticias_elravex"),
    UNLIKELY_ATHLETES("atletas_improvaveis"),
    INCOMPLETE_KNOCKOUT("matamata_incompleto"),
    GOAL_SCOUT("scout_gol"),
    YELLOW_CARD_SCOUT("scout_cartao_amarelo"),
    RED_CARD_SCOUT("scout_cartao_vermelho"),
    DEFENDED_PENALTY_SCOUT("scout_defesa_penalti"),
    ASSISTANCE_SCOUT("scout_assistencia"),
    ELRAVEX_EXPRESS("elravex_express"),
    NOTIFICATIONS_ACTIVATED("notificacoes_ativadas");

    companion object {}
}
