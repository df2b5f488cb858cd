/*
 * A card view for the dashboard team summary: init inflates the layout, checks that each required
 * child exists and wraps the children in a binding, and bindCard then fills them from a
 * DashboardTeamCard. Every click handler forwards to the stored TeamCardListener, which is read
 * only when a click happens, so the listener can be set before or after binding. bindCard can run
 * again on the same view, because each branch sets visibility, text and listeners explicitly
 * rather than relying on the previous state.
 */
package com.selvoro.cartolafc.dashboard.team

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import viewutils.ImageLoader
import viewutils.ViewUtils

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.google.android.material.card.MaterialCardView

import databinding.DashboardTeamCardBinding

import teamcard.DashboardTeamCard
import teamcard.TeamCardListener

import athletelist.AthleteAdapter

class DashboardTeamCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, 2132083184) {

    /**
     * Assigned once in init and used by every bind; it holds the inflated children so that they
     * are not looked up again on each bind.
     */
    private val binding: DashboardTeamCardBinding

    /**
     * Each click lambda reads this field at click time, so if it is null a click does nothing, and
     * a replacement takes effect without rebinding.
     */
    internal var clickListener: TeamCardListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching it to the root, then added explicitly by the
        // next line.
        val view: View = inflater.inflate(2131558707, this, false)
        addView(view)

        // Every child of the layout is required; a missing one fails with its resource name
        fun requireChild(id: Int): View =
            Q0.b_2.a(id, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val actionButton = requireChild(2131361854) as DefaultGreenButton
        val athletesRecycler = requireChild(2131362150) as RecyclerView
        val roundText = requireChild(2131362244) as TextView
        val avatar = requireChild(2131362557) as ImageView
        val divider = requireChild(2131362941)
        val titleText = requireChild(2131363185) as TextView
        val lineupIcon = requireChild(2131363186) as TextView
        val descriptionText = requireChild(2131363189) as TextView
        val clickableArea = requireChild(2131363292) as LinearLayout
        // These lookups only check that the views are present; their results are not kept in the
        // binding.
        requireChild(2131363294) as LinearLayout
        requireChild(2131363295) as LinearLayout
        requireChild(2131363299) as Barrier
        val colorIndicator = requireChild(2131363470) as ImageView
        val pictureImage = requireChild(2131363853) as ImageView
        val boosterIcon = requireChild(2131363955) as ImageView
        val cardClick = requireChild(2131363965) as ConstraintLayout
        val badge = requireChild(2131364004) as ImageView
        val levelText = requireChild(2131364006) as TextView
        val roundLabel = requireChild(2131364040) as TextView
        val labelText = requireChild(2131364191) as TextView
        val teamNameText = requireChild(2131364194) as TextView
        requireChild(2131364205) as TextView
        requireChild(2131364321) as ConstraintLayout
        val nameText = requireChild(2131364407) as TextView
        val statusText = requireChild(2131364409) as TextView
        val infoText = requireChild(2131364439) as TextView
        val footerText = requireChild(2131364440) as TextView

        // The root of the inflated layout must be a ConstraintLayout, otherwise this cast throws.
        this.binding = DashboardTeamCardBinding(
            view as ConstraintLayout,
            actionButton,
            athletesRecycler,
            roundText,
            avatar,
            divider,
            titleText,
            lineupIcon,
            descriptionText,
            clickableArea,
            colorIndicator,
            pictureImage,
            boosterIcon,
            cardClick,
            badge,
            levelText,
            roundLabel,
            labelText,
            teamNameText,
            nameText,
            statusText,
            infoText,
            footerText
        )
    }

    /**
     * A null list hides the recycler and drops its adapter, so a rebound card does not keep the
     * previous athletes. An empty but non-null list still shows the recycler with a fresh adapter.
     */
    private fun setAthleteList(card: DashboardTeamCard) {
        val list = card.athletes
        binding.athletesRecycler.apply {
            if (list != null) {
                visibility = View.VISIBLE
                adapter = AthleteAdapter(list)
            } else {
                visibility = View.GONE
                adapter = null
            }
        }
    }

