/*
 * Fills a secondary card of substitution cells from an observed model, inflating the card from a
 * view stub the first time, and hides the card when the model is null. Each position's
 * substitution goes to a fixed cell, with the outgoing athlete on the right row and the incoming
 * one on the left. Cells are handled in the order striker, midfielder, wingback, fullback,
 * goalkeeper. A flag records whether an earlier cell had a substitution, so a divider appears only
 * below content. Cells whose substitution is null are left untouched.
 */
package com.selvoro.cartolafc.minelia

import android.view.View
import androidx.lifecycle.Observer
import prironex.MineLiaSubstitutionsViewModel

class MineLiaStatsObserver(private val activity: MineLiaActivity) : Observer<MineLiaSubstitutionsViewModel?> {

    override fun onChanged(position: MineLiaSubstitutionsViewModel?) {
        with(activity) {
            if (position != null) {
                // The listener is registered before inflate because ViewStub calls it during
                // inflation; later updates skip inflation once contentBinding is non-null.
                binding.stubView.setOnInflateListener(MineLiaCardsInflateListener(this))
                if (contentBinding == null) {
                    binding.stubView.inflate()
                }
                // A cell's divider is shown only when a cell above it has content
                var hasInflatedCard = false
                contentBinding?.secondaryCard?.visibility = View.VISIBLE
                // The striker goes to fourthCell and comes first in order, so its divider is
                // always hidden.
                position.strikerSubstitutionViewModel?.let { substitution ->
                    contentBinding?.fourthCell?.contentLayout?.let { contentLayout ->
                        contentLayout.visibility = View.VISIBLE
                        contentBinding?.fourthCell?.dividerView?.visibility = View.GONE
                        bindSubstitution(contentBinding?.fourthCell?.rightRow, substitution.switchedOutAthleteModel)
                        bindSubstitution(contentBinding?.fourthCell?.leftRow, substitution.switchedInAthleteModel)
                    }
                    // The flag follows the substitution, not the binding, so it is set even when
                    // fourthCell's layout is missing.
                    hasInflatedCard = true
                }
                position.midfielderSubstitutionViewModel?.let { substitution ->
                    contentBinding?.thirdCell?.contentLayout?.let { contentLayout ->
                        contentLayout.visibility = View.VISIBLE
                        // Example: with no striker but a midfielder substitution, the flag is
                        // still false here, so thirdCell's divider is hidden, and the wingback
                        // cell after it shows its divider.
                        contentBinding?.thirdCell?.dividerView?.visibility =
                            if (hasInflatedCard) View.VISIBLE else View.GONE
                        contentBinding?.thirdCell?.rightRow?.let { bindSubstitution(it, substitution.switchedOutAthleteModel) }
                        contentBinding?.thirdCell?.leftRow?.let { bindSubstitution(it, substitution.switchedInAthleteModel) }
                    }
                    hasInflatedCard = true
                }
                position.wingbackSubstitutionViewModel?.let { substitution ->
                    contentBinding?.fifthCell?.contentLayout?.let { contentLayout ->
                        contentLayout.visibility = View.VISIBLE
                        contentBinding?.fifthCell?.dividerView?.visibility =
                            if (hasInflatedCard) View.VISIBLE else View.GONE
                        contentBinding?.fifthCell?.rightRow?.let { bindSubstitution(it, substitution.switchedOutAthleteModel) }
                        contentBinding?.fifthCell?.leftRow?.let { bindSubstitution(it, substitution.switchedInAthleteModel) }
                    }
                    hasInflatedCard = true
                }
                position.fullbackSubstitutionViewModel?.let { substitution ->
                    contentBinding?.firstCell?.contentLayout?.let { contentLayout ->
                        contentLayout.visibility = View.VISIBLE
                        contentBinding?.firstCell?.dividerView?.visibility =
                            if (hasInflatedCard) View.VISIBLE else View.GONE
                        contentBinding?.firstCell?.rightRow?.let { bindSubstitution(it, substitution.switchedOutAthleteModel) }
                        contentBinding?.firstCell?.leftRow?.let { bindSubstitution(it, substitution.switchedInAthleteModel) }
                    }
                    hasInflatedCard = true
                }
                // The goalkeeper comes last, so the flag is not updated after it.
                position.goalkeeperSubstitutionViewModel?.let { substitution ->
                    contentBinding?.secondCell?.contentLayout?.let { contentLayout ->
                        contentLayout.visibility = View.VISIBLE
                        contentBinding?.secondCell?.dividerView?.visibility =
                            if (hasInflatedCard) View.VISIBLE else View.GONE
                        contentBinding?.secondCell?.rightRow?.let { bindSubstitution(it, substitution.switchedOutAthleteModel) }
                        contentBinding?.secondCell?.leftRow?.let { bindSubstitution(it, substitution.switchedInAthleteModel) }
                    }
                }
            } else {
                // Only the card is hidden; its cells keep the visibility set by earlier updates,
                // and nothing happens if the card was never inflated.
                contentBinding?.secondaryCard?.visibility = View.GONE
            }
        }
    }
}
