/*
 * Shows one club's athletes as a vertical list in which at most one row is expanded at a time.
 * newInstance puts the athlete list into the arguments Bundle, and onCreate reads it back into
 * athletesList. onViewCreated fills the adapter only if it is empty and attaches it to the
 * RecyclerView, and onDestroyView detaches it again. A click on a row's content root clears
 * isExpanded on every entry of athletesList, flips it on the clicked one, and asks the adapter to
 * redraw each changed position.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubPageAdapter
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class ClubPageFragment : BaseFragment(), RecyclerViewWrapper.OnItemClickListener {

    private val recyclerView: RecyclerView by bindView(R.id.fragment_club_page_recycler_view)
    /**
     * Created with the fragment rather than with its view, so the same adapter and its rows carry
     * over when the view is destroyed and inflated again.
     */
    private val clubPageAdapter: ClubPageAdapter = ClubPageAdapter()

    /**
     * Set only in onCreate, and only when arguments exist, so a fragment built without newInstance
     * throws on first access in onViewCreated.
     */
    private lateinit var athletesList: ArrayList<AthleteVO>

    companion object {
        @JvmStatic
        fun newInstance(clubAthletesList: ArrayList<AthleteVO>): ClubPageFragment {
            val fragment = ClubPageFragment()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putSerializable("EXTRA_CLUB_ATHLETES_LIST", clubAthletesList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            @Suppress("UNCHECKED_CAST")
            athletesList = it.getSerializable("EXTRA_CLUB_ATHLETES_LIST") as ArrayList<AthleteVO>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_club_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.apply {
            clubPageAdapter.setListener(this@ClubPageFragment)
            // The adapter outlives the view: a view made again keeps the rows it already holds
            if (clubPageAdapter.itemCount == 0) clubPageAdapter.addAll(athletesList)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = clubPageAdapter
        }
    }

    override fun onDestroyView() {
        // Detaching lets the old RecyclerView be released while the longer-lived adapter field
        // stays alive.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, position: Int) {
        if (view?.id == R.id.view_holder_club_page_content_root) {
            if (athletesList.isNotEmpty()) {
                // Read before the loop, because the loop resets it: if row 2 is expanded and row 2
                // is clicked, true is captured, the loop collapses it, and it stays collapsed; if
                // row 4 is clicked instead, false is captured, row 2 collapses and row 4 expands.
                var isExpanded = athletesList[position].isExpanded

                // Collapse every expanded item before toggling the clicked one
                athletesList.forEachIndexed { index, athlete ->
                    if (athlete.isExpanded) {
                        athlete.isExpanded = false
                        clubPageAdapter.notifyItemChanged(index)
                    }
                }

                athletesList[position].isExpanded = !isExpanded
                clubPageAdapter.notifyItemChanged(position)
            }
        }
    }
}
