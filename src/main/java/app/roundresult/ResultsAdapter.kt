/*
 * Extends the lineup adapter with a round-score row. RoundScoreItem entries get view type 9, a
 * FinishedViewHolder built on EmptyStateBinding, and a bind step that fills the texts, the colors
 * and the action button. Every other item goes to the base adapter. The round passed to
 * mineLiaButtonListener comes from the item being bound.
 */
package app.roundresult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.league.databinding.EmptyStateBinding
import app.lineup.adapter.LineupAdapter
import app.lineup.adapter.LineupItemDiffCallback
import scoredathlete.ScoredAthleteClickListener
import lineupadapter.ClosedMarketSubstituteClickListener

// The constructor argument is not used by the adapter.
class ResultsAdapter(@Suppress("UNUSED_PARAMETER") ignored: Any?) : LineupAdapter(LineupItemDiffCallback()) {

    lateinit var mineLiaButtonListener: (round: Int) -> Unit

    var scoredAthleteClickListener: ScoredAthleteClickListener? = null

    var closedMarketSubstituteClickListener: ClosedMarketSubstituteClickListener? = null

    /**
     * The number 9 ties this type to the FinishedViewHolder branch in onCreateViewHolder; other
     * items keep the base type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RoundScoreItem -> 9
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both checks are needed: a RoundScoreItem in another holder type, or a FinishedViewHolder
        // holding another item, falls through to the base binding.
        if (holder is FinishedViewHolder && item is RoundScoreItem) {
            // mineLiaButtonListener is lateinit, so this read throws if the listener was not set
            // before the first RoundScoreItem is bound.
            val listener = mineLiaButtonListener
            val binding = holder.binding
            // A Finished item has scoredCountText null, so its count container is hidden; a
            // Partials item always shows it.
            binding.container.visibility =
                if (item.scoredCountText == null) View.GONE else View.VISIBLE
            binding.text.text = item.scoredCountText ?: ""
            binding.title.text = item.scoreText
            binding.title.setTextColor(
                ContextCompat.getColor(holder.itemView.context, item.scoreColorResId)
            )
            binding.actionButton.visibility =
                if (item.showMineLiaButton) View.VISIBLE else View.GONE
            val teamValuation = item.teamValuation
            if (teamValuation != null) {
                binding.actionContainer.visibility = View.VISIBLE
                binding.footer.text = teamValuation
                binding.footer.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, item.teamValuationColorResId)
                )
            } else {
                binding.actionContainer.visibility = View.GONE
            }
            // Holders are recycled, so the listener is cleared when the button is hidden;
            // otherwise a reused view could keep a click handler for an earlier round.
            if (item.showMineLiaButton) {
                binding.actionButton.setOnClickListener { listener(item.round) }
            } else {
                binding.actionButton.setOnClickListener(null)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            9 -> FinishedViewHolder(
                EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
