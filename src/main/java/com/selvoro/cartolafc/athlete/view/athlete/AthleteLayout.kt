/*
 * Custom ConstraintLayout that builds an athlete row from a layout resource and fills it from an
 * AthleteViewModel. The first init block inflates the layout into this view, looks up each needed
 * child by ID and packs them into nested bindings. The second init block reads style attributes
 * and applies end margins through that binding, so it must run after the first. Callers then pass
 * data to setAthleteViewModel, which writes every text, image, visibility, color and flag it
 * touches on each call, so the same view can be rebound to another athlete.
 */
package com.selvoro.cartolafc.athlete.view.athlete

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.extensions.orLongDash
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors

import compat.ContextColors
import cards.AthleteLayoutBinding
import cards.CardHolderBinding
import cards.ScoreSectionBinding
import app.resources.ResourceIds
import app.athlete.viewmodel.AthleteViewModel

import kotlin.jvm.JvmOverloads

class AthleteLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, R.style.Widget_Elravex_AthleteLayout) {

    /**
     * Holds every child view reference; assigned once in the first init block and read by the
     * style block and setAthleteViewModel.
     */
    val binding: AthleteLayoutBinding

    init {
        // With a non-null root and no attach flag, inflate attaches the inflated views to this
        // layout, which is why the lookups below search from this.
        LayoutInflater.from(context).inflate(R.layout.layout_athlete, this)

        // Finds a required child view, failing with the resource name when it is missing
        fun requireView(id: Int, parent: View): View =
            ViewBindings.findChildViewById<View>(parent, id) ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

        // Each lookup throws NullPointerException with the resource name if the ID is absent, and
        // each cast throws ClassCastException if the view has a different type.
        val clubNameTextView = requireView(R.id.melvi_vo_club_name, this) as TextView
        val nicknameTextView = requireView(R.id.athlete_layout_nickname, this) as TextView
        val athleteImageView = requireView(R.id.melvi_vo_photo, this) as ImageView
        val positionAbbreviationTextView = requireView(R.id.melvi_vo_position, this) as TextView
        val statusImageView = requireView(R.id.athlete_layout_status, this) as ImageView
        requireView(R.id.athlete_layout_required, this)

        // Score Section
        val scoreSectionView = requireView(R.id.athlete_layout_score_section, this)
        requireView(R.id.athlete_score_a, scoreSectionView)
        requireView(R.id.athlete_score_b, scoreSectionView)
        val averageTextView = requireView(R.id.athlete_score_average, scoreSectionView) as TextView
        requireView(R.id.athlete_score_c, scoreSectionView)
        requireView(R.id.athlete_score_d, scoreSectionView)
        val scoreSectionTextView = requireView(R.id.melvi_vo_last_score, scoreSectionView) as TextView
        requireView(R.id.athlete_score_e, scoreSectionView)
        val athleteVisitorClubImageView = requireView(R.id.athlete_score_visitor_crest, scoreSectionView) as ImageView
        val athleteHomeClubImageView = requireView(R.id.athlete_score_home_crest, scoreSectionView) as ImageView
        requireView(R.id.athlete_score_f, scoreSectionView)
        requireView(R.id.athlete_score_g, scoreSectionView)
        val athleteLockerImageView = requireView(R.id.athlete_score_locker, scoreSectionView) as ImageView
        val minimumToValueTextView = requireView(R.id.athlete_score_minimum_to_value, scoreSectionView) as TextView
        // The section root is reused as a ConstraintLayout so its layout params can be changed
        // later; a different root type fails here.
        val scoreSectionLayout = scoreSectionView as ConstraintLayout
        requireView(R.id.athlete_score_h, scoreSectionView)
        val scoreSection = ScoreSectionBinding(
            scoreSectionLayout, averageTextView, scoreSectionTextView, athleteVisitorClubImageView,
            athleteHomeClubImageView, athleteLockerImageView, minimumToValueTextView, scoreSectionLayout
        )

        // Card Holder
        val cardView = requireView(R.id.athlete_layout_card, this)
        // The card root must be a MaterialCardView or this cast throws.
        val priceCard = cardView as MaterialCardView
        requireView(R.id.athlete_card_a, cardView)
        val clubNameCard = requireView(R.id.athlete_card_club_name, cardView) as TextView
        val athleteClubNameCard = requireView(R.id.athlete_card_athlete_club, cardView) as TextView
        requireView(R.id.athlete_card_b, cardView)
        val athleteIconImageView = requireView(R.id.athlete_card_icon, cardView) as ImageView
        val athletePriceCard = requireView(R.id.athlete_card_price, cardView) as TextView
        val cardHolder = CardHolderBinding(
            priceCard, priceCard, clubNameCard, athleteClubNameCard, athleteIconImageView, athletePriceCard
        )

        // binding is a val, so it must be assigned here, before the second init block reads it.
        binding = AthleteLayoutBinding(
            this, clubNameTextView, nicknameTextView, athleteImageView,
            positionAbbreviationTextView, statusImageView, scoreSection, cardHolder
        )
    }

