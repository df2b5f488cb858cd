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

class MelviVoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MelviVoBinding

    init {
        // Inflates with this as the parent and attaches the children to it; the lookups below find
        // nothing until this has run.
        LayoutInflater.from(context).inflate(2131558695, this)

        // Every view of the layout must be present; the first missing one is reported by its resource name.
        fun requireView(id: Int): View =
            ViewBindings.findChildViewById<View>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val clubNameView = requireView(2131362172) as TextView
        val lastScoreView = requireView(2131362188) as TextView
        val photoView = requireView(2131362203) as ImageView
        val positionView = requireView(2131362206) as TextView
        // The cast is kept only to check the view's type. A view of another type fails here with
        // ClassCastException instead of later.
        requireView(2131362251) as ConstraintLayout
        requireView(2131362252) as TextView
        val averageScoreView = requireView(2131362254) as TextView
        val favoriteView = requireView(2131362304) as ImageView
        val captainView = requireView(2131362361) as ImageView
        val clubCrestView = requireView(2131362466) as ImageView
        val separatorView1 = requireView(2131362897)
        val separatorView2 = requireView(2131362898)
        val separatorView3 = requireView(2131362899)
        requireView(2131363407) as ConstraintLayout
        requireView(2131363408) as TextView
        val minimumToValueContainerView = requireView(2131363568) as ImageView
        requireView(2131363572) as ConstraintLayout
        requireView(2131363576) as TextView
        val minimumToValueTextView = requireView(2131363582) as TextView
        val nameView = requireView(2131363641) as TextView
        requireView(2131363682) as TextView
        val nextMatchView = requireView(2131363683) as TextView
        requireView(2131363875) as ConstraintLayout
        requireView(2131363876) as TextView
        val priceVariationView = requireView(2131363877) as TextView
        val priceView = requireView(2131363878) as TextView
        requireView(2131364252) as TextView
        val statusView = requireView(2131364253) as TextView

        // Arguments are positional, so their order must follow the binding's constructor
        // parameters. Swapping two TextViews of the same type would still compile.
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
     * Every bound view, including the click listener, is reassigned on each call, so a reused
     * layout keeps nothing from an earlier model.
     */
    fun bind(viewModel: MelviVoViewModel, listener: ActionListener?) {
        binding.statusView.text = viewModel.status
        // The color resource is resolved against the view's own context, so the current theme
        // applies.
        binding.statusView.setTextColor(ContextCompat.getColor(binding.statusView.context, viewModel.statusColorResId))
        binding.nextMatchView.text = viewModel.nextMatch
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
        // A resource id of 0 means no drawable, so a null id clears any arrow left from an earlier
        // bind.
        binding.priceVariationView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            viewModel.priceVariationDrawableRightResId ?: 0,
            0
        )

        viewModel.minimumToValueViewModel.also {
            // The two visibilities are set from the same flag and its negation, so exactly one of
            // the locker icon and the value text is shown.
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
            // A null listener is passed through as is.
            binding.favoriteView.setOnClickListener(ActionClickListener(2, viewModel, listener))
        }
    }

    companion object {
        /**
         * 0 means no default style attribute is applied.
         */
        private const val DEFAULT_STYLE = 0
    }
}
