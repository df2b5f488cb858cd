/*
 * Fills the extra section's highlights panel from an observed highlights model, or hides the panel
 * when the model is null. Each of the three player cards (captain, highest scorer, lowest scorer)
 * takes its photo, crest, nickname, position and score from its own sub-model. Only the captain
 * card also gets a bonus icon and a separate captain score. Colors come from resource ids in each
 * sub-model and are resolved against the activity when bound.
 */
package com.selvoro.cartolafc.minelia

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.extensions.loadImage
import melvezo.MineLiaHighlightsViewModel

class MineLiaHighlightsObserver(private val activity: MineLiaActivity) : Observer<MineLiaHighlightsViewModel?> {

    override fun onChanged(highlights: MineLiaHighlightsViewModel?) {
        with(activity) {
            binding.extraSection.highlightsContainer.visibility = View.VISIBLE
            if (highlights != null) {
                binding.extraSection.highlightsContainer.visibility = View.VISIBLE
                with(highlights.captain) {
                    // The third loadImage argument is passed only for player photos and never for
                    // club crests.
                    binding.extraSection.captainPhoto.loadImage(photoUrl, photoPlaceholderResId, true)
                    binding.extraSection.captainCrest.loadImage(clubCrestUrl, clubCrestPlaceholderResId)
                    binding.extraSection.captainNickName.text = nickName
                    binding.extraSection.captainPosition.text = positionName
                    binding.extraSection.captainPoints.text = score
                    binding.extraSection.captainBonusIcon.setImageResource(captainBonusDrawableResId)
                    binding.extraSection.captainScore.text = captainScore
                    // captainScoreColorResId is a color resource id, turned into a color int
                    // through ContextCompat so the lookup works across API levels.
                    binding.extraSection.captainScore.setTextColor(ContextCompat.getColor(activity, captainScoreColorResId))
                }
                with(highlights.highestScorer) {
                    binding.extraSection.highestPhoto.loadImage(photoUrl, photoPlaceholderResId, true)
                    binding.extraSection.highestCrest.loadImage(clubCrestUrl, clubCrestPlaceholderResId)
                    binding.extraSection.highestNickName.text = nickName
                    binding.extraSection.highestPosition.text = positionName
                    binding.extraSection.highestScore.text = score
                    // The highest and lowest score texts are colored from each sub-model's own
                    // captainScoreColorResId, the same field the captain card uses.
                    binding.extraSection.highestScore.setTextColor(ContextCompat.getColor(activity, captainScoreColorResId))
                }
                with(highlights.lowestScorer) {
                    binding.extraSection.lowestPhoto.loadImage(photoUrl, photoPlaceholderResId, true)
                    binding.extraSection.lowestCrest.loadImage(clubCrestUrl, clubCrestPlaceholderResId)
                    binding.extraSection.lowestNickName.text = nickName
                    binding.extraSection.lowestPosition.text = positionName
                    binding.extraSection.lowestScore.text = score
                    binding.extraSection.lowestScore.setTextColor(ContextCompat.getColor(activity, captainScoreColorResId))
                }
            } else {
                binding.extraSection.highlightsContainer.visibility = View.GONE
            }
        }
    }
}
