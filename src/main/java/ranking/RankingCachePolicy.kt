package ranking

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.ranking.Ranking
import com.google.gson.Gson

/**
 * Stores the cached rankings as JSON; RankingListTypeToken keeps the list's element type for Gson.
 */
object RankingCachePolicy : Serializer<List<Ranking>> {

    override fun fromJson(json: String): List<Ranking> = Gson().fromJson(json, RankingListTypeToken().type)

    override fun toJson(data: List<Ranking>): String = Gson().toJson(data)
}
