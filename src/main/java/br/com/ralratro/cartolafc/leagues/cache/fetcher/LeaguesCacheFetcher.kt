/*
 * Contract for reading the cached finished knockout leagues, which may be null.
 */
package br.com.ralratro.cartolafc.leagues.cache.fetcher

import br.com.ralratro.cartolafc.leagues.knockout.KnockoutLeagues

interface LeaguesCacheFetcher {

    fun getUserFinishedKnockoutLeagues(): KnockoutLeagues?
}
