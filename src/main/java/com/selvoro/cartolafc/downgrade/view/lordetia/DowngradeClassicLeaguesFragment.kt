/*
 * Lets the user pick classic leagues during a downgrade, keeping the next button and selected
 * count in step with the picks. Its view model comes from the arguments. The lazy adapter and lazy
 * callback refer to each other, and both resolve on first use of adapter. The lateinit nextButton
 * and selectedCount are set only in onViewCreated, after the view model is found, and the callback
 * and onResume read them.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.downgrade.view.DowngradeFragment
import com.selvoro.cartolafc.tracker.Tracker
import app.route.Route
import app.tracking.holders.TrackerHolder

class DowngradeClassicLeaguesFragment : DowngradeFragment() {

    val analyticsController by lazy { TrackerHolder(Tracker.Factory.getTracker()) }

    val adapter by lazy {
        DowngradeClassicLeaguesAdapter().apply { listener = lordeTiaSelectionListener }
    }

    val lordeTiaSelectionListener: LordeTiaCallback by lazy {
        object : LordeTiaCallback {
            override fun onSelected() {
                val items = adapter.items
                // Example: with two of three leagues selected, the button is enabled and the count
                // reads 2; with none, it is disabled and reads 0.
                nextButton.isEnabled = items.any { it.isSelected }
                selectedCount.text = items.count { it.isSelected }.toString()
            }
        }
    }

    val nextButtonClickListener: View.OnClickListener by lazy { NextButtonClickListener(this) }

    lateinit var selectedCount: TextView
    lateinit var nextButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_downgrade_classic_league, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments hold no view model of this type, the method returns before any view is
        // looked up or any listener is set.
        val viewModel =
            arguments?.getSerializable("DOWNGRADE_CLASSIC_LEAGUE_VIEW_MODEL_EXTRA") as? DowngradeClassicLeaguesViewModel
                ?: return

        nextButton = view.findViewById(R.id.button_next)
        nextButton.setOnClickListener(nextButtonClickListener)
        view.findViewById<View>(R.id.downgrade_message_knockout_challenge).visibility =
            if (viewModel.showKnockoutOrChallengeDisclaimer) View.VISIBLE else View.GONE
        selectedCount = view.findViewById(R.id.downgrade_classic_leagues_selected_leagues)
        view.findViewById<RecyclerView?>(R.id.downgrade_classic_leagues_list)?.run {
            // An adapter already on the list is kept, and the cast below assumes it is this type.
            if (adapter == null) adapter = this@DowngradeClassicLeaguesFragment.adapter
            val adapter = adapter as DowngradeClassicLeaguesAdapter
            val items = viewModel.leagues
            // Clearing first replaces the items instead of appending, so running this again does
            // not duplicate leagues.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
        view.findViewById<Button?>(R.id.downgrade_classic_cancel)?.setOnClickListener(DowngradeClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Recomputed here because NextButtonClickListener disables the button and only re-enables
        // it when the dialog is cancelled.
        nextButton.isEnabled = adapter.items.any { it.isSelected }
        analyticsController.tracker.trackEvent(Route.Page("#!/downgrade/ligas-classicas"))
    }
}
