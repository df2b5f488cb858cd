/*
 * Persists both cache entries as JSON strings in a private SharedPreferences file, with one key
 * per entry. Each read fetches the string and converts it with Gson into the matching cache class,
 * returning null when the key is absent. Each write serialises with Gson and commits with apply,
 * and erasing removes only the invite key.
 */
package br.com.ralratro.cartolafc.leagues.cache.repository

import android.content.Context
import android.content.SharedPreferences

import br.com.ralratro.cartolafc.leagues.cache.FinishedKnockoutLeaguesCache
import br.com.ralratro.cartolafc.leagues.cache.LeagueInviteCache

import com.google.gson.Gson

class UserLeaguesLocalRepositoryImpl(context: Context): UserLeaguesLocalRepository {

    companion object {
        private const val PREFERENCES_NAME = "Leagues Preferences"
        private const val LEAGUE_INVITE_CACHE_KEY = "LEAGUE_INVITE"
        /**
         * Changing this key would leave entries already stored under it unreachable.
         */
        private const val FINISHED_KOCKOUTS = "FINISHED_KOCKOUTS"
    }

    /**
     * Opened once at construction; MODE_PRIVATE keeps the file visible only to this app.
     */
    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)


    override fun getUserFinishedKnockoutLeaguesCache(): FinishedKnockoutLeaguesCache? {
        val finishedKnockoutsStr = sharedPreferences
                .getString(FINISHED_KOCKOUTS, null)
        // An absent key gives null here without calling Gson; stored text that is not valid JSON
        // makes fromJson throw.
        return finishedKnockoutsStr?.let {
            Gson().fromJson(it, FinishedKnockoutLeaguesCache::class.java)
        }
    }

    override fun saveFinishedKnockouts(finishedKnockouts: FinishedKnockoutLeaguesCache) {
        val gson = Gson()
        val editor = sharedPreferences.edit()
        editor.putString(FINISHED_KOCKOUTS, gson.toJson(finishedKnockouts))
        // apply writes to disk asynchronously, but later reads on the same preferences see the new
        // value at once.
        editor.apply()
    }

    override fun getInvites(): LeagueInviteCache? {
        val inviteStr = sharedPreferences
                .getString(LEAGUE_INVITE_CACHE_KEY, null)
        return inviteStr?.let {
            Gson().fromJson(it, LeagueInviteCache::class.java)
        }
    }

    override fun saveInvites(leagueInviteCache: LeagueInviteCache) {
        val gson = Gson()
        val editor = sharedPreferences.edit()
        editor.putString(LEAGUE_INVITE_CACHE_KEY, gson.toJson(leagueInviteCache))
        editor.apply()
    }

    override fun eraseInviteCache() {
        val editor = sharedPreferences.edit()
        editor.remove(LEAGUE_INVITE_CACHE_KEY)
        editor.apply()
    }
}
