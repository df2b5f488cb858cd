package app.roundresult

import androidx.recyclerview.widget.RecyclerView
import app.league.databinding.EmptyStateBinding

/**
 * The round's score row at the top of a line-up.
 */
class FinishedViewHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.rootView)
