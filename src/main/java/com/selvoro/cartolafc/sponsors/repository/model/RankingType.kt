/*
 * Names six ranking categories as plain constants with no data attached.
 */
package com.selvoro.cartolafc.sponsors.repository.model

enum class RankingType {
    CHAMPIONSHIP,
    TURN,
    MONTH,
    ROUND,
    PATRIMONY,
    CAPTAIN
}
