/*
 * Inflates a match card, looks up its child views into a MatchResultBinding, and fills them from a
 * MatchViewModel. bindMatch is the entry point: it sets the live alert, title, both clubs,
 * description and validity flag in turn. The two club setters share bindClub and differ only in
 * which four views they hand it. Each optional value either shows its view with the value or sets
 * it GONE, so binding again hides any view whose value has become null.
 */
package com.selvoro.cartolafc.matches.matches.view.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import view.binding.MatchResultBinding
import com.selvoro.cartolafc.matches.R
import com.selvoro.cartolafc.matches.matches.view.match.result.ResultsLayout
import drawable.ContextDrawableHelper
import app.ui.widget.GlideImageLoader

class MatchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: MatchResultBinding
    /**
     * Created on first use and reused for every crest load on this card.
     */
    private val shieldPlaceholder by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.shield_placeholder_small_default)
    }

    init {
        // Inflating with this as root attaches the children directly to this layout, which is why
        // the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.layout_match_result, this)

        // Looks up a child view, failing with the id's resource name when it is missing
        fun <T : View> requireChild(id: Int): T {
            // The cast is unchecked because T is erased, so a view of the wrong type fails with
            // ClassCastException where the result is assigned, not here.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(this, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        val dateText: AppCompatTextView = requireChild(R.id.date_text)
        val homeNameText: AppCompatTextView = requireChild(R.id.home_name_text)
        val homeResults: ResultsLayout = requireChild(R.id.home_results)
        val homeScoreText: AppCompatTextView = requireChild(R.id.home_score_text)
        val homeCrest: AppCompatImageView = requireChild(R.id.home_crest)
        val awayNameText: AppCompatTextView = requireChild(R.id.away_name_text)
        val awayCrest: AppCompatImageView = requireChild(R.id.away_crest)
        val awayScoreText: AppCompatTextView = requireChild(R.id.away_score_text)
        val statusText: AppCompatTextView = requireChild(R.id.status_text)
        // The separator is looked up but not kept, so construction still fails if the layout lacks
        // it.
        requireChild<AppCompatImageView>(R.id.team_separator)
        val venueText: AppCompatTextView = requireChild(R.id.venue_text)
        val awayResults: ResultsLayout = requireChild(R.id.away_results)
        val extraText: AppCompatTextView = requireChild(R.id.extra_text)
        val extraIcon: AppCompatImageView = requireChild(R.id.extra_icon)

        // Arguments are positional, so their order must match MatchResultBinding's constructor,
        // and the field names used below come from that class.
        binding = MatchResultBinding(
            this, dateText, homeNameText, homeResults, homeScoreText, homeCrest,
            awayNameText, awayCrest, awayScoreText, statusText, venueText,
            awayResults, extraText, extraIcon
        )
    }

    /**
     * A null description hides the date text instead of leaving old text visible.
     */
    private fun setDescription(description: String?) {
        description?.let {
            binding.dateText.visibility = View.VISIBLE
            binding.dateText.text = it
        } ?: run {  binding.dateText.visibility = View.GONE }
    }

    /**
     * Passes homeResults, homeNameText, homeScoreIcon and homeScoreText as the results, position,
     * crest and score slots of bindClub.
     */
    private fun setHouseClub(house: ClubViewModel) = bindClub(
        binding.homeResults, binding.homeNameText,
        binding.homeScoreIcon, binding.homeScoreText, house
    )

    /**
     * A valid match hides nameTextAway and an invalid one shows it.
     */
    private fun setIsValid(isValid: Boolean) {
        if (isValid) {
            binding.nameTextAway.visibility = View.GONE
        } else {
            binding.nameTextAway.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding clears the animation first so the blink stops, and showing loads a fresh blink on
     * each call.
     */
    private fun setLiveAlert(showLiveAlert: Boolean) {
        if (showLiveAlert.not()) {
            binding.awayScoreIcon.clearAnimation()
            binding.awayScoreIcon.visibility = View.GONE
            binding.awayScoreText.visibility = View.GONE
        } else {
            binding.awayScoreIcon.visibility = View.VISIBLE
            binding.awayScoreText.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(context, R.anim.blink)
            binding.awayScoreIcon.startAnimation(anim)
        }
    }

    private fun setTitle(title: String) {
        binding.statusText.text = title
    }

    /**
     * Passes awayResults, venueText, extraIcon and extraText as the results, position, crest and
     * score slots of bindClub.
     */
    private fun setVisitorClube(visitor: ClubViewModel) = bindClub(
        binding.awayResults, binding.venueText,
        binding.extraIcon, binding.extraText, visitor
    )

    fun bindMatch(viewModel: MatchViewModel) {
        setLiveAlert(viewModel.showLiveLabel)
        setTitle(viewModel.title)
        setHouseClub(viewModel.house)
        setVisitorClube(viewModel.visitor)
        setDescription(viewModel.description)
        setIsValid(viewModel.isValid)
    }

    /**
     * Each nullable field shows its view when present and sets it GONE when null.
     */
    fun bindClub(
        layout: ResultsLayout,
        positionText: AppCompatTextView,
        crestView: AppCompatImageView,
        scoreText: AppCompatTextView,
        club: ClubViewModel
    ) {
        club.results?.let {
            layout.visibility = View.VISIBLE
            layout.setResults(it)
        } ?: run { layout.visibility = View.GONE }

        club.position?.let {
            positionText.visibility = View.VISIBLE
            positionText.text = it
        } ?: run { positionText.visibility = View.GONE }

        // The crest loads on every bind, with the shared placeholder shown until the image
        // arrives.
        GlideImageLoader.loadImage(club.crestUrl, shieldPlaceholder, crestView)

        club.score?.let {
            // invisibleScore matters only when a score exists, and INVISIBLE keeps the score's
            // space in the layout where GONE would collapse it.
            scoreText.visibility = if (club.invisibleScore) View.INVISIBLE else View.VISIBLE
            scoreText.text = it
        } ?: run { scoreText.visibility = View.GONE }
    }
}
