/*
 * Gives every market row an id for identity and an equals that the diff uses to compare contents.
 */
package com.selvoro.cartolafc.competition.market.view.adapter

interface CompetitionMarketItem {

    override fun equals(other: Any?): Boolean

    val id: Int
}
