/*
 * Turns each tap on an athlete listed for sale into the next sell state. A click maps the adapter
 * position to a section and an item index, then adds that athlete to the presenter's selected
 * list. It lowers that section's quota, drops sections that are used up, and posts a
 * RoundSectionsState with the remaining count minus one back to the presenter. The presenter then
 * either redraws this adapter or closes the screen. The listener must be the SellPlayerActivity,
 * because its presenter, adapter and position are read directly.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics

import app.league.events2.RoundSectionsState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import app.ui.widget.GlideImageLoader
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO
import com.selvoro.cartolafc.athlete.Athlete
import recycler.ItemViewHolder

class SellPlayerAdapter : SectionedAthleteAdapter<RecyclerView.ViewHolder>(), ItemViewHolder.ItemClickListener {

    /**
     * Holds the sections currently drawn; the presenter replaces this list and calls
     * notifyDataSetChanged after every state change.
     */
    var sectionAthletes: List<SectionAthleteVO> = arrayListOf()
    var listener: SectionedAthleteAdapter.SectionListener? = null

    override fun onItemClick(position: Int, itemView: View) {
        val sectionIndex = getSectionAndItemIndex(position)
        val sectionIndexTemp: Int = sectionIndex[0]
        val itemIndex: Int = sectionIndex[1]
        val activity = (listener as SellPlayerActivity)
        val presenter = activity.presenter
        val listSectionsAthletes = activity.adapter.sectionAthletes
        val round = activity.position
        presenter.view?.displayLoadingDialog()
        val originalAthletes = presenter.originalAthleteList
        val selectedAthletes = presenter.selectedAthletes
        // These are the athletes not yet picked; matching against them keeps an athlete who is
        // already selected from being added a second time.
        val listToBeSold =
            originalAthletes.filterNot { selectedAthletes.contains(it) }
        val listAuxiliar = listToBeSold.toMutableList()
        val sectionAthletes = listSectionsAthletes.toMutableList()
        val sectionAthleteVO = sectionAthletes[sectionIndexTemp]
        val listAthletes = sectionAthleteVO.getAthleteVOList<Athlete>()
        // A pick is recorded only in a section with quota left; the clicked athlete is taken out
        // of that section's list and the quota falls by one, for example from 2 to 1.
        if (sectionAthleteVO.amountToBeSold > 0) {
            listAuxiliar.forEachIndexed { _, it ->
                val athleteAux = listAthletes[itemIndex]
                if (athleteAux.id == it.id) {
                    selectedAthletes.add(athleteAux)
                }
            }
            listAthletes.removeAt(itemIndex)
            sectionAthleteVO.amountToBeSold = sectionAthleteVO.amountToBeSold - 1
        }
        // A section is dropped once its quota reaches zero or it has no athletes left; the removal
        // works on a copy, so the adapter keeps its list until the presenter swaps the new one in.
        if (sectionAthleteVO.amountToBeSold == 0 || listAthletes.size == 0) {
            sectionAthletes.removeAt(sectionIndexTemp)
        }
        // The remaining count drops by one on every click. With 2 left, this posts 1 and the list
        // is redrawn; with 1 left, it posts 0 and the presenter finishes the activity.
        presenter.onLoadSellPlayerEvent(RoundSectionsState(sectionAthletes, round - 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // -2 is the section header view type
            -2 -> SectionHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_sell_athlete_section, parent, false))
            else -> AthleteViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.view_sell_athlete_item, parent, false), this)
        }
    }

    /**
     * When an athlete row is recycled, its photo view is cleared through GlideImageLoader; header
     * holders need nothing here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AthleteViewHolder2) {
            GlideImageLoader.clearImage(holder.athleteView.photoView)
        }
    }
}
