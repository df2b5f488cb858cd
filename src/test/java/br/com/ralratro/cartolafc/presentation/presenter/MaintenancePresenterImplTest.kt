/*
 * Runs the maintenance presenter and the market status service against a StandInServer that is
 * started once for the class on a temporary data directory. Before each call, a test rewrites the
 * market status file that the server reads from. The server's address is published in the
 * API_SERVER system property, and the cached WebServiceManagerImpl_ is cleared on both sides of
 * the class so that each manager is built with the right address. Answers arrive asynchronously,
 * so each test waits on the looper until the expected view call or bus event is recorded, then
 * unregisters what it registered.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.common.Bus_
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketMaintenanceView
import br.com.ralratro.cartolafc.repository.WebServiceManagerImpl_
import com.brunovieira.morpheus.Morpheus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/**
 * The market-maintenance screen's presenter and the market status service under it, built as the
 * screen builds them, against the game server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenancePresenterImplTest {

    companion object {
        private lateinit var data: Path
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startStandIn() {
            // The mercado directory must exist before marketStatus writes into it, because
            // Files.write does not create parent directories.
            data = Files.createTempDirectory("market")
            Files.createDirectories(data.resolve("mercado"))
            server = StandInServer(0, data)
            System.setProperty("API_SERVER", server.url())
            forgetWebServiceManager()
        }

        /** WebServiceManagerImpl_ keeps the address it is first built with: built anew here, and again after this class. */
        private fun forgetWebServiceManager() =
            WebServiceManagerImpl_::class.java.getDeclaredField("instance_").run { isAccessible = true; set(null, null) }

        @AfterClass @JvmStatic
        fun stopStandIn() {
            server.stop()
            // The shared address is restored before the cache is cleared, so the next manager that
            // later classes build picks up that address rather than this class's server.
            pointAtSharedStandIn()
            forgetWebServiceManager()
        }
    }

    /**
     * Copies the repository's stubs/data/mercado/status.json into the served directory and
     * replaces only the status number. With status 4, a line holding "status_mercado": 7 becomes
     * "status_mercado": 4. The pattern needs exactly one space after the colon; any other spacing
     * leaves the file copied unchanged.
     */
    private fun marketStatus(status: Int) = Files.write(data.resolve("mercado/status.json"),
        Files.readAllLines(Paths.get("stubs/data/mercado/status.json"))
            .map { it.replace(Regex("\"status_mercado\": \\d+"), "\"status_mercado\": $status") })

    @Test
    fun anOpenMarketTakesTheUserFromMaintenanceToHome() {
        marketStatus(1)
        val view = RecordingView()
        // The presenter is built through getInstance_ with the application context. The view is
        // attached and register is called before recoverMarketStatus, so the asynchronous answer
        // has a view to reach.
        val presenter = MaintenancePresenterImpl_.getInstance_(ApplicationProvider.getApplicationContext())
        presenter.attachView(view)
        presenter.register()

        presenter.recoverMarketStatus()
        // The exact list below also proves the loading dialog was shown and then hidden, once each
        // and in that order, before the redirect.
        runLooperUntil { "redirectToHome" in view.calls }
        presenter.unregister()

        assertEquals(listOf("showLoadingDialog", "hideLoadingDialog", "redirectToHome"), view.calls)
    }

    @Test
    fun aMarketUnderMaintenanceIsToldAsIdleWithItsStatusAndTheRequestsOrigin() {
        marketStatus(4)
        val bus = Bus_.getInstance_(ApplicationProvider.getApplicationContext())
        val received = mutableListOf<MarketStatusIdleEvent>()
        // EventBus only needs an object with a public @Subscribe method taking
        // MarketStatusIdleEvent. received keeps every delivery, so a duplicate event would show up
        // in the final assertion.
        val listener = object {
            @Subscribe
            fun onIdle(event: MarketStatusIdleEvent) { received += event }
        }
        bus.service.register(listener)

        // The service is called directly, without the presenter. The origin argument 10220 is
        // expected to come back unchanged on the event.
        MarketStatusServiceImpl_.getInstance_(ApplicationProvider.getApplicationContext()).recoverMarketStatus(10220)
        runLooperUntil { received.isNotEmpty() }
        bus.service.unregister(listener)

        // Each event is mapped to its type and origin pair: exactly one event must arrive,
        // carrying the written status 4 and the origin passed in.
        assertEquals(listOf(4 to 10220), received.map { it.type to it.origin })
    }

    /**
     * Records the name of each view callback in call order, so tests compare whole sequences of
     * calls rather than single flags.
     */
    private class RecordingView : MarketMaintenanceView {
        val calls = mutableListOf<String>()
        override fun hideLoadingDialog() { calls += "hideLoadingDialog" }
        override fun showLoadingDialog() { calls += "showLoadingDialog" }
        override fun redirectToHome() { calls += "redirectToHome" }
        override fun onClickDialog(dialog: Morpheus, view: android.view.View) { calls += "onClickDialog" }
    }
}
