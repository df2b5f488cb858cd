/*
 * Shows a mixed lineup list of ten item model kinds in a RecyclerView. getItemViewType maps each
 * item class to a number from 0 to 9, onCreateViewHolder builds the holder for that number, and
 * onBindViewHolder checks the holder and item pair before filling the views. The mutable listener
 * properties are read at bind time and handed to the click listener objects created for each row,
 * so they must be set before rows bind to reach those rows. An item outside the ten classes, or a
 * holder and item pair that does not match, throws.
 */
package app.lineup.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout
import com.selvoro.cartolafc.coreview.view.CustomImageButton
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.card.MaterialCardView

import app.adapter.click.AthleteLineUpViewModel
import app.adapter.click.CaptainClickListener
import app.adapter.click.CaptainViewHolder
import app.adapter.click.DispatchClickListener
import app.feed.AdvertisementViewHolder
import app.background.ViewUpdateTask
import cards.DetailCardBinding
import cards.SimpleCardBinding
import app.viewholder.ImageViewHolder
import app.highlight.ClickDispatchListener
import app.highlight.ClickHandler
import minimumvalue.MinimumToValueViewHolder
import app.participation.status.ActionClickListener
import app.participation.status.MarketPlayerClickListener
import app.participation.status.MarketPositionClickListener
import app.participation.status.MarketSelectClickListener
import app.participation.status.StatsClickListener
import app.push.tasks.ScoredAthleteViewModel
import scoredathlete.ScoredAthleteListener
import scoredathlete.ScoredAthleteViewHolder
import app.substitute.ClickActionListener
import app.substitute.CymeVioClickListener
import app.substitute.ProfileItemViewHolder
import app.substitute.SubstitutePositionToAddViewModel
import app.valvotec.CallbackClickListener
import app.valvotec.HeaderValvoTecViewModel
import app.substitutes.ItemViewHolder
import app.substitutes.SubstituteEmptyPartialViewModel
import app.substitutes.SubstitutePartialsViewModel
import app.buy.ItemClickListener
import app.buy.LeagueViewHolder
import app.buy.PositionToBuy
import app.layout.bindings.ActionItemBinding
import app.layout.bindings.AthleteCardBinding
import app.layout.bindings.MelviVoBinding2
import app.layout.bindings.AthleteItemBinding
import app.layout.bindings.LabeledLayoutBinding
import app.recycler.SubstituteViewModel
import app.ui.widget.GlideImageLoader
import app.viewmodel2.MinimumToValueItemViewModel
import app.advertisement2.AdvertisementBinding
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater

/**
 * Open for subclassing, and the diff callback can be replaced by passing another ItemCallback;
 * list changes go through ListAdapter's submitList and this callback.
 */
