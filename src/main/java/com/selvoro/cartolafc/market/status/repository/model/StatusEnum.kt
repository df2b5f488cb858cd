/*
 * Lists the market states, each with a Portuguese display title.
 */
package com.selvoro.cartolafc.market.status.repository.model

enum class StatusEnum(val title: String) {
    OPEN("aberto"),
    CLOSED("fechado"),
    IN_UPDATE("em atualização"),
    MAINTENANCE("em manutenção"),
    RELEASED_FOR_TESTING("lançado para testes"),
    GAME_OVER("fim de temporada")
}
