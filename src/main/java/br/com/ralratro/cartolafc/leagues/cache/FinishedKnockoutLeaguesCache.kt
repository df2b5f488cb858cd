package br.com.ralratro.cartolafc.leagues.cache

import br.com.ralratro.cartolafc.leagues.knockout.KnockoutLeagues

/**
 * The user's finished knockout leagues, as saved in the leagues preferences.
 */
class FinishedKnockoutLeaguesCache(
    timeStampInMilliSeconds: Long,
    override val cachedObject: KnockoutLeagues?
) : Cache(timeStampInMilliSeconds)
