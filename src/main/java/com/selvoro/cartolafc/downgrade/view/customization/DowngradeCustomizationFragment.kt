/*
 * Shows the customization step of the downgrade flow and reports a page view on each resume.
 * onViewCreated stores the confirm button and gives it a listener, gives the make-budget button
 * another, and hands this fragment to each.
 */
package com.selvoro.cartolafc.downgrade.view.customization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import br.com.ralratro.cartolafc.league.search.SwitchClickListener
import com.selvoro.cartolafc.downgrade.view.DowngradeFragment
import com.selvoro.cartolafc.tracker.Tracker
import app.route.Route
import app.tracking.holders.TrackerContainer

class DowngradeCustomizationFragment : DowngradeFragment() {
    private val analyticsController by lazy { TrackerContainer(Tracker.Factory.getTracker()) }
    @JvmField
    var confirmButton: Button? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_downgrade_customization, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a confirm button left disabled when the fragment paused becomes
        // usable again; it does nothing until onViewCreated has stored the button.
        confirmButton?.isEnabled = true

        val route = Route.Page("#!/downgrade/customizacao")
        analyticsController.tracker.trackEvent(route)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmButton = view.findViewById<Button?>(R.id.downgradeCustomizationConfirmButton)
                ?.also {
                    it.setOnClickListener(SwitchClickListener(this, 1))
                }

        view.findViewById<Button?>(R.id.downgradeCustomizationMakeBudgetButton)
                ?.setOnClickListener(DowngradeCustomizationClickListener(this, 0))
    }
}
