/*
 * Loads one dralelio by its slug through a DralelioController wired to real repository, service
 * and presenter classes, then checks what the presenters hold. Every Retrofit API points at a
 * local server that answers from files under stubs/data. The calls run in a fixed order: start the
 * server, build Retrofit on its URL, build the controller, start fetchItems, run the main looper
 * until that job completes, and then read the presenters' state. The finally block stops the
 * server even when an assertion fails.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller

import app.championship.source.ChampionshipRepositoryAdapter
import app.dralelio.DralelioHeaderPresenter
import app.dralelio.ranking.DralelioRankingPresenter
import app.error2.ErrorPresenter
import app.error3.ErrorReporterImpl
import app.valsavio.repository.TornezoUserRegistrar
import chatstate.ChatStateHolder
import classification.ClassificationItemViewModel
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.AuthDralelioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.delete.AuthDralelioDeleteServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.exit.AuthDralelioExitServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.participate.AuthDralelioParticipateServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.AuthDralelioBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.user.AuthValsavioUserServiceAPI
import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.api.valsavio.championship.id.ValsavioChampionshipByIdServiceAPI
import com.selvoro.cartolafc.api.valsavio.config.ValsavioConfigServiceAPI
import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.RankingByTaldaviaIdServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.ButtonType
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.service.TaldaviaServiceImpl
import com.selvoro.cartolafc.dralelio.user.repository.service.TornezoUserServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import testsupport.runLooperUntil
import ui.progress.VisibilityControllerImpl
import java.nio.file.Paths

/** One dralelio as a user who is neither its owner nor in it, and already holds the free limit of dralelios, sees it. */
@RunWith(RobolectricTestRunner::class)
class DralelioControllerTest {
    /**
     * Reports a logged-in user with fixed tokens, and every permission check passes. fetchUser
     * throws UnsupportedOperationException, so any flow under test that calls it fails the test
     * instead of reaching the network.
     */
    private val signedIn = object : Auth {
        override suspend fun provision(requestCode: Int) = Unit
        override suspend fun checkPermission(permission: Int) = true
        override suspend fun logout() = Unit
        override suspend fun getCurrentUser() = UserTokens("token", "glb")
        override suspend fun fetchUser(): User2 = throw UnsupportedOperationException()
        override suspend fun isLogged() = true
    }

    @Test
    fun anOutsiderAtTheFreeLimitCannotParticipate() {
        val server = StandInServer(0, Paths.get("stubs/data"))
        try {
            // One Retrofit instance with the Gson converter creates every API interface below, so
            // all requests go to the same server.
            val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            // The header, ranking and toolbar holders are kept as locals because the assertions
            // read their state after loading.
            val header = DralelioHeaderPresenter()
            val ranking = DralelioRankingPresenter()
            val toolbar = ChatStateHolder()
            // The arguments are positional: the repositories come first, then the two presenters,
            // then error handling, visibility and the toolbar state holder.
            val controller = DralelioController(
                TaldaviaRepositoryImpl(
                    TaldaviaServiceImpl(
                        signedIn,
                        retrofit.create(AuthDralelioServiceAPI::class.java),
                        retrofit.create(AuthDralelioBySlugServiceAPI::class.java),
                        retrofit.create(AuthDralelioParticipateServiceAPI::class.java),
                        retrofit.create(ValsavioConfigServiceAPI::class.java),
                        retrofit.create(RankingByTaldaviaIdServiceAPI::class.java),
                        retrofit.create(AuthDralelioExitServiceAPI::class.java),
                        retrofit.create(AuthDralelioDeleteServiceAPI::class.java)
                    )
                ),
                TornezoUserRegistrar(TornezoUserServiceImpl(retrofit.create(AuthValsavioUserServiceAPI::class.java), signedIn)),
                ChampionshipRepositoryAdapter(
                    ChampionshipServiceImpl(
                        retrofit.create(ValsavioServiceAPI::class.java),
                        retrofit.create(ValsavioChampionshipByIdServiceAPI::class.java)
                    )
                ),
                header,
                ranking,
                ErrorPresenter.Builder().build(),
                VisibilityControllerImpl(),
                ErrorReporterImpl(),
                toolbar
            )

            // The slug must match data the server serves. fetchItems returns a handle whose
            // isCompleted flag the next line polls.
            val loading = controller.fetchItems("bolao-da-firma")
            // Running the main looper lets the presenters' posted values land. Asserting without
            // it would read values that were never set.
            runLooperUntil { loading.isCompleted }

            // The header is compared as a whole data object: id 31, the upper-cased name, the
            // owner "Ana", a Participate button for the same id 31, and "1 cartoleiro(a)" for the
            // single participant.
            assertEquals(
                DralelioHeaderViewModel(
                    31, "BOLÃO DA FIRMA", null, "Campeonato Brasileiro", "Ana",
                    ButtonType.Participate(31, false), "28/02/2026", false, "1 cartoleiro(a)"
                ),
                header.headerState.value
            )
            // The ranking has exactly one row: "Ana" in first place.
            assertEquals(listOf(ClassificationItemViewModel("1º", "Ana", "12", false, null)), ranking.rankingItemsLiveData.value)
            // The viewer is not among the participants, so no ranking row is highlighted.
            assertNull(ranking.highlightLiveData.value)
            // Neither toolbar event is posted for this viewer.
            assertNull(toolbar.primaryEvent.value)
            assertNull(toolbar.secondaryEvent.value)
        } finally {
            // Stopping here keeps the server from outliving the test whether or not it passed.
            server.stop()
        }
    }
}
