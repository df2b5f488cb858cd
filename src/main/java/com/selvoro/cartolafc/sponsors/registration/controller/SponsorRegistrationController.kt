/*
 * Runs the sponsor registration screen. It loads the sponsor list, and in edition mode also the
 * team's current shirt sponsors, and runs the create, reactivate, edit and regulation-acceptance
 * flows. Each flow shows the loader, then awaits repository calls started with asyncInScope one
 * after another. It turns handled exceptions into a false result or an error display and hides the
 * loader in finally. The Deferred<Boolean> it returns tells the caller whether the flow succeeded.
 */
package com.selvoro.cartolafc.sponsors.registration.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import app.invite.state.InviteStore
import app.invite.state.InviteStoreImpl
import app.session.state.SessionState
import app.session.state.SessionStateImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.ProvisionCanceledException
import com.selvoro.cartolafc.auth.exception.ProvisionFailedException
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.sponsors.registration.ActionType
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.service.TeamOffensiveTextException
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.core.KoinComponent
import org.koin.core.inject
import ui.progress.VisibilityController

class SponsorRegistrationController(
    private val loader: VisibilityController,
    private val sponsorRepository: SponsorsRepositoryImpl,
    private val view: SponsorsRegistrationView,
    private val errorPresenter: ErrorPresenter,
    private val teamRepository: TeamRepositoryImpl,
    private val lineUpRepository: LineUpRepositoryImpl,
    private val registrationService: SponsorsRegistrationSubmitter,
    private val underAgedUserChecker: UnderAgedUserCheckerImpl,
    private val authService: Auth,
    private val regulationRepository: RegulationRepositoryImpl
) : ViewModel() {

    /**
     * Both helpers come from the classes' shared instances rather than the constructor; create and
     * reactivate clear them only after a successful accept.
     */
    private val chestSponsorHelper: SessionState = SessionStateImpl.instance
    private val armSponsorHelper: InviteStore = InviteStoreImpl.INSTANCE

    /**
     * The bodies update the loader and the view on the main thread; the requests run on IO.
     * Handled failures resolve to false. Any other exception is delivered through the Deferred,
     * and the loader is hidden in every case.
     */
    fun reactivate(teamData: Team?): Deferred<Boolean> = viewModelScope.async(Dispatchers.Main) {
        try {
            loader.show()

            // A null team skips the update and goes straight to the lineup refresh.
            teamData?.let { asyncInScope { teamRepository.updateTeam(it) }.await() }

            asyncInScope { lineUpRepository.execute() }.await()

            // Accept runs only after both awaited requests complete without throwing, so any
            // failure above skips it and the clearing below.
            registrationService.accept()

            chestSponsorHelper.clear()
            armSponsorHelper.clear()
            true
        } catch (e: TeamOffensiveTextException) {
            view.showError(e.errorMessage)
            false
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loader.hide()
        }
    }

    fun completeRegistrationAndAcceptRegulation(serviceId: Int?): Deferred<Boolean> = viewModelScope.async(Dispatchers.Main) {
        // A null serviceId resolves to false at once, without showing the loader or presenting any
        // error.
        serviceId ?: return@async false

        try {
            loader.show()
            // Provisioning must succeed before the regulation is accepted, so a failed or
            // cancelled provision never sends the acceptance request.
            authService.provision(serviceId)
            asyncInScope { regulationRepository.accept(serviceId) }.await()
            true
        } catch (e: ProvisionCanceledException) {
            // The user cancelled provisioning, so there is nothing to report.
            false
        } catch (e: ProvisionFailedException) {
            errorPresenter.presentError(e)
            false
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loader.hide()
        }
    }

    /**
     * Follows the same steps as reactivate, but creates the team instead of updating it.
     */
    fun create(teamData: Team?): Deferred<Boolean> = viewModelScope.async(Dispatchers.Main) {
        try {
            loader.show()
            teamData?.let { asyncInScope { teamRepository.createTeam(it) }.await() }
            asyncInScope { lineUpRepository.execute() }.await()
            registrationService.accept()
            chestSponsorHelper.clear()
            armSponsorHelper.clear()
            true
        } catch (e: TeamOffensiveTextException) {
            view.showError(e.errorMessage)
            false
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loader.hide()
        }
    }

    /**
     * Catches only IOException, so a TeamOffensiveTextException or any other exception is
     * delivered through the Deferred; unlike create and reactivate, it leaves both helpers
     * untouched.
     */
    fun edit(chestId: Int, armId: Int): Deferred<Boolean> = viewModelScope.async(Dispatchers.Main) {
        try {
            loader.show()
            asyncInScope { teamRepository.updateSponsors(chestId, armId) }.await()
            asyncInScope { lineUpRepository.execute() }.await()
            registrationService.accept()
            true
        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            loader.hide()
        }
    }

    // The body updates the presenters and the view on the main thread; the requests run on IO.
    fun fetchItems(action: ActionType) {
        launchInScope {
            try {
                errorPresenter.hideError()
                loader.show()

                // Both requests are started before either is awaited, so they run concurrently;
                // the team is requested only for EDITION.
                val sponsorsAsync = asyncInScope { sponsorRepository.getSponsors() }
                val teamAsync = if (action == ActionType.EDITION) asyncInScope { teamRepository.getTeam() } else null

                val sponsorsData = sponsorsAsync.await()
                val sponsorList = sponsorsData.data
                val isUnderAged = underAgedUserChecker.isUnderAged()
                // Keeps only sponsors that have a serviceId and whose permission check returns
                // false; null serviceIds fall to true and are dropped. For example, sponsors with
                // serviceId null, 5 (permitted) and 7 (not permitted) yield only the id of the
                // third.
                val productIds = sponsorList.filterNot { sponsor ->
                    sponsor.serviceId?.let { authService.checkPermission(it) } ?: true
                }.map { it.id }
                view.showSponsors(sponsorList, ArrayList(productIds), isUnderAged)
                // The sponsors are shown even when the result carries an exception, and the cache
                // error is presented after them.
                sponsorsData.exception?.let { errorPresenter.presentInvalidCacheError(it) }
                // The team is awaited only after the sponsors are displayed; a null team result
                // leaves the range unchanged.
                teamAsync?.let {
                    val teamData = it.await()
                    teamData?.let {
                        view.updateRange(teamData.data.shirt.sponsorIdChest, teamData.data.shirt.sponsorIdArm)
                    }
                }
            } catch (e: IOException) {
                // Catches an IOException from either await, including one from the team request
                // after the sponsors are already shown.
                errorPresenter.presentError(e)
            } finally {
                loader.hide()
            }
        }
    }

    /**
     * The view-related fields are nullable and settable, while registrationService is resolved
     * lazily through Koin on first access.
     */
    class Builder : KoinComponent {
        var loader: VisibilityController? = null
        var errorPresenter: ErrorPresenter? = null
        var view: SponsorsRegistrationView? = null
        var authService: Auth? = null
        private val registrationService: SponsorsRegistrationSubmitter by inject()
    }
}
