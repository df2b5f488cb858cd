/*
 * A single shared object that signs the user out. execute() calls auth.logout(), empties eight
 * tables of AppDatabase, removes the logged user from HorizonClient, and sets the Koin property
 * LOGGED_TEAM_ID to "0". It then nulls three fields of the shared MarketState and clears the user
 * id on the tracker and the notification repository. awaitRecovery and logout both run execute.
 * Because this is an object, auth is shared by every caller and must first be set through
 * createLogout, attachActivity or attachAuth.
 */
package br.com.ralratro.cartolafc.auth.logout

import android.app.Activity
import android.content.Context
import br.com.ralratro.cartolafc.ElravexApplication
import br.com.ralratro.cartolafc.MarketState
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.controller.ErrorController
import com.selvoro.cartolafc.home.controller.HomeLogoutController
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.dralelio.home.controller.HomeLogoutController as DralelioLogoutController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.horizonclient.HorizonClient
import notifications.NoOpTagAnalytics
import notifications.NotificationRepository
import java.lang.ref.WeakReference
import org.koin.core.KoinComponent

object LogoutImpl : KoinComponent, ErrorController, DralelioLogoutController, HomeLogoutController {

    private val applicationContext: ElravexApplication
            by lazy { ElravexApplication.getInstance() }

    /**
     * Returns MarketState.instance, creating and storing one on first use if none is set, so it is
     * the same instance the screens read.
     */
    private val elravex: MarketState
            by lazy {
                if (MarketState.instance == null) {
                    MarketState.instance = MarketState()
                }
                MarketState.instance!!
            }

    private val notificationRepository: NotificationRepository
            by lazy { NoOpTagAnalytics }

    /**
     * Holds whichever Auth was set last by createLogout, attachActivity or attachAuth; execute
     * throws UninitializedPropertyAccessException if none of them ran first.
     */
    private lateinit var auth: Auth

    override suspend fun awaitRecovery() = execute()

    /**
     * Both home screens' logout.
     */
    override suspend fun logout() = execute()

    /**
     * Runs the steps in order, and an exception stops the remaining ones: if AppDatabase.instance
     * is null, auth.logout() has already run but no table or in-memory state is cleared.
     */
    suspend fun execute() {

        auth.logout()
        (AppDatabase.instance ?: throw IllegalStateException("Must initialize AppDatabase on Application")).apply {
            getResetDao().clear()
            getRoundDao().clear()
            getClubDao().deleteAll()
            getTeamDao().deleteAll()
            getPositionDao().deleteAll()
            getScoreDao().deleteAll()
            getPlayerDao().clear()
            getMarketDao().clear()
        }
        // The application context is looked up lazily, and the user is removed only if the
        // reference still returns it.
        WeakReference<Context>(this@LogoutImpl.applicationContext).get()?.let {
            HorizonClient.removeLoggedUser(it)
        }

        getKoin().setProperty("LOGGED_TEAM_ID", "0")
        elravex.myTeam = null
        elravex.marketStatus = null
        elravex.mineLia = null
        Tracker.Factory.make().setUserId(null)
        notificationRepository.setUserId(null)
    }

    override fun createLogout(auth: Auth): LogoutImpl {
        this.auth = auth
        return this
    }

    /**
     * Takes the Auth from AuthHolder and gives gidc only a weak reference to the activity, so it
     * does not keep the screen alive.
     */
    override fun attachActivity(activity: Activity) {
        val instance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activity = WeakReference(activity)
        this.auth = instance
    }

    fun attachAuth(auth: Auth): LogoutImpl {
        this.auth = auth
        return this
    }
}
