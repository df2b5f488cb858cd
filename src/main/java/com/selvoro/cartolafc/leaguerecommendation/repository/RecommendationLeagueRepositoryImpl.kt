/*
 * Persists recommended-league state and serves cached recommendation data. Three key-value stores
 * hold the click-alert flag, the last recommended round and a comma-joined set of league ids
 * already recommended. Two flow caches each receive a request carrying a key, a 300,000 ms
 * expiration and the matching service call as the update. Each store read falls back to false, 0
 * or an empty set when nothing is saved.
 */
package com.selvoro.cartolafc.leaguerecommendation.repository

import booleanstore.BooleanEntry
import booleanstore.BooleanStore
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheRequest
import com.selvoro.cartolafc.cache.CacheResult
import com.selvoro.cartolafc.leaguerecommendation.repository.service.RecommendationLeagueServiceImpl
import intstore.IntEntry
import intstore.IntStore
import stringstore.StringEntry
import stringstore.StringStore

internal class RecommendationLeagueRepositoryImpl(
    private val lastRoundStore: IntStore,
    private val tagStore: StringStore,
    private val alertStore: BooleanStore,
    private val service: RecommendationLeagueServiceImpl,
    private val idsCache: CacheFlowImpl<List<Int>>,
    private val entityCache: CacheFlowImpl<RecommendationLeague>
) : RecommendationLeagueRepository {
    private enum class RecommendationLeagueTag(val slug: String) {
        RECOMMENDED_LEAGUE_SLUG_KEY("RECOMMENDED_LEAGUE_SLUG_KEY"),
    }

    /**
     * A missing entry counts as disabled.
     */
    override suspend fun isClickAlertEnabled() = alertStore[RECOMMENDED_LEAGUE_CLICK_ALERT_KEY]?.value ?: false

    override suspend fun enableClickAlert() {
        alertStore.save(BooleanEntry(RECOMMENDED_LEAGUE_CLICK_ALERT_KEY, true))
    }

    override suspend fun disableClickAlert() {
        alertStore.save(BooleanEntry(RECOMMENDED_LEAGUE_CLICK_ALERT_KEY, false))
    }

    /**
     * Compares whole ids after splitting, so 12 is not found in "112,5"; after clearing, "" splits
     * to a single empty element, which matches no id.
     */
    override suspend fun isInRecommendedLeagues(id: Int) =
        tagStore[RecommendationLeagueTag.RECOMMENDED_LEAGUE_SLUG_KEY.slug]?.value?.split(",")
            ?.contains(id.toString()) ?: false

    /**
     * Returns 0 when no round has been saved yet.
     */
    override suspend fun getLastRoundRecommended(): Int = lastRoundStore[LAST_ROUND_RECOMMENDED_LEAGUE_KEY]?.value ?: 0

    override suspend fun setLastRoundRecommended(round: Int) {
        lastRoundStore.save(
            IntEntry(
                slug = LAST_ROUND_RECOMMENDED_LEAGUE_KEY,
                value = round
            )
        )
    }

    /**
     * Read-modify-write through a set, so duplicates collapse: stored "3,7" plus 7 stays "3,7",
     * while plus 9 becomes "3,7,9".
     */
    override suspend fun addRecommendedLeague(leagueId: Int) {
        val slug = RecommendationLeagueTag.RECOMMENDED_LEAGUE_SLUG_KEY.slug
        val recommendedLeagues =
            tagStore[slug]?.value?.split(",")?.toMutableSet() ?: mutableSetOf()
        recommendedLeagues.add(leagueId.toString())
        val recommendedLeaguesValue = recommendedLeagues.joinToString(",")
        tagStore.save(StringEntry(slug, recommendedLeaguesValue))
    }

    /**
     * Saves an empty string instead of removing the entry, so isInRecommendedLeagues then returns
     * false for every id.
     */
    override suspend fun clearRecommendedLeagues() {
        val slug = RecommendationLeagueTag.RECOMMENDED_LEAGUE_SLUG_KEY.slug
        tagStore.save(StringEntry(slug, ""))
    }
    /**
     * One shared key holds the whole id list; 300_000 ms is five minutes.
     */
    override suspend fun getCachedIds(): CacheResult<List<Int>> = idsCache.fetch(
        CacheRequest(
            id = RECOMMENDATION_LEAGUE_LIST_IDS_CACHE_KEY,
            expirationTimeInMillis = RECOMMENDATION_LEAGUE_LIST_IDS_CACHE_EXPIRES_IN,
            cacheUpdate = {
                service.getRecommendationLeaguesIds()
            }
        ))
    /**
     * Clears only the id list entry; per-league entries stay in entityCache.
     */
    override suspend fun clearIdsCache() = idsCache.clear(RECOMMENDATION_LEAGUE_LIST_IDS_CACHE_KEY)
    /**
     * Each league gets its own entry, e.g. id 42 uses key "recommendation_league_entity_42".
     */
    override suspend fun getCachedLeague(id: Int): CacheResult<RecommendationLeague> = entityCache.fetch(
        CacheRequest(
            id = "${RECOMMENDATION_LEAGUE_ENTITY_CACHE_KEY}_$id",
            expirationTimeInMillis = RECOMMENDATION_LEAGUE_ENTITY_CACHE_EXPIRES_IN,
            cacheUpdate = {
                service.getRecommendationLeague(id)
            }
        ))

    /**
     * Slugs for the stores and keys for the caches; expirations are in milliseconds.
     */
    private companion object {
        const val RECOMMENDED_LEAGUE_CLICK_ALERT_KEY = "RECOMMENDED_LEAGUE_CLICK_ALERT_KEY"
        const val LAST_ROUND_RECOMMENDED_LEAGUE_KEY = "LAST_ROUND_RECOMMENDED_LEAGUE_KEY"
        const val RECOMMENDATION_LEAGUE_LIST_IDS_CACHE_KEY = "recommendation_league_list_ids"
        const val RECOMMENDATION_LEAGUE_LIST_IDS_CACHE_EXPIRES_IN = 300_000L
        const val RECOMMENDATION_LEAGUE_ENTITY_CACHE_KEY = "recommendation_league_entity"
        const val RECOMMENDATION_LEAGUE_ENTITY_CACHE_EXPIRES_IN = 300_000L
    }
}
