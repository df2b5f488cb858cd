/*
 * Gson type token that captures the generic type List<Ranking>.
 */
package ranking

import com.selvoro.cartolafc.ranking.Ranking
import com.google.gson.reflect.TypeToken

class RankingListTypeToken : TypeToken<List<Ranking>>()
