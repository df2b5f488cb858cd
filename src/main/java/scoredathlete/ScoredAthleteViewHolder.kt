/*
 * Fills one detail card from a scored athlete's view model on each bind; each view the method
 * touches is set again, so a recycled row keeps none of its previous athlete.
 */
package scoredathlete

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.push.tasks.ScoredAthleteViewModel
import cards.DetailCardBinding
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.extensions.loadImage

/**
 * A scored athlete's row: photo, name, position, club, price and score; a tap goes to the listener.
 */
class ScoredAthleteViewHolder(val binding: DetailCardBinding) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(viewModel: ScoredAthleteViewModel, listener: ScoredAthleteListener?) {
        binding.teamHome.loadImage(viewModel.athletePhoto, R.drawable.ic_player_placeholder, true)
        // imageAlpha is divided by 255 to give view alpha: 255 gives fully opaque 1.0, 128 about
        // 0.5.
        binding.teamHome.alpha = viewModel.imageAlpha / 255f
        binding.teamHomeName.text = viewModel.athleteName
        binding.positionHome.text = viewModel.positionAbbreviation
        binding.leagueHome.text = viewModel.clubName
        binding.championship.text = viewModel.price
        binding.markHome.text = if (viewModel.showCaptainFlag) viewModel.captainScore else viewModel.score
        // The captain colour applies only with the flag set; when it is null the normal score
        // colour is used.
        binding.markHome.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                (if (viewModel.showCaptainFlag) viewModel.captainScoreColorResId else null) ?: viewModel.scoreColorResId
            )
        )
        binding.rootView.contentDescription = viewModel.description
        // Each bind replaces the click listener; a null listener leaves taps without effect.
        binding.rootView.setOnClickListener { listener?.onScoredAthleteClick(viewModel) }
    }
}
