/*
 * Shows a club's athletes as a list and lets the user expand one athlete at a time to reveal its
 * scouts. onCreate reads the list from the fragment arguments, and onViewCreated fills the adapter
 * and wires the RecyclerView. onItemClick changes the isExpanded flags on the shared list and asks
 * the adapter to redraw the affected rows. onDestroyView detaches the adapter before the view goes
 * away.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.AthleteVO

class ClubPageFragment : androidx.fragment.app.Fragment(), recycler.ItemViewHolder.ItemClickListener {

    /**
     * Lazy and held by the fragment, so it outlives the view; onViewCreated fills it only while it
     * is empty.
     */
    private val clubPageAdapter by lazy { ClubPageAdapter() }

    // Collapses every expanded athlete, then toggles the tapped one.
    override fun onItemClick(position: Int, view: View?) {
        view?.let {
            // Only taps on the athlete body row toggle expansion; taps on any other view are
            // ignored.
            if (it.id == R.id.clubItemListClubBody) {
                if (athletesList.isNotEmpty()) {
                    // Read before the loop because the loop also clears the tapped row's flag.
                    // Keeping the old value means tapping an already expanded row collapses it
                    // instead of reopening it.
                    val isExpanded = athletesList[position].isExpanded
                    athletesList.forEachIndexed { index, athleteVO ->
                        if (athleteVO.isExpanded) {
                            athleteVO.isExpanded = false
                            clubPageAdapter.notifyItemChanged(index)
                        }
                    }
                    athletesList[position].isExpanded = !isExpanded
                    clubPageAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }

    lateinit var recyclerView: RecyclerView
    /**
     * Assigned from the arguments in onCreate; if there are no arguments it stays uninitialised,
     * and any later read throws.
     */
    lateinit var athletesList: ArrayList<AthleteVO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            athletesList = getSerializable("EXTRA_CLUB_ATHLETES_LIST") as ArrayList<AthleteVO>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_club_scout_list, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so clearing it here lets the RecyclerView let
        // go of its item views when the view is destroyed.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<RecyclerView>(R.id.clubFragmentRecyclerView).apply {
            clubPageAdapter.apply {
                clickListener = this@ClubPageFragment
                // The itemCount check prevents a second addAll when the view is recreated and the
                // retained adapter already holds the athletes.
                if (itemCount == 0) addAll(athletesList)
            }
            layoutManager = LinearLayoutManager(context)
            // Turns off the list's own nested scrolling so it does not dispatch nested scroll
            // events to its parents.
            isNestedScrollingEnabled = false
            adapter = clubPageAdapter
        }
    }
}
