/*
 * Builds the athlete detail card by inflating a layout into itself and looking up every child view
 * by id during construction. The views it writes to are kept in a binding, and bind copies a
 * MelviVoViewModel into them. Construction must finish before bind is called. Each bind call
 * overwrites text, colours, icons, visibility and the favorite click listener, so one instance can
 * be rebound with another model without stale values. The minimum-to-value locker icon and value
 * text are shown one at a time, switched by the nested model's showLocker flag.
 */
package com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import melvivo.ActionListener
import app.layout.bindings.MelviVoBinding
import com.selvoro.cartolafc.challenge.ui.ActionClickListener
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineupview.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
 * code use, and defStyleAttr falls back to DEFAULT_STYLE.
 */
class MelviVoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned exactly once in init and holds only the views that bind writes to; reading it
     * before init completes is impossible because it is a non-null val.
     */
    private val binding: MelviVoBinding

    init {
        // With this as the root, the inflated children are attached directly to this layout, which
        // is why the lookups below can search this view for them.
        LayoutInflater.from(context).inflate(R.layout.melvi_vo, this)

        // Every view of the layout must be present; the first missing one is reported by its resource name.
        fun requireView(id: Int): View =
            ViewBindings.findChildViewById<View>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val clubNameView = requireView(R.id.melvi_vo_club_name) as TextView
        val lastScoreView = requireView(R.id.melvi_vo_last_score) as TextView
        val photoView = requireView(R.id.melvi_vo_photo) as ImageView
        val positionView = requireView(R.id.melvi_vo_position) as TextView
        // These results are thrown away, so the lookup only enforces that the view exists and has
        // this type; a missing id throws NullPointerException and a wrong type throws
        // ClassCastException, both during construction.
        requireView(R.id.melvi_vo_last_score_box) as ConstraintLayout
        requireView(R.id.melvi_vo_last_score_label) as TextView
        val averageScoreView = requireView(R.id.melvi_vo_average_score) as TextView
        val favoriteView = requireView(R.id.melvi_vo_favorite) as ImageView
        val captainView = requireView(R.id.melvi_vo_captain) as ImageView
        val clubCrestView = requireView(R.id.melvi_vo_club_crest) as ImageView
        // The separators are kept as plain View with no cast, so any view type at these ids is
        // accepted.
        val separatorView1 = requireView(R.id.melvi_vo_separator_one)
        val separatorView2 = requireView(R.id.melvi_vo_separator_two)
        val separatorView3 = requireView(R.id.melvi_vo_separator_three)
        requireView(R.id.melvi_vo_average_box) as ConstraintLayout
        requireView(R.id.melvi_vo_average_label) as TextView
        val minimumToValueContainerView = requireView(R.id.melvi_vo_minimum_to_value_locker) as ImageView
        requireView(R.id.melvi_vo_minimum_to_value_box) as ConstraintLayout
        requireView(R.id.melvi_vo_minimum_to_value_label) as TextView
        val minimumToValueTextView = requireView(R.id.melvi_vo_minimum_to_value) as TextView
        val nameView = requireView(R.id.downgrade_league_title) as TextView
        requireView(R.id.melvi_vo_next_match_label) as TextView
        val nextMatchView = requireView(R.id.melvi_vo_next_match) as TextView
        requireView(R.id.melvi_vo_price_box) as ConstraintLayout
        requireView(R.id.melvi_vo_price_label) as TextView
        val priceVariationView = requireView(R.id.melvi_vo_price_variation) as TextView
        val priceView = requireView(R.id.melvi_vo_price) as TextView
        requireView(R.id.melvi_vo_status_label) as TextView
        val statusView = requireView(R.id.melvi_vo_status) as TextView

        // The arguments are positional, so their order must follow the parameter order of the
        // MelviVoBinding constructor, and swapping two views of the same type would compile but
        // bind the wrong data.
        binding = MelviVoBinding(
            this,
            clubNameView,
            lastScoreView,
            photoView,
            positionView,
            averageScoreView,
            favoriteView,
            captainView,
            clubCrestView,
            separatorView1,
            separatorView2,
            separatorView3,
            minimumToValueContainerView,
            minimumToValueTextView,
            nameView,
            nextMatchView,
            priceVariationView,
            priceView,
            statusView
        )
    }

    /**
     * Writes every bound view on each call, so no value from a previous model survives; listener
     * may be null and is only handed on to the favorite click handler.
     */
    fun bind(viewModel: MelviVoViewModel, listener: ActionListener?) {
        binding.statusView.text = viewModel.status
        // statusColorResId is a colour resource id, not a colour value, so it is resolved through
        // the view's own context; an id that does not resolve makes getColor throw.
        binding.statusView.setTextColor(ContextCompat.getColor(binding.statusView.context, viewModel.statusColorResId))
        binding.nextMatchView.text = viewModel.nextMatch
        // GONE rather than INVISIBLE, so a hidden captain flag also gives up its space in the
        // constraint layout.
        binding.captainView.visibility = if (viewModel.showCaptainFlag) {
            VISIBLE
        } else {
            GONE
        }

        binding.photoView.loadImage(
            url = viewModel.photo,
            placeholderResId = viewModel.photoPlaceholderResId,
            circleCrop = true
        )
        binding.nameView.text = viewModel.athleteName
        binding.positionView.text = viewModel.positionAbbreviation
        binding.clubNameView.text = viewModel.clubName
        binding.clubCrestView.loadImage(viewModel.clubCrest, viewModel.clubCrestPlaceholder)

        binding.priceView.text = viewModel.priceWithCurrency
        binding.lastScoreView.text = viewModel.lastScore
        binding.averageScoreView.text = viewModel.averageScore
        binding.priceVariationView.text = viewModel.priceVariation
        binding.priceVariationView.setTextColor(
            ContextCompat.getColor(binding.priceVariationView.context, viewModel.priceVariationColorResId)
        )
        // Only the right slot receives an icon; a null id becomes 0, which clears any icon left by
        // an earlier bind instead of keeping it.
        binding.priceVariationView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            viewModel.priceVariationDrawableRightResId ?: 0,
            0
        )

        // The two visibilities are complementary: showLocker true shows the locker and hides the
        // text, false does the reverse. The text and its content description are set in both
        // cases, so they stay current while hidden.
        viewModel.minimumToValueViewModel.also {
            binding.minimumToValueContainerView.visibility = if (it.showLocker) {
                VISIBLE
            } else {
                GONE
            }
            binding.minimumToValueTextView.visibility = if (it.showLocker.not()) {
                VISIBLE
            } else {
                GONE
            }
            binding.minimumToValueTextView.text = it.value.orLongDash()
            binding.minimumToValueTextView.contentDescription = it.contentDescription
        }

        viewModel.favoriteViewModel.also {
            binding.favoriteView.contentDescription = it.description
            binding.favoriteView.setImageResource(
                if (it.isFavorite) R.drawable.ic_team_favorite_filled
                else R.drawable.ic_team_favorite_empty
            )
            // A new listener is created on every bind with the current model, so a click reports
            // the model most recently bound; the constant 2 is passed through unchanged.
            binding.favoriteView.setOnClickListener(ActionClickListener(2, viewModel, listener))
        }
    }

    companion object {
        /**
         * Zero as defStyleAttr tells the view system not to apply a default style attribute.
         */
        private const val DEFAULT_STYLE = 0
    }
}
