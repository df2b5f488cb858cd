/*
 * Turns the API's ranking response into Ranking models, awaiting the call through a suspending
 * adapter and replacing null fields with defaults. Each item's id selects two drawables: a
 * per-level image and a trophy that is shared across a tier.
 */
package com.selvoro.cartolafc.ranking.repository.service

import com.selvoro.cartolafc.api.ranking.RankingServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.ranking.R
import com.selvoro.cartolafc.ranking.Ranking

class RankingServiceImpl(
    private val api: RankingServiceAPI
) : RankingService {

    override suspend fun fetchRanking(): List<Ranking> = api.get().suspend().map {

        // Image of each single level; level 1 has none
        fun DrawableRes(id: Int): Int? {
            // Ids outside 2..11 give null, including the 0 that stands in for a missing id.
            val imageId = when (id) {
                2 -> R.drawable.image_ranking_bronze_one
                3 -> R.drawable.image_ranking_bronze_two
                4 -> R.drawable.image_ranking_bronze_three
                5 -> R.drawable.image_ranking_silver_one
                6 -> R.drawable.image_ranking_silver_two
                7 -> R.drawable.image_ranking_silver_three
                8 -> R.drawable.image_ranking_gold_one
                9 -> R.drawable.image_ranking_gold_two
                10 -> R.drawable.image_ranking_gold_three
                11 -> R.drawable.image_ranking_diamond
                else -> null
            }

            return imageId
        }

        // Trophy image, shared by all levels of the same tier
        fun TrophyRes(id: Int): Int? {
            // For example, id 6 gets silver_two as its icon but silver_one as its list icon.
            val imageId = when (id) {
                1 -> R.drawable.image_ranking_beginner
                2, 3, 4 -> R.drawable.image_ranking_bronze_one
                5, 6, 7 -> R.drawable.image_ranking_silver_one
                8, 9, 10 -> R.drawable.image_ranking_gold_one
                11 -> R.drawable.image_ranking_diamond
                else -> null
            }

            return imageId
        }

        // A missing id becomes 0, so both image lookups return null for that item.
        Ranking(
            id = it.id ?: 0,
            name = it.name.orEmpty(),
            iconResId = DrawableRes(it.id ?: 0),
            listIconResId = TrophyRes(it.id ?: 0),
            accessibilityName = it.nameAccessibility.orEmpty(),
            laurelsColor = "#${it.laurelsColor.orEmpty()}",
            color = "#${it.baseColor.orEmpty()}"
        )
    }
}
