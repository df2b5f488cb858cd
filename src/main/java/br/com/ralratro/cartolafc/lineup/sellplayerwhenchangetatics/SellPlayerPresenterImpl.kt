/*
 * Takes sell-screen states from the event bus on the main thread and applies them to
 * SellPlayerActivity, which the view must be. The service's first state fills the list and stores
 * the total number of athletes to sell as the activity's position. Each later click state either
 * redraws the adapter with the smaller remaining count or, once that count reaches zero, returns
 * the selected athletes and the tactic id as the activity result. register must run before either
 * handler can fire, and originalAthleteList must be assigned before the first click.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics

import app.league.events2.RoundSectionsState
import app.league.events2.SectionAthletesState
import android.app.Activity
import android.content.Intent
import android.view.View
import br.com.ralratro.cartolafc.common.Bus
import mvp.BasePresenter
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.repository.service.SellPlayerServiceImpl
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO
import com.selvoro.cartolafc.athlete.Athlete
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SellPlayerPresenterImpl : BasePresenter(), Bus.Bind {

    var view: SellPlayerView? = null
    lateinit var originalAthleteList: List<Athlete>
    /**
     * The adapter fills this on each valid click; nothing here clears it, so it keeps every pick
     * made while this presenter exists.
     */
    val selectedAthletes: ArrayList<Athlete> = arrayListOf()
    var tacticId: Int? = null

    val sellPlayerService: SellPlayerServiceImpl by lazy {
        SellPlayerServiceImpl()
    }

    override fun register() {
        busProvider.bus.register(this)
    }

    override fun unregister() {
        busProvider.bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadSellPlayerEvent(event: RoundSectionsState) {
        view?.let { view ->
            val activity = view as SellPlayerActivity
            activity.position = event.round
            // A positive count means more athletes must still be sold, so only the list is
            // refreshed and the screen stays open.
            if (event.round > 0) {
                activity.sections = event.sections as ArrayList<SectionAthleteVO>
                activity.adapter.sectionAthletes = event.sections
                activity.adapter.notifyDataSetChanged()
                activity.hideLoadingDialog()
            } else {
                activity.hideLoadingDialog()
                // Nothing left to sell: return the chosen athletes and the tactic to the caller
                val athletes = ArrayList(this.selectedAthletes)
                // If no tactic id was set, 0 is returned to the caller.
                val tactic = this.tacticId ?: 0
                val intent = Intent()
                intent.putParcelableArrayListExtra("ATHLETE_IDS_RESULT_EXTRA_KEY", athletes)
                intent.putExtra("TACTIC_ID_RESULT_EXTRA_KEY", tactic)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverSectionAthletesEvent(event: SectionAthletesState) {
        view?.let { view ->
            val activity = view as SellPlayerActivity
            // This first count is the total to sell across all sections, and each click then
            // lowers it by one.
            activity.position = event.count
            activity.sections = event.sections as ArrayList<SectionAthleteVO>
            activity.adapter.sectionAthletes = event.sections
            activity.adapter.notifyDataSetChanged()
            activity.hideProgress()
            activity.recyclerView.visibility = View.VISIBLE
        }
    }
}
