/*
 * Drives an athlete details screen. attachView sets up the view in a fixed order: it shows or
 * hides scouts and the chart based on the position and athlete type, loads a remote-config banner,
 * fills the content, and then sends a screen-view event. recoverMatchesHistory hands the work to
 * the service. The result arrives later as a RecoverMatchesHistoryEvent on the main thread and
 * fills the chart. register and unregister subscribe or release this presenter and the service
 * together. athleteDetailsService must be assigned before any of these calls.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.RemoteConfigImpl
import br.com.ralratro.cartolafc.domain.AthleteDetailsService
import br.com.ralratro.cartolafc.model.entities.PositionVO
import br.com.ralratro.cartolafc.model.event.RecoverMatchesHistoryEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.AthleteDetailsView
import com.selvoro.cartolafc.advertisement.mapper.StickyAdvertisementMapper
import com.selvoro.core.RemoteConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class AthleteDetailsPresenterImpl : BasePresenterImpl(), AthleteDetailsPresenter {

    /**
     * Assigned from outside; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var athleteDetailsService: AthleteDetailsService
    private lateinit var athleteDetailsView: AthleteDetailsView
    private val remoteConfig: RemoteConfig = RemoteConfigImpl

    /**
     * Must run before the other methods and before any event arrives, because they all use
     * athleteDetailsView.
     */
    override fun attachView(athleteDetailsView: AthleteDetailsView, athleteType: Int, @PositionVO.Type positionId: Int) {
        this.athleteDetailsView = athleteDetailsView
        this.athleteDetailsView.setupToolbar()
        // Position 6 has no scouts
        if (positionId != 6) {
            this.athleteDetailsView.showScout()
            this.athleteDetailsView.fillScouts()
        } else {
            this.athleteDetailsView.hideScout()
        }
        // Athlete type 3030 has no chart
        if (athleteType != 3030) {
            this.athleteDetailsView.setupChart()
            this.athleteDetailsView.showAthleteChart()
        } else {
            this.athleteDetailsView.hideAthleteChart()
        }
        setupAdvertisement()
        this.athleteDetailsView.fillAthleteView()
        this.athleteDetailsView.fillMatches()
        tracking.sendScreen("#!/escalacao-e-mercado/detalhes-jogador")
    }

    private fun setupAdvertisement() {
        val athleteDetailsBanner = remoteConfig.athleteDetailsBanner
        val advertisement = StickyAdvertisementMapper.fromJson(athleteDetailsBanner)
        athleteDetailsView.setupAd(advertisement)
    }

    override fun recoverMatchesHistory(athleteId: Int) {
        athleteDetailsService.recoverMatchesHistory(athleteId, 10170)
    }

    override fun register() {
        bus.service.register(this)
        athleteDetailsService.register()
    }

    override fun unregister() {
        bus.service.unregister(this)
        athleteDetailsService.unregister()
    }

    /**
     * Runs on the main thread, so it can update the view directly; it fires only while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadRecoverMatchesHistoryEvent(event: RecoverMatchesHistoryEvent) {
        athleteDetailsView.fillAthleteChart(event.pointChartList, event.priceChartList)
    }

}