    init {
        // Attributes resolve from the XML attrs first, then defStyleAttr, then the fixed style;
        // use recycles the TypedArray when the block ends.
        context.theme.obtainStyledAttributes(
            attrs, ResourceIds.ids,
            defStyleAttr, R.style.Widget_Elravex_AthleteLayout
        ).use { a ->
            val nicknameMarginEnd = a.getDimensionPixelSize(2, 0)
            // Index 2 is a position in ResourceIds.ids; an unset attribute yields 0, which removes
            // any end margin. updateLayoutParams casts to ConstraintLayout.LayoutParams and throws
            // ClassCastException if the view's parent uses another type.
            binding.nicknameTextView.updateLayoutParams<LayoutParams> {
                marginEnd = nicknameMarginEnd
            }
            // Index 1 sets the score section's end margin and index 0 sets the card's, each
            // defaulting to 0.
            val scoringSectionContainerMarginEnd = a.getDimensionPixelSize(1, 0)
            binding.athleteLayoutInclude.athleteScoreSectionLayout.updateLayoutParams<LayoutParams> {
                marginEnd = scoringSectionContainerMarginEnd
            }
            val cardMarginEnd = a.getDimensionPixelSize(0, 0)
            binding.cardHolderInclude.rootView.updateLayoutParams<LayoutParams> {
                marginEnd = cardMarginEnd
            }
        }
    }

    /**
     * Binds one athlete; the view model's resource IDs and URLs are used as given, with no check
     * here.
     */
    fun setAthleteViewModel(athlete: AthleteViewModel) {
        // Status Image
        binding.statusImageView.visibility =
            athlete.statusImageResId?.let { View.VISIBLE } ?: View.GONE
        // A null status ID becomes 0, which leaves no image, and the view is already gone in that
        // case.
        binding.statusImageView.setImageResource(athlete.statusImageResId ?: 0)

        // Nickname
        binding.nicknameTextView.text = athlete.nickName

        // Position Abbreviation
        binding.positionAbbreviationTextView.text = athlete.positionAbbreviation

        // Club Name
        binding.clubNameTextView.text = athlete.clubName

        // Athlete Picture
        binding.athleteImageView.loadImage(
            url = athlete.athletePhoto,
            placeholderResId = athlete.athletePhotoPlaceholderResId
        )

        // Score Section
        with(binding.athleteLayoutInclude) {
            // Club Crest
            athleteHomeClubImageView.loadImage(
                url = athlete.houseClubCrest,
                placeholderResId = athlete.clubCrestPlaceholderResId
            )
            // Both crests share one placeholder, so a failed or missing URL shows the same
            // fallback image on each side.
            athleteVisitorClubImageView.loadImage(
                url = athlete.visitingClubCrest,
                placeholderResId = athlete.clubCrestPlaceholderResId
            )

            // Score
            scoreSectionTextView.text = athlete.score

            // Average
            averageTextView.text = athlete.average

            // Minimum to value
            with(athlete.minimumToValueViewModel) {
                // Exactly one of the two views shows: showLocker true hides the text and shows the
                // locker, false does the reverse.
                minimumToValueTextView.isGone = showLocker
                minimumToValueTextView.text = value.orLongDash()
                athleteLockerImageView.isVisible = showLocker
            }
        }

        // Card Holder
        with(binding.cardHolderInclude) {
            // Club Name
            buttonTitle.paintFlags = (if (athlete.isLockedState) {
                // This assigns the whole flag set, not just one bit: a locked athlete gets
                // strike-through only, and any other state gets 0.
                Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                0
            })
            // Invalid athletes get a color resource, and all others get a theme attribute resolved
            // against this view's theme.
            buttonTitle.setTextColor(
                if (athlete.isInvalid) {
                    ContextColors.getColor(
                        buttonTitle.context, athlete.descriptionColorResId
                    )
                } else {
                    // MaterialColors.getColor throws IllegalArgumentException if the attribute is
                    // not in the view's theme.
                    MaterialColors.getColor(buttonTitle, athlete.colorOnBackgroundResId)
                }
            )

            // Club Nickname
            sumTitle.paintFlags = (if (athlete.isLockedState) {
                Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                0
            })
            sumTitle.setTextColor(
                if (athlete.isInvalid) {
                    ContextColors.getColor(
                        sumTitle.context, athlete.descriptionColorResId
                    )
                } else {
                    MaterialColors.getColor(sumTitle, athlete.colorOnBackgroundResId)
                }
            )
            // This view carries the price but takes the same strike-through and color rules as the
            // club name above.
            sumTitle.text = athlete.price

            // Price Variation
            value.text = athlete.priceVariance
            // The variance color always comes from a resource ID, with no branch on state.
            value.setTextColor(
                ContextColors.getColor(
                    value.context,
                    athlete.priceVarianceColorResId
                )
            )
            // A null icon ID passes null to setImageDrawable, which clears any icon left from an
            // earlier bind.
            trophy.setImageDrawable(athlete.priceVarianceIcon?.let {
                ContextColors.getDrawable(context, it)
            })
        }
        // Description
        contentDescription = athlete.athleteDescription
    }
}
