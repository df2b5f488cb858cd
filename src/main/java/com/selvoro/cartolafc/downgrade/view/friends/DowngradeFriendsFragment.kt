/*
 * Shows a selectable friends list taken from a serialized view model in the fragment arguments. It
 * keeps the counter, label colors, warning and next button in step with how many rows are checked.
 * Checkbox changes reach the fragment through `friendsSelectionListener`, whose callback runs
 * updateSelection. Select-all flips every row and then re-runs the same update. The view fields
 * are assigned only when the argument is present, and onResume reads `nextButton`, so the argument
 * must be supplied.
 */
package com.selvoro.cartolafc.downgrade.view.friends

import app.tracking.holders.TrackerBox
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.downgrade.view.DowngradeFragment
import com.selvoro.cartolafc.tracker.Tracker
import app.route.Route

class DowngradeFriendsFragment : DowngradeFragment() {

    lateinit var nextButton: Button
    lateinit var selectAll: TextView
    lateinit var selectedCount: TextView
    lateinit var ofLabel: TextView
    lateinit var maxCount: TextView
    lateinit var friendsLabel: TextView
    lateinit var countWarning: TextView

    /**
     * On first access this creates the adapter and hands it the selection callback, so rows never
     * bind without a listener.
     */
    val adapter: DowngradeFriendsAdapter by lazy {
        DowngradeFriendsAdapter().apply {
            listener = friendsSelectionListener
        }
    }

    private val friendsSelectionListener: DowngradeFriendsCallback by lazy {
        DowngradeFriendsCallback { updateSelection() }
    }

    private fun updateSelection() {
        run {
            // For example, 12 checked disables the button, turns the counter red and shows "Remova
            // mais 2 amigos"; 11 gives "1 amigo". Zero also disables the button but stays green.
            val selectedFriendsCount = adapter.items.count { it.isChecked }
            nextButton.isEnabled = selectedFriendsCount in 1..10
            selectedCount.text = selectedFriendsCount.toString()

            // With no attached context, colors and the warning are skipped, while the count text
            // and button state above are still updated.
            context?.let { context ->
                // alter select all button:
                val selectAllColor = if (adapter.items.all { it.isChecked }) {
                    R.color.gray_3
                } else {
                    R.color.blue_0
                }
                selectAll.setTextColor(ContextCompat.getColor(context, selectAllColor))

                // update counter text colors:
                if (selectedFriendsCount > 10) {
                    // full - red
                    selectedCount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red_10
                        )
                    )
                    ofLabel.setTextColor(ContextCompat.getColor(context, R.color.red_10))
                    maxCount.setTextColor(ContextCompat.getColor(context, R.color.red_10))
                    friendsLabel.setTextColor(ContextCompat.getColor(context, R.color.red_10))
                    countWarning.visibility = View.VISIBLE
                    countWarning.text =
                        "* Remova mais ${selectedFriendsCount - 10} ${if (selectedFriendsCount > 11) "amigos" else "amigo"}."
                } else {
                    // default color
                    selectedCount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_0
                        )
                    )
                    ofLabel.setTextColor(ContextCompat.getColor(context, R.color.green_0))
                    maxCount.setTextColor(ContextCompat.getColor(context, R.color.green_0))
                    friendsLabel.setTextColor(ContextCompat.getColor(context, R.color.green_0))
                    countWarning.visibility = View.GONE
                }
            }
        }
    }

    private val analyticsController: TrackerBox by lazy {
        TrackerBox(Tracker.Factory.create())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_downgrade_friends, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the 1..10 enable rule when the screen returns, then records a page-view event.
        val selectedFriendsCount = adapter.items.count { it.isChecked }
        nextButton.isEnabled = selectedFriendsCount in 1..10
        analyticsController.tracker.trackEvent(Route.Page("#!/downgrade/amigos"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument, or one of another type, yields null here, and then none of the setup
        // below runs.
        arguments?.getSerializable("DOWNGRADE_HOME_VIEW_MODEL_EXTRA")?.let {
            it as? DowngradeFriendsViewModel

        }?.let { viewModelExtra ->
            nextButton = view.findViewById(R.id.downgrade_friends_next_button)
            selectAll = view.findViewById(R.id.downgrade_friends_select_all)
            selectedCount = view.findViewById(R.id.downgrade_friends_count)
            ofLabel = view.findViewById(R.id.downgrade_friends_of)
            maxCount = view.findViewById(R.id.downgrade_friends_max_count)
            friendsLabel = view.findViewById(R.id.downgrade_friends_title_legend)
            countWarning = view.findViewById(R.id.downgrade_friends_count_warning)

            view.findViewById<TextView>(R.id.downgrade_friends_description)?.apply {
                text = viewModelExtra.description
            }
            val friendRecyclerView: RecyclerView = view.findViewById(R.id.downgrade_friends_recycler_view)

            // The adapter's list is a val it keeps, so its contents are replaced rather than the
            // list being swapped.
            adapter.items.run {
                clear()
                addAll(viewModelExtra.friends)
            }

            adapter.notifyDataSetChanged()

            friendRecyclerView.adapter = adapter
            maxCount.text = viewModelExtra.freeMaxFriends.toString()

            nextButton.setOnClickListener {
                // Moves to the next page; without a host the click does nothing.
                host?.showError()
            }

            view.findViewById<Button>(R.id.downgrade_friends_back_button)?.setOnClickListener {
                activity?.finish()
            }

            selectAll.setOnClickListener {
                // Each row's checked state is inverted, not set. stateSelected ends true if any
                // row is checked afterwards; for example, [checked, unchecked] becomes [unchecked,
                // checked] with stateSelected true.
                var stateSelected = false
                adapter.items.forEach {
                    adapter.items[adapter.items.indexOf(it)].isChecked = it.isChecked.not()
                    if (it.isChecked) {
                        stateSelected = true
                    }
                }

                adapter.notifyDataSetChanged()
                updateSelection()
                val selectedFriendsCount = adapter.items.count { it.isChecked }

                // This overrides the select-all color that updateSelection just set: gray when no
                // row ended checked, blue when any did.
                context?.let {
                    if (!stateSelected) {
                        val selectedColor = ContextCompat.getColor(it, R.color.gray_3)
                        selectAll.setTextColor(selectedColor)
                    } else {
                        selectAll.setTextColor(ContextCompat.getColor(it, R.color.blue_0))
                    }
                }

                nextButton.isEnabled = selectedFriendsCount in 1..10
            }
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
