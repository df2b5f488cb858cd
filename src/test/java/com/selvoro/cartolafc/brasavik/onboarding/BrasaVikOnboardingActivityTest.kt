/*
 * Tests the prized leagues onboarding two ways. The first builds the whole activity against the
 * server set by pointAtSharedStandIn and waits until the league's name is on screen. It also
 * checks the join button text and the page recorded by trackedPages. The second assembles the
 * controller by hand with a cache that always returns an old empty list and a Retrofit client
 * whose calls all fail. It then checks that the presenter ends up with that list after a single
 * request.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import app.cache.jsonlist.ListJsonConverter
import app.disclosure.BrasaVik
import app.error2.ErrorPresenter
import clock.CacheClock
import com.selvoro.cartolafc.api.auth.leagues.prized.AuthPrizedLeaguesServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl
import com.selvoro.cartolafc.brasavik.onboarding.controller.BrasaVikOnboardingController
import com.selvoro.cartolafc.brasavik.onboarding.presenter.BrasaVikOnboardingPresenterImpl
import com.selvoro.cartolafc.brasavik.repository.BrasaVikRepositoryImpl
import com.selvoro.cartolafc.brasavik.repository.service.BrasaVikServiceImpl
import com.selvoro.cartolafc.cache.CacheEntry
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.cache.KeyValueCache
import java.io.IOException
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.trackedPages
import testsupport.waitForText
import ui.progress.VisibilityControllerImpl

/** The prized leagues onboarding, opened as NavigatorImpl.openActivitySecondary opens it, lists the prized leagues that the stand-in server gives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BrasaVikOnboardingActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theOnboardingListsThePrizedLeaguesThatTheServerGives() {
        // Started before the activity so the pages it records include the onboarding's own.
        val pages = trackedPages()

        val activity = Robolectric.buildActivity(BrasaVikOnboardingActivity::class.java).setup().get()
        // Returns the texts shown under the decor view once one of them matches; they feed the
        // assertion messages.
        val shown = waitForText(activity.window.decorView) { it == "Liga Premiada da Temporada" }
        assertTrue("shown: $shown", "Liga Premiada da Temporada" in shown && "PARTICIPAR" in shown)
        assertTrue("pages: $pages", "#!/ligas-premiadas" in pages)
    }

    @Test
    fun aStaleListWhoseRefreshFailsIsShownAfterOneRequest() {
        var asked = 0
        // The interceptor counts each call and then throws IOException, so no request reaches the
        // server and every refresh fails.
        val offline = Retrofit.Builder().baseUrl(sharedStandInServerUrl).addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor { asked++; throw IOException("offline") }.build())
            .build().create(AuthPrizedLeaguesServiceAPI::class.java)
        val stale = object : KeyValueCache {
            // Every key returns the empty JSON list dated at the epoch, so the cached copy is
            // always old; put and remove do nothing.
            override fun get(key: String) = CacheEntry(key, "[]", Date(0))
            override fun put(key: String, content: String) {}
            override fun remove(key: String) {}
        }
        @Suppress("UNCHECKED_CAST")
        val cache = CacheFlowImpl(stale, CacheClock, ListJsonConverter.INSTANCE as JsonCache<List<BrasaVik>>)
        val presenter = BrasaVikOnboardingPresenterImpl()
        val auth = Auth.AuthHolder.instance
        BrasaVikOnboardingController(presenter, BrasaVikRepositoryImpl(cache, BrasaVikServiceImpl(offline, auth)),
            VisibilityControllerImpl(), ErrorPresenter.Builder().build(), UnderAgedUserCheckerImpl(auth)).fetchItems()

        runLooperUntil { presenter.items.value != null }
        // The old empty list still reaches the presenter although its refresh failed, and the
        // failing call is made once, not retried.
        assertEquals(emptyList<Any>(), presenter.items.value)
        assertEquals(1, asked)
    }
}
