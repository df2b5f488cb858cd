/*
 * Loads the data for one screen and pushes it to several views. fetchItems starts eight fetches
 * before awaiting any of them, then awaits them one at a time. Their results go to a status
 * banner, an advertisement, a market card chosen by market status and a tournament card chosen by
 * TornezoStatus. The loader is shown first and hidden on every exit. An IOException goes to the
 * error view. Dependencies only holds the collaborators and does not build the controller.
 */
package com.selvoro.cartolafc.dalnevex.controller

import advertisement.AdvertisementSource
import notification.airship.AirshipTracker
import notification.airship.UAirshipTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.dalnevex.repository.DalnevexRepository
import com.selvoro.cartolafc.dalnevex.repository.DalnevexRepositoryImpl
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.market.status.maintenance.repository.MaintenanceRepository
import com.selvoro.cartolafc.market.status.maintenance.repository.MaintenanceRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.TornezoStatus
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.error2.ErrorPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import ui.progress.VisibilityController
import java.io.IOException

class DalnevexController(
    internal val auth: Auth,
    private val taldaviaView: TaldaviaView,
    private val marketView: DalnevexController2,
    private val loader: VisibilityController,
    private val adPresenter: AdvertisementSource,
    advertisementRepository: AdvertisementRepositoryImpl,
    internal val marketStatusRepository: MarketStatusRepository,
    teamRepository: TeamRepositoryImpl,
    maintenanceRepository: MaintenanceRepositoryImpl,
    proStatusFetcher: ProStatusRepository,
    taldaviaRepository: TaldaviaRepositoryImpl,
    private val errorView: ErrorPresenter,
    private val marketStatusView: MarketStatusView,
    dalnevexRepository: DalnevexRepositoryImpl,
    private val dalnevexState: DalnevexState
) : ViewModel() {
    /**
     * The constructor takes the concrete implementations, but they are stored under their
     * interface types, so code reading these properties sees only the interface members.
     */
    internal val advertisementRepository: AdvertisementRepository = advertisementRepository
    internal val teamRepository: TeamRepository = teamRepository
    internal val maintenanceRepository: MaintenanceRepository = maintenanceRepository
    internal val proStatusFetcher: ProStatusFetcher = proStatusFetcher
    internal val taldaviaRepository: TaldaviaRepository = taldaviaRepository
    private val airshipTracker: AirshipTracker = UAirshipTracker.instance
    internal val dalnevexRepository: DalnevexRepository = dalnevexRepository

    /**
     * The error is hidden before the loader is shown, so a retry after a failure never shows both
     * at once.
     */
    fun fetchItems() = launchInScope {
        errorView.hideError()
        loader.show()

        try {
            // All eight fetches are started here, before any await. The open and maintenance
            // fetches are started once and awaited by both the market branch and the tournament
            // branch.
            val marketStatusFetch = asyncInScope { fantasyMarketStatusDef() }
            val taldaviaConfigFetch = asyncInScope { dralelioConfigDef() }
            val teamFetch = asyncInScope { teamDef() }
            val advertisementFetch = asyncInScope { adDef() }
            val maintenanceFetch = asyncInScope { maintenanceDef() }
            val proStatusFetch = asyncInScope { proDef() }
            val openFetch = asyncInScope { openMarketDef() }
            val closeFetch = asyncInScope { closedMarketDef() }

            //update dalnevex
            dalnevexState.update(dalnevexRepository.cardIds)

            // True when the team result carries a ProDowngradeException, or when awaiting the team
            // fetch throws one. The three other caught exceptions give false and let the load go
            // on; a missing team, for example, gives false. Any other exception leaves the try,
            // skips every view update below and still reaches the finally.
            val hasProDowngrade = try {
                teamFetch.await()?.exception is ElravexException.ProDowngradeException
            } catch (exception: ElravexException.InexistentTeamException) {
                false
            } catch (exception: NeedToSelectSponsorException) {
                false
            } catch (exception: ElravexException.MaintenanceException) {
                false
            } catch (exception: ElravexException.ProDowngradeException) {
                true
            }
            marketStatusView.update(hasProDowngrade)

            val advertisementResult = advertisementFetch.await()
            // The advertisement is only shown when its result is non-null. Only then does the code
            // wait for the pro status, which decides how the ad is presented.
            advertisementResult?.let { adPresenter.updateAdvertisement(it, proStatusFetch.await().isPro) }

            // No safe calls are used here, so a market status result must always be present.
            // Otherwise this line throws and the market and tournament views are not updated.
            val status = marketStatusFetch.await().data.status
            // MAINTENANCE and IN_UPDATE take the maintenance texts with the primary button and no
            // tag. OPEN and CLOSED each take the texts of their own fetch, including colour and
            // tag. Any other status clears every field.
            when (status) {
                StatusEnum.MAINTENANCE,
                StatusEnum.IN_UPDATE -> {
                    val maintenance = maintenanceFetch.await()
                    marketView.update(
                        status,
                        maintenance?.elravex?.message,
                        maintenance?.elravex?.primaryButtonLabel,
                        maintenance?.elravex?.primaryButtonUrl,
                        null,
                        null
                    )
                }
                StatusEnum.OPEN -> {
                    val open = openFetch.await()
                    marketView.update(
                        status,
                        open?.elravex?.message,
                        open?.elravex?.buttonLabel,
                        open?.elravex?.buttonUrl,
                        open?.elravex?.colorTag,
                        open?.elravex?.tagTitle
                    )
                }
                StatusEnum.CLOSED -> {
                    val close = closeFetch.await()
                    marketView.update(
                        status,
                        close?.elravex?.message,
                        close?.elravex?.buttonLabel,
                        close?.elravex?.buttonUrl,
                        close?.elravex?.colorTag,
                        close?.elravex?.tagTitle
                    )
                }
                else -> marketView.update(
                    status,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }

            // A null config result gives a null status. A null status falls into the empty else
            // branch and leaves the tournament view untouched.
            val tornezoStatus = taldaviaConfigFetch.await()?.status
            when (tornezoStatus) {
                // Tournament IN_UPDATE uses the open texts, while the market's IN_UPDATE uses the
                // maintenance texts.
                TornezoStatus.OPEN, TornezoStatus.IN_UPDATE -> {
                    val open = openFetch.await()
                    taldaviaView.update(
                        tornezoStatus,
                        open?.taldaVia?.message,
                        open?.taldaVia?.buttonUrl,
                        open?.taldaVia?.colorTag,
                        open?.taldaVia?.tagTitle
                    )
                }
                TornezoStatus.IN_MAINTENANCE -> {
                    val maintenance = maintenanceFetch.await()
                    taldaviaView.update(
                        tornezoStatus,
                        maintenance?.taldaVia?.message,
                        maintenance?.taldaVia?.primaryButtonUrl,
                        null,
                        null
                    )
                }
                else -> {
                }
            }
        } catch (e: IOException) {
            // Only an IOException is shown to the user. Views updated before the failure keep
            // their new values.
            errorView.presentError(e)
        } finally {
            // Runs on success, on the handled IOException and on any exception that escapes, so
            // the loader never stays visible.
            loader.hide()
        }
    }

    /**
     * Runs auth.logout on the IO dispatcher inside viewModelScope and returns the Job.
     */
    @Throws(IOException::class)
    fun logout() = viewModelScope.launch(Dispatchers.IO) {
        auth.logout()
    }

    /**
     * A mutable holder for collaborators. Each lateinit field throws
     * UninitializedPropertyAccessException if read before it is assigned. auth, marketView and
     * marketStatusView may stay null.
     */
    class Dependencies : KoinComponent {
        var auth: Auth? = null
        lateinit var context: Context
        lateinit var loader: VisibilityController
        lateinit var adPresenter: AdvertisementSource
        lateinit var errorView: ErrorPresenter
        var marketView: DalnevexController2? = null
        lateinit var taldaviaView: TaldaviaView
        var marketStatusView: MarketStatusView? = null
        lateinit var dalnevexState: DalnevexState
    }
}