open class LineupAdapter(
        diffUtil: DiffUtil.ItemCallback<Any> = LineupItemDiffCallback()
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Shared by the captain, position-to-buy, substitute and position-to-add rows. Each bind
     * copies the current value into the listeners it creates, so a later assignment only reaches
     * rows bound afterwards.
     */
    var loadCallback: ClickTarget? = null

    /**
     * Passed to ScoredAthleteViewHolder.bind for scored athlete rows.
     */
    var actionListener: ScoredAthleteListener? = null

    /**
     * Handed to the StatsClickListener set on each substitute partial row.
     */
    var detailListener: PartialsClickTarget? = null

    /**
     * Given to the section header title's CallbackClickListener; it may be null and is passed on
     * unchanged.
     */
    var onAddItemClick: Function0<Unit>? = null

    /**
     * Passed to MinimumToValueViewHolder.bind for minimum-to-value rows.
     */
    var onClickListener: View.OnClickListener? = null

    /**
     * These numbers are the only link to onCreateViewHolder, so a new item class needs a case in
     * all three methods. For example, a PositionToBuy item gets 3, which builds a LeagueViewHolder
     * and later binds the PositionToBuy branch. The first matching is-check wins.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AthleteLineUpViewModel -> 0
        is ScoredAthleteViewModel -> 1
        is AdvertisementViewModel -> 2
        is PositionToBuy -> 3
        is HeaderValvoTecViewModel -> 4
        is SubstitutePartialsViewModel -> 5
        is SubstituteViewModel -> 6
        is SubstitutePositionToAddViewModel -> 7
        is SubstituteEmptyPartialViewModel -> 8
        is MinimumToValueItemViewModel -> 9
        else -> throw Exception("unmapped type")
    }

    /**
     * Dispatches on the pair of holder class and item class rather than on the view type, so a
     * holder given a kind of item it was not built for falls through to the throwing else branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is CaptainViewHolder && item is AthleteLineUpViewModel -> {
                with(holder.binding) {
                    // A local copy fixes the callback for all listeners created in this bind.
                    val loadCallback = loadCallback
                    athleteView.setAthleteViewModel(item.athlete)
                    image.apply {
                        // INVISIBLE rather than GONE keeps the captain button's space in the row
                        // for athletes who cannot be captain.
                        visibility = if (item.canBeCaptain) View.VISIBLE else View.INVISIBLE
                        // The description and background both follow showCaptainEnabled and are
                        // set on every bind because recycled holders keep the previous row's
                        // values.
                        contentDescription = if (item.showCaptainEnabled) {
                            "Remover capitão"
                        } else {
                            "Tornar capitão"
                        }
                        setBackgroundResource(
                                if (item.showCaptainEnabled) R.drawable.ic_bt_captain_enabled_
                                else R.drawable.ic_bt_captain_
                        )
                        // CaptainClickListener receives the holder itself along with the captured
                        // callback and this item.
                        setOnClickListener(CaptainClickListener(holder, loadCallback, item))
                    }
                    // The menu, root and favorite views each get their own listener instance built
                    // from this item and the captured callback, with a fixed integer first
                    // argument.
                    menuButton.setOnClickListener(DispatchClickListener(0, loadCallback, item))
                    root.setOnClickListener(
                            ClickDispatchListener(1, loadCallback, item)
                    )
                    // Despite the local name, this is the item's favorite state; its description
                    // and isFavorite choose the heart label and icon.
                    val binding = item.favorite
                    footer.imageView.apply {
                        contentDescription = binding.description
                        setImageResource(
                                if (binding.isFavorite) R.drawable.ic_heart_red
                                else R.drawable.ic_heart_
                        )
                        setOnClickListener(
                                ClickHandler(1, item, loadCallback))
                    }
                }
            }

            holder is ScoredAthleteViewHolder && item is ScoredAthleteViewModel -> {
                val actionListener = actionListener
                holder.bind(item, actionListener)
            }

            holder is AdvertisementViewHolder && item is AdvertisementViewModel -> {
                // configured and pendingLoad live on the AdvertisementLayout, so they survive
                // recycling. A non-pro item bound to an already configured layout keeps the
                // existing ad view and posts nothing. A pro item rebuilds the ad view on every
                // bind.
                with(holder.layout) {
                    if (item.isPro || !configured) {
                        configured = true
                        pendingLoad = true
                        Log.d(AdvertisementLayout::class.java.simpleName, item.toString())
                        // Margins arrive as resource ids and are applied as padding after toPixels
                        // converts them.
                        setPadding(
                                item.marginStartResId.toPixels(),
                                item.marginTopResId.toPixels(),
                                item.marginEndResId.toPixels(),
                                item.marginBottomResId.toPixels()
                        )
                        // Sets the row height to zero each time the ad view is rebuilt; the task
                        // posted below receives this layout and the item afterwards.
                        layoutParams.height = 0
                        // A fresh AdManagerAdView replaces any previous child. The spread turns
                        // the size list into the vararg that setAdSizes takes.
                        adView = AdManagerAdView(context)
                        adView.setAdSizes(*item.sizes.toTypedArray())
                        adView.adUnitId = item.adUnitId
                        removeAllViews()
                        addView(adView)
                        (adView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                    }
                    // Clearing the flag before posting means later binds of the same layout post
                    // nothing until it is configured again. post places the task on the view's
                    // message queue instead of running it during bind.
                    if (pendingLoad) {
                        pendingLoad = false
                        post(ViewUpdateTask(1, this, item))
                    }
                }
            }

            holder is LeagueViewHolder && item is PositionToBuy -> {
                with(holder.binding) {
                    val callback = loadCallback
                    // The root carries the selection prompt for accessibility. The container and
                    // the button both get listeners built with the same captured callback.
                    rootView.contentDescription = item.selectionPrompt
                    title.text = item.positionName
                    container.setOnClickListener(ItemClickListener(callback, item))
                    button.setOnClickListener(
                        MarketSelectClickListener(1, callback, item)
                    )
                }
            }

            holder is app.valvotec.BindingViewHolder && item is HeaderValvoTecViewModel -> {
                with(holder.binding) {
                    val onAddItemClick = onAddItemClick
                    title.apply {
                        text = item.name
                        // onAddItemClick is read once per bind into the listener.
                        setOnClickListener(CallbackClickListener(onAddItemClick))

                        // Zero resource ids remove every compound drawable from the title.
                        if (item.hideHint) {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                }
            }

            holder is ItemViewHolder && item is SubstitutePartialsViewModel -> {
                val detailListener = detailListener
                // Substitute partial rows reuse the profile points layout: avatar and badge are
                // hidden, and the text fields take score, name, position abbreviation and club.
                holder.itemView.contentDescription = item.substituteSummary
                with(holder) {
                    container.visibility = View.VISIBLE
                    avatar.visibility = View.GONE
                    badge.visibility = View.GONE
                    score.text = item.score
                    points.text = item.name
                    rank.text = item.positionAbbreviation
                    subtitle.text = item.clubName
                    shield.visibility =
                            if (item.showSubstitutedIndicator) View.VISIBLE else View.GONE
                    // When a valuation is shown, the marker is hidden and value and arrow are made
                    // visible before didValue decides the sign.
                    if (item.shouldShowValuation) {
                        marker.visibility = View.GONE
                        val valueText = value
                        val payText = label
                        val indicator = arrow
                        valueText.visibility = View.VISIBLE
                        indicator.visibility = View.VISIBLE
                        // didValue has three states. Null hides label, value and arrow again,
                        // which overrides the VISIBLE set just above. True and false show the
                        // label with a plus or minus currency prefix.
                        when (item.didValue) {
                            null -> {
                                payText.visibility = View.GONE
                                valueText.visibility = View.GONE
                                indicator.visibility = View.GONE
                            }
                            true -> {
                                payText.text = "+C$ "
                                payText.visibility = View.VISIBLE
                                // This assignment replaces every paint flag with strike-through
                                // alone, unlike the score below, which only toggles that bit.
                                payText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            }
                            false -> {
                                payText.text = "-C$ "
                                payText.visibility = View.VISIBLE
                                payText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        }
                        valueText.apply {
                            text = item.valuationValue
                            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        }
                        indicator.setImageResource(item.valuationIndicatorResId)
                    } else {
                        label.text = "Val. (C$): "
                        marker.visibility = View.VISIBLE
                    }
                    // Both branches set the filter and alpha because holders are recycled.
                    // Saturation 0 renders a substituted athlete's photo in grayscale at half
                    // opacity, and the else branch restores the colors and full opacity.
                    if (item.showSubstitutedIndicator) {
                        val matrix = ColorMatrix().apply { setSaturation(0f) }
                        icon.apply {
                            colorFilter = ColorMatrixColorFilter(matrix)
                            alpha = 0.5f
                        }
                    } else {
                        icon.apply {
                            colorFilter = null
                            alpha = 1f
                        }
                    }
                    // Colors arrive as resource ids and are resolved against the row's context.
                    score.setTextColor(ContextCompat.getColor(
                            holder.itemView.context, item.scoreColorResId))
                    title.setTextColor(ContextCompat.getColor(
                            holder.itemView.context, item.captainScoreColorResId))
                    // or and and-inv set or clear only the strike-through bit, which is 0x10, and
                    // keep the other flags. For example, flags 0x01 become 0x11 when struck out,
                    // and clearing returns them to 0x01.
                    if (item.isTextStrikedout) {
                        score.apply {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    } else {
                        score.apply {
                            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                    // Loads the athlete picture into the icon, using a placeholder drawable
                    // resolved from the row's context; the remaining arguments are passed through
                    // as given.
                    GlideImageLoader.loadImage(
                            item.picture, ContextCompat.getDrawable(itemView.context, R.drawable.ic_athlete_photo_placeholder), icon, false, false, false, 120)

                    // A tap anywhere on the row goes to a StatsClickListener holding the captured
                    // detail listener and this item.
                    itemView.setOnClickListener(StatsClickListener(
                            1, detailListener, item)
                    )
                }
            }

            holder is app.recycler.BindingViewHolder && item is SubstituteViewModel  -> {
                with(holder.binding) {
                    // The back button and the secondary card each get a listener built from this
                    // item and the captured callback.
                    val loadCallback = loadCallback
                    backButton.setOnClickListener(MarketPlayerClickListener(
                            1, loadCallback, item))
                    secondaryCard.setOnClickListener(MarketPositionClickListener(
                            1, loadCallback, item))
                    athleteView.apply {
                        setAthleteViewModel(item.athlete)
                        // A null border id falls back to 0, which removes the background.
                        setBackgroundResource(item.borderResId ?: 0)
                    }
                    val favorite = item.favorite
                    image.apply {
                        contentDescription = favorite.description
                        setImageResource(
                                if (favorite.isFavorite) R.drawable.ic_heart_red
                                else R.drawable.ic_heart_
                        )
                        setOnClickListener(ActionClickListener(
                                1, item, loadCallback))
                    }
                }
            }

            holder is ProfileItemViewHolder && item is SubstitutePositionToAddViewModel -> {
                with(holder.binding) {
                    val loadCallback = loadCallback
                    rootView.contentDescription = item.description
                    title.text = item.positionName
                    button.setImageResource(item.addIconResId)
                    // enabled chooses between two listener classes for both the container and the
                    // button, so that one flag sets the tap behaviour of the whole row.
                    container.setOnClickListener(if (item.enabled) ClickActionListener(
                            0, loadCallback, item)
                    else CymeVioClickListener(
                            0, loadCallback, item))
                    button.setOnClickListener(if (item.enabled) ClickActionListener(
                            0, loadCallback, item)
                    else CymeVioClickListener(
                            0, loadCallback, item))
                }
            }

            holder is app.substitutes.BindingViewHolder && item is SubstituteEmptyPartialViewModel -> {
                with(holder.binding) {
                    rootView.contentDescription = item.substituteMessage
                    title.text = item.positionName
                    // For empty partial rows the shared item layout's button is hidden.
                    button.visibility = View.GONE
                }
            }

            holder is MinimumToValueViewHolder && item is MinimumToValueItemViewModel -> {
                val onClickListener = onClickListener
                holder.bind(item, onClickListener)
            }

            else -> throw Exception("unmapped combination")
        }
    }

    /**
     * Each case must return the holder class that onBindViewHolder pairs with that type's item
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            // Builds the binding by hand. Each required child is looked up by id, and a missing
            // one throws a NullPointerException naming the resource, so a layout without that id
            // fails when the holder is created rather than when it is bound.
            val constraint = ViewInflater.inflate2(parent, R.layout.item_lineup_athlete, parent, false)
            val layoutLineupAthlete = ViewBindings.findChildViewById<AthleteLayout>(constraint, R.id.layout_market_player) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.layout_market_player))
            val captain = ViewBindings.findChildViewById<ImageView>(constraint, R.id.lineup_athlete_captain) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.lineup_athlete_captain))
            val buttonMenu = ViewBindings.findChildViewById<CustomImageButton>(constraint, R.id.lineup_athlete_menu) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.lineup_athlete_menu))
            val favorite = ViewBindings.findChildViewById<View>(constraint, R.id.lineup_athlete_favorite) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.lineup_athlete_favorite))
            val favoriteBinding = ImageViewHolder(favorite as ImageView)
            // The root is cast to MaterialCardView, so the layout's root must be that class or the
            // cast throws.
            val viewBinding = AthleteCardBinding(constraint as MaterialCardView, layoutLineupAthlete, captain, buttonMenu, favoriteBinding)
            CaptainViewHolder(viewBinding)
        }

        1 -> {
            val viewBinding = DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent)
            ScoredAthleteViewHolder(viewBinding)
        }

        2 -> {
            val viewBinding = AdvertisementBinding.inflate(LayoutInflater.from(parent.context), parent)
            // Only the binding's root view is passed to AdvertisementViewHolder.
            AdvertisementViewHolder(viewBinding.root)
        }

        3 -> {
            // Types 3 and 8 inflate the same binding class but wrap it in different holders, and
            // the holder class keeps their bind branches apart.
            val viewBinding = AthleteItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            LeagueViewHolder(viewBinding)
        }

        4 -> {
            val constraint = ViewInflater.inflate2(parent, R.layout.item_lineup_section_header, parent, false)
            val text = ViewBindings.findChildViewById<TextView>(constraint, R.id.text_label) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.text_label))
            val viewBinding = LabeledLayoutBinding(constraint as ConstraintLayout, text)
            app.valvotec.BindingViewHolder(viewBinding)
        }

        5 -> {
            val view = ViewInflater.inflate2(parent, R.layout.item_profile_player_points_riu_20_21, parent, false)
            ItemViewHolder(view)
        }

        6 -> {
            val constraint = ViewInflater.inflate2(parent, R.layout.item_lineup_substitute, parent, false)
            val layoutMarketPlayer = ViewBindings.findChildViewById<AthleteLayout>(constraint, R.id.layout_market_player) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.layout_market_player))
            // secondary_card is only checked for presence; the binding receives the root card.
            if (ViewBindings.findChildViewById<ConstraintLayout>(constraint, R.id.secondary_card) == null) {
                throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.secondary_card))
            }
            val buttonGreenAlert = ViewBindings.findChildViewById<CustomImageButton>(constraint, R.id.button_green_alert) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.button_green_alert))
            val primaryCard = constraint as MaterialCardView
            val image = ViewBindings.findChildViewById<ImageView>(constraint, R.id.image_gray) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.image_gray))
            val viewBinding = MelviVoBinding2(primaryCard, layoutMarketPlayer, buttonGreenAlert, primaryCard, image)
            app.recycler.BindingViewHolder(viewBinding)
        }

        7 -> {
            val constraint = ViewInflater.inflate2(parent, R.layout.item_substitute_position_to_add, parent, false)
            // image_add is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<ImageView>(constraint, R.id.image_add) == null) {
                throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.image_add))
            }
            val button = ViewBindings.findChildViewById<CustomImageButton>(constraint, R.id.button) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.button))
            val title = ViewBindings.findChildViewById<TextView>(constraint, R.id.title) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.title))
            val container = ViewBindings.findChildViewById<ConstraintLayout>(constraint, R.id.container) ?: throw NullPointerException("Missing required view with ID: " + constraint.resources.getResourceName(R.id.container))
            val card = constraint as MaterialCardView
            val viewBinding = ActionItemBinding(card, button, title, container)
            ProfileItemViewHolder(viewBinding)
        }

        8 -> {
            val viewBinding = AthleteItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            app.substitutes.BindingViewHolder(viewBinding)
        }

        // Minimum-to-value rows use the simple card binding, and the holder's own bind fills it.
        9 -> {
            val viewBinding = SimpleCardBinding.inflate(LayoutInflater.from(parent.context), parent)
            MinimumToValueViewHolder(viewBinding)
        }

        else -> throw Exception("unmapped type")
    }

}
