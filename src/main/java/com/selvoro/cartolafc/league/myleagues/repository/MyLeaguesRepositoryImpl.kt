package com.selvoro.cartolafc.league.myleagues.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.controller.InviteAcceptor
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.league.myleagues.repository.service.LeagueOffensiveTextException
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesService
import com.selvoro.cartolafc.league.myleagues.repository.service.MyLeaguesServiceImpl
import league.results.LordeTia
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import java.io.IOException
import kotlin.time.Duration.Companion.minutes

/**
 * Implementação do [LeagueRepository].
 *
 * Esta classe "traduz" o CLEAN POR FEATURE de ligas no padrão CACHE-FLOW.
 *
 * 1. Usa o [MyLeaguesService] para buscar dados da API.
 * 2. Usa o [CacheFlowImpl] para gerenciar a busca e cache de dados.
 * 3. Define configurações de cache (TTL) para cada tipo de dado.
 * 4. Retorna [CachedData] com os dados buscados.
 */
class MyLeaguesRepositoryImpl(
    service: MyLeaguesServiceImpl,
    leaguesCache: CacheFlowImpl<List<League>>,
    detailCache: CacheFlowImpl<LeagueDetail>
) : LeagueRepository, InviteAcceptor, MyLeaguesRepository {

    private val service: MyLeaguesService = service
    private val leaguesCache: CacheFlow<List<League>> = leaguesCache
    private val detailCache: CacheFlow<LeagueDetail> = detailCache

    /**
     * The list is served from cache for up to 5 minutes, unless accept clears it first.
     */
    override suspend fun getLeagues(): CachedData<List<League>> {
        val options = CacheOptions(
            cacheId = MY_LEAGUES_CACHE_KEY,
            cacheDuration = 5.minutes.inWholeMilliseconds, // Cache de 5 minutos
            serviceCall = {service.fetchLeagues()}
        )

        return leaguesCache.execute(options)
    }

    override suspend fun get(): CachedData<List<League>> = getLeagues()

    override suspend fun invalidate() = accept()

    override suspend fun accept(){
        // The next getLeagues call misses the cache and fetches from the service.
        leaguesCache.clear(MY_LEAGUES_CACHE_KEY)
    }

    @Throws(IOException::class)
    override suspend fun getLeagueDetail(slug: String): CachedData<LeagueDetail>{
        // For example, slug "abc" gives "league_detail_abc".
        val CacheKey = CACHE_PREFIX + slug
        val options = CacheOptions(
            cacheId = CacheKey,
            cacheDuration = 1.minutes.inWholeMilliseconds, // Cache de 1 minuto
            serviceCall = { service.fetchLeagueDetail(slug)}
        )

        return detailCache.execute(options)
    }

    @Throws(IOException::class)
    override suspend fun leaveLeague(slug: String){
        // The server delete runs first, so if it throws, both cached entries stay as they were.
        service.deleteLeague(slug)

        accept()

        deleteLeague(slug)
    }

    override suspend fun deleteLeague(slug: String) {
        val cacheKey = CACHE_PREFIX + slug

        detailCache.clear(cacheKey)
    }

    override suspend fun getLeagueDetailByRanking(
            slug: String,
            type: RankingType
    ): CachedData<LeagueDetail>{

        // For example, "abc" with type X gives "league_detail_abc_X". Each ranking type gets its
        // own entry, and deleteLeague(slug) does not clear it.
        val cacheKey = CACHE_PREFIX + slug + "_" + type.name
        val options = CacheOptions(
            cacheId = cacheKey,
            cacheDuration = 1.minutes.inWholeMilliseconds, // Cache de 1 minuto
            serviceCall = { service.fetchLeagueDetailByRanking(slug, type)}
        )
        return detailCache.execute(options)
    }

    @Throws(IOException::class, LeagueOffensiveTextException::class)
    override suspend fun updateLeague(league: LordeTia) {
        service.updateLeague(league)

        // The list is cleared only after the update succeeds. A thrown exception leaves it cached.
        accept()
    }

    @Throws(IOException::class, LeagueOffensiveTextException::class)
    override suspend fun checkLeagueText(league: LordeTia, text: String): String {
        val result = service.moderateLeagueText(league, text)

        // O detalhe em cache é o da chave recebida, não o do slug da liga
        deleteLeague(text)
        accept()

        return result
    }
}

/** Chave única para o cache da lista de ligas.*/

private const val MY_LEAGUES_CACHE_KEY = "my_leagues"
/**
 * Detail keys and per-ranking keys share this prefix in the same detailCache.
 */
private const val CACHE_PREFIX = "league_detail_"
