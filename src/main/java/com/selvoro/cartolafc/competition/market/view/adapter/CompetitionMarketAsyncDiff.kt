/*
 * Tells ListAdapter how to match rows across list updates, and when a matched row needs rebinding.
 */
package com.selvoro.cartolafc.competition.market.view.adapter

import androidx.recyclerview.widget.DiffUtil

object CompetitionMarketAsyncDiff : DiffUtil.ItemCallback<CompetitionMarketItem>() {

    /**
     * Ids only need to be unique within a class, so a header and a highlight both with id 1 are
     * still different rows.
     */
    override fun areItemsTheSame(old: CompetitionMarketItem, new: CompetitionMarketItem) = old::class == new::class && old.id == new.id

    override fun areContentsTheSame(old: CompetitionMarketItem, new: CompetitionMarketItem) = old == new

}
