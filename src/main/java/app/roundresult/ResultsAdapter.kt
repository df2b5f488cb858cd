package app.roundresult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.league.databinding.EmptyStateBinding
import app.lineup.adapter.LineupAdapter
import fenmelix.FenmeLixClickListener
import lineupadapter.ClosedMarketSubstituteClickListener

// The constructor argument is not used by the adapter.
class ResultsAdapter(@Suppress("UNUSED_PARAMETER") ignored: Any?) : LineupAdapter(RoundResultDiffCallback()) {

    lateinit var mineLiaButtonListener: (round: Int) -> Unit

    var fenmeLixClickListener: FenmeLixClickListener? = null

    var closedMarketSubstituteClickListener: ClosedMarketSubstituteClickListener? = null

    /**
     * RoundScoreItem rows use view type 9, which onCreateViewHolder turns into a
     * FinishedViewHolder. All other items keep LineupAdapter's view types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RoundScoreItem -> 9
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is FinishedViewHolder && item is RoundScoreItem) {
            // mineLiaButtonListener is lateinit, so this read throws if the listener was not set
            // before the first RoundScoreItem is bound.
            val listener = mineLiaButtonListener
            val binding = holder.binding
            // Every visibility, text and listener is set in both branches because recycled holders
            // keep the state of the item they showed before.
            binding.scoredCountContainer.visibility =
                if (item.scoredCountText == null) View.GONE else View.VISIBLE
            binding.scoredCountTextView.text = item.scoredCountText ?: ""
            binding.scoreTextView.text = item.scoreText
            binding.scoreTextView.setTextColor(
                ContextCompat.getColor(holder.itemView.context, item.scoreColorResId)
            )
            binding.mineLiaButton.visibility =
                if (item.showMineLiaButton) View.VISIBLE else View.GONE
            val teamValuation = item.teamValuation
            if (teamValuation != null) {
                binding.teamValuationContainer.visibility = View.VISIBLE
                binding.teamValuationTextView.text = teamValuation
                binding.teamValuationTextView.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, item.teamValuationColorResId)
                )
            } else {
                binding.teamValuationContainer.visibility = View.GONE
            }
            // Clearing the listener when the button is hidden stops a recycled row from posting an
            // earlier item's round.
            if (item.showMineLiaButton) {
                binding.mineLiaButton.setOnClickListener { listener(item.round) }
            } else {
                binding.mineLiaButton.setOnClickListener(null)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // This value must match the one getItemViewType returns for RoundScoreItem.
            9 -> FinishedViewHolder(
                EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