    private fun setButtonAction(card: DashboardTeamCard) {
        // The when covers all three ButtonAction values, and each branch replaces the button's
        // earlier listener, so rebinding switches the action.
        when (card.buttonAction) {
            ButtonAction.NOT_CONFIRMED_LINEUP ->
                binding.actionButton.setOnClickListener {
                    clickListener?.onNotConfirmedLineupClick()
                }

            ButtonAction.LINEUP ->
                binding.actionButton.setOnClickListener {
                    clickListener?.onLineupClick()
                }

            ButtonAction.MATCHES ->
                binding.actionButton.setOnClickListener {
                    clickListener?.onMatchesClick()
                }
        }
    }

    @Suppress("LongMethod")
    fun bindCard(card: DashboardTeamCard) {
        binding.apply {
            ImageLoader.load(image = avatar, url = card.avatarUrl, placeholder = 2131232592)

            val badgeColor = card.badgeColor
            if (badgeColor != null) {
                colorIndicator.apply {
                    visibility = VISIBLE
                    // The color string must be parseable by Color.parseColor, for example
                    // "#1E90FF"; otherwise this throws IllegalArgumentException.
                    setColorFilter(Color.parseColor(badgeColor))
                }
            } else {
                // INVISIBLE keeps the indicator's space in the layout, whereas GONE would shift
                // the neighbouring views.
                colorIndicator.visibility = INVISIBLE
            }

            val badgeIcon = card.badgeRes
            // The transparent fallback clears any badge image left from an earlier bind, and the
            // view is also hidden below.
            val badgeResId = badgeIcon ?: android.R.color.transparent
            badge.setImageResource(badgeResId)
            badge.visibility = if (badgeIcon != null) VISIBLE else INVISIBLE

            nameText.text = card.name

            val level = card.level
            // For example, a level of 3 gives "Nível 3". A null level leaves the text null and
            // hides the view.
            levelText.text = level?.let { "Nível $level" }
            levelText.visibility = if (level != null) VISIBLE else GONE
            // The spoken description is built from levelDescription, not from level, so the two
            // can differ.
            levelText.contentDescription = card.levelDescription?.let { "Nível $it" }

            ImageLoader.load(
                image = pictureImage,
                url = card.pictureUrl,
                placeholder = 2131232540,
                colorFilter = true
            )
            boosterIcon.visibility = if (card.showBooster) VISIBLE else GONE

            titleText.text = resources.getText(card.titleRes)
            descriptionText.text = card.description

            val hasLineup = card.hasLineup
            lineupIcon.visibility = if (hasLineup) VISIBLE else GONE

            if (hasLineup) {
                clickableArea.setOnClickListener {
                    clickListener?.onLiveAreaClick()
                }
            } else {
                // Removes the listener left by an earlier bind of a card that had a lineup.
                clickableArea.setOnClickListener(null)
            }

            ViewUtils.setEnabledState(clickableArea, hasLineup)

            labelText.text = resources.getText(card.lineupRes)
            teamNameText.text = card.teamName
            teamNameText.setTextColor(
                ContextCompat.getColor(teamNameText.context, card.teamNameColor)
            )
            infoText.text = resources.getText(card.matchesRes)
            footerText.text = card.footer

            // Without a round text resource the round number is shown instead
            val roundTextRes = card.roundTextRes
            // For example, with no resource and a round of 5, roundLabel shows "Rodada 5" and
            // roundText is removed. With a resource, roundLabel stays INVISIBLE so that it keeps
            // its space.
            if (roundTextRes == null) {
                roundLabel.text = "Rodada ${card.round}"
                roundLabel.visibility = VISIBLE
                roundText.visibility = GONE
            } else {
                roundLabel.visibility = INVISIBLE
                roundText.apply {
                    visibility = VISIBLE
                    text = resources.getText(roundTextRes)
                }
            }

            statusText.text = resources.getText(card.statusRes)

            val actionText = card.actionTextRes
            val actionIcon = card.actionIconRes
            actionButton.apply {
                setText(actionText)
                val backgroundDrawable: Drawable? =
                    ContextCompat.getDrawable(context, actionIcon)
                background = backgroundDrawable
            }

            setAthleteList(card)

            // The whole-card listener is set again on every bind; it is separate from the
            // listeners for the action button and the live area.
            cardClick.setOnClickListener {
                clickListener?.onCardClick()
            }

            setButtonAction(card)
        }
    }

    /**
     * This overloads View.setOnClickListener with a TeamCardListener parameter. It only stores the
     * listener and attaches nothing to a view; the lambdas set up by bindCard read it later.
     */
    fun setOnClickListener(listener: TeamCardListener) {
        this.clickListener = listener
    }
}
