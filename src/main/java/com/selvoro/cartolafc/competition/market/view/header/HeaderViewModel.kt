/*
 * Header row data that can only be created through Builder. Unset fields default to id 0 and an
 * empty name, and the generated equals compares both.
 */
package com.selvoro.cartolafc.competition.market.view.header

import com.selvoro.cartolafc.competition.market.view.adapter.CompetitionMarketItem

data class HeaderViewModel private constructor(
    override val id: Int,
    val name: String
) : CompetitionMarketItem {

    class Builder {

        private var id: Int = 0
        private var name = ""

        fun setId(id: Int) = apply { this.id = id }

        fun setName(name: String) = apply { this.name = name }

        fun build() = HeaderViewModel(id, name)
    }
}
