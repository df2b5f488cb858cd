/*
 * Checks the cache window of the finished-knockout fetcher by moving its clock by hand. Each
 * fetcher() call builds a new fetcher over the same app preferences, so what carries over between
 * calls is the cached data, not the object. The remote repository counts its calls and names its
 * league after that count, which shows whether an answer came from the server or from the cache.
 */
package br.com.ralratro.cartolafc.leagues.knockout

import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.leagues.cache.fetcher.LeaguesCacheFetcherImpl
import br.com.ralratro.cartolafc.leagues.cache.repository.UserLeaguesLocalRepositoryImpl
import br.com.ralratro.cartolafc.leagues.cache.saver.LeaguesCacheSaverImpl
import br.com.ralratro.cartolafc.leagues.knockout.fetcher.FinishedKnockoutLeaguesFetcherImpl
import br.com.ralratro.cartolafc.leagues.knockout.repository.FinishedKnockoutLeaguesRepository
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import com.selvoro.core.DatePicker.DatePicker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FinishedKnockoutLeaguesFetcherTest {

    /**
     * Milliseconds on the controlled clock; only the amounts the test adds to it matter.
     */
    private var now = 1_000_000L
    private val clock = object : DatePicker {
        override fun getCurrentDate() = Date(now)
    }
    private var remoteCalls = 0
    private val remote = object : FinishedKnockoutLeaguesRepository {
        override suspend fun getFinishedKnockoutLeagues(): List<LeagueVO> {
            // The counter rises before the list is built, so the first call returns Copa 1.
            remoteCalls++
            return listOf(LeagueVO().apply { name = "Copa $remoteCalls" })
        }
    }

    private fun fetcher(): FinishedKnockoutLeaguesFetcherImpl {
        // As FinishedKnockoutLeaguesFetcherFactory joins them, over the app's leagues preferences
        val local = UserLeaguesLocalRepositoryImpl(ApplicationProvider.getApplicationContext())
        return FinishedKnockoutLeaguesFetcherImpl(LeaguesCacheFetcherImpl(local, clock), remote, LeaguesCacheSaverImpl(local, clock))
    }

    @Test
    fun finishedKnockoutsAreCachedForThirtySeconds() = runBlocking {
        assertEquals("Copa 1", fetcher().get().single().name)

        // Still fresh: answered from the preferences, the server is not asked again
        now += 30_000
        assertEquals("Copa 1", fetcher().get().single().name)
        assertEquals(1, remoteCalls)

        // Expired: fetched again and saved anew
        now += 1
        assertEquals("Copa 2", fetcher().get().single().name)
        assertEquals(2, remoteCalls)
    }
}
