/*
 * Checks the hub reached after signing in, in two ways. The first test runs the whole path: it
 * puts a proxy configuration serving the card texts into Koin, logs out, taps the login button,
 * follows the started intent to DalnevexActivity, waits for the Compose texts, and clicks both
 * cards through their semantics actions to see which activity each one starts. The second test
 * builds a DalnevexController by hand, with a market status repository that reports MAINTENANCE
 * and a configuration holding a maintenance message, then reads the fantasy card straight from
 * DalnevexStatusController. Both use remoteConfigWith, which answers the named members from a map
 * and forwards every other call to RemoteConfigImpl.
 */
package com.selvoro.cartolafc.dalnevex

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.competitions.model.Status2
import app.dalnevex.DalnevexListHolder
import app.error2.ErrorPresenter
import app.pro.service.ProStatusFetcher
import advertisement.StickyAdPresenterImpl
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.RemoteConfigImpl
import br.com.ralratro.cartolafc.auth.login.view.LoginActivity
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.dalnevex.controller.DalnevexController
import com.selvoro.cartolafc.dalnevex.controller.TaldaviaView
import com.selvoro.cartolafc.dalnevex.repository.DalnevexRepositoryImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.home.DralelioHomeActivity
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.market.status.maintenance.repository.MaintenanceRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.core.AppInfoProvider
import dalnevex.DalnevexVisibility
import dorvabex.DalnevexStatusController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil
import testsupport.semanticsNodes
import testsupport.trackedPages
import testsupport.waitForText
import ui.progress.VisibilityControllerImpl
import java.lang.reflect.Proxy

/** The hub that signing in opens: the fantasy card follows the market's status, beside the pool card; each opens its game. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DalnevexActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()

        /**
         * The JSON returned for getEnvironment. Its "elravex" entry holds the open-market texts
         * the first test finds on the fantasy card, the tag and the button upper-cased: "rodada 1"
         * is shown as "RODADA 1" and "escalar" as "ESCALAR".
         */
        const val OPEN_MARKET_CARDS =
            """{"elravex": {"tagTitle": "rodada 1", "colorTag": "red", "message": "Escale seu time para a rodada 1!", "buttonLabel": "escalar", "buttonUrl": ""}}"""
    }

    /** The remote configuration, with the given members answering the given texts. */
    private fun remoteConfigWith(vararg values: Pair<String, String>): AppInfoProvider {
        // A name passed twice keeps the later text, because the map holds one value per key.
        val given = mapOf(*values)
        // Calls on the proxy are matched by method name only, so every overload of a name gets the
        // same text. A name not in the map is forwarded with its arguments to RemoteConfigImpl.
        // The handler receives null args for members with no parameters, hence the emptyArray
        // fallback.
        return Proxy.newProxyInstance(AppInfoProvider::class.java.classLoader, arrayOf(AppInfoProvider::class.java)) { _, method, args ->
            given[method.name] ?: method.invoke(RemoteConfigImpl, *(args ?: emptyArray()))
        } as AppInfoProvider
    }

    /**
     * Collects the node's own Text values and, recursively, those of its children, so a clickable
     * card matches a label shown anywhere inside it.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Invokes the OnClick action of the first clickable node whose texts include the label,
     * instead of dispatching a touch. If no node matches, first throws NoSuchElementException.
     */
    private fun click(view: View, text: String) =
        semanticsNodes(view).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun signingInOpensTheHubWhoseCardsShowTheMarketAndOpenTheirGames() {
        trackedPages()
        val cards = remoteConfigWith("getEnvironment" to OPEN_MARKET_CARDS)
        // override = true lets this factory replace the AppInfoProvider that is already defined,
        // so anything that asks Koin for it afterwards gets the proxy.
        loadKoinModules(module { factory<AppInfoProvider>(override = true) { cards } })
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Logging out first makes the login screen start signed out, whatever an earlier test left
        // in the shared Auth instance.
        runBlocking { Auth.AuthHolder.instance.logout() }

        // the sign-in screen goes on to the hub once its button has signed in
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        val button = login.findViewById<View>(R.id.loading_action_button)
        // A click before the listener is attached would do nothing, so the test waits for it.
        runLooperUntil { button.hasOnClickListeners() }
        button.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next; reading it again on a later turn would give null.
        runLooperUntil { next = next ?: shadowOf(login).nextStartedActivity; next != null }
        assertEquals(DalnevexActivity::class.java.name, next?.component?.className)

        // the stand-in's market is open: the fantasy card is the open market's, beside the pool's
        val hub = Robolectric.buildActivity(DalnevexActivity::class.java, next).setup().get()
        val decor = hub.window.decorView
        // Waits for the open-market message, then checks every other card text against that same
        // read, the pool card's texts included.
        val shown = waitForText(decor) { it == "Escale seu time para a rodada 1!" }
        assertTrue("shown: $shown", listOf("RODADA 1", "Escale seu time para a rodada 1!", "ESCALAR",
            "Faça palpites e dispute quem acerta mais os campeonatos!", "PALPITAR").all { it in shown })

        // Each click is checked before the next one, since nextStartedActivity hands out the
        // started intents one at a time.
        click(decor, "ESCALAR")
        assertEquals(HomeActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)
        click(decor, "PALPITAR")
        assertEquals(DralelioHomeActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)
    }

    @Test
    fun aMarketInMaintenanceGivesTheFantasyCardTheMaintenanceMessageNotTheOpenMarkets() {
        trackedPages()
        val app = ApplicationProvider.getApplicationContext<Context>()
        val appInfo = remoteConfigWith(
            "getEnvironment" to OPEN_MARKET_CARDS,
            "getMaintenanceJson" to """{"elravex": {"title": "", "message": "O mercado volta em instantes.", "primaryButtonLabel": "saiba mais", "primaryButtonUrl": "https://help.example/", "secondaryButtonLabel": ""}}"""
        )
        // getStatus always answers cached MAINTENANCE data and every other member answers null, so
        // the controller sees maintenance whatever the shared server reports.
        val inMaintenance = Proxy.newProxyInstance(MarketStatusRepository::class.java.classLoader, arrayOf(MarketStatusRepository::class.java)) { _, method, _ ->
            if (method.name == "getStatus") CachedData(Status2(StatusEnum.MAINTENANCE, 0, 0, 0, 0, 0, 0)) else null
        } as MarketStatusRepository
        val auth = Auth.AuthHolder.instance
        // The test keeps this instance to read the card state that the controller feeds into it.
        val fantasyCard = DalnevexStatusController()
        // Built directly rather than through the activity. The same appInfo proxy goes to both
        // MaintenanceRepositoryImpl and DalnevexRepositoryImpl, so both read the same texts.
        val controller = DalnevexController(
            auth,
            TaldaviaView { _, _, _, _, _ -> },
            fantasyCard,
            VisibilityControllerImpl(),
            StickyAdPresenterImpl(),
            AdvertisementRepository.AdvertisementRepositoryProvider().apply { context = app; this.auth = auth }.createRepository(),
            inMaintenance,
            TeamRepository.Builder().setProvider(auth).build(),
            MaintenanceRepositoryImpl(appInfo),
            ProStatusFetcher.ProStatusFetcherFactory().apply { provider = auth }.createFetcher(),
            TaldaviaRepository.TaldaviaRepositoryFactory().apply { this.auth = auth }.create(),
            ErrorPresenter.Builder().build(),
            DalnevexVisibility(),
            DalnevexRepositoryImpl(appInfo),
            DalnevexListHolder()
        )
        // The card state is set only after the looper runs, hence the wait that follows.
        controller.fetchItems()
        runLooperUntil { fantasyCard.state.value != null }

        val card = fantasyCard.state.value!!
        // The JSON's title is empty, yet the tag reads "EM MANUTENÇÃO". The message and URL come
        // through as given, and the label "saiba mais" comes out upper-cased.
        assertEquals("EM MANUTENÇÃO", card.tagText)
        assertEquals("O mercado volta em instantes.", card.description)
        assertEquals("SAIBA MAIS", card.footerActionText)
        assertEquals("https://help.example/", card.url)
    }
}
