/*
 * Renders one league search result as a list row. Binding a LeagueSearch sets the league name, the
 * type label, the description line, the background image, and either the action button or the
 * invitation buttons. The button state comes from the item's state code and invite status,
 * combined with the shared MarketState instance and the roundRobinIsOnLimit flag, which the caller
 * must set before bind for round robin rows. One click listener is attached to the row and to its
 * three buttons, and cleanUp clears the loaded image.
 */
package br.com.ralratro.cartolafc.league.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import br.com.ralratro.cartolafc.MarketState
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton
import br.com.ralratro.cartolafc.model.entities.LeagueSearch
import compat.ContextColors
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import app.ui.widget.GlideImageLoader
import recycler.BaseItemView
import drawable.ContextDrawableHelper
import app.text3.TextUtils2 as TextFormatter

class LeagueItemViewHolder(context: Context) : BaseItemView<LeagueSearch>(context) {
    /**
     * Read only in bind, and only for round robin items; when true it disables the join and follow
     * buttons. It defaults to false, so if it is never set those buttons stay enabled unless the
     * market status is 6.
     */
    var roundRobinIsOnLimit: Boolean = false

    /**
     * Each view lookup is lazy, so findViewById runs on first access, which comes after init has
     * inflated the layout into this view.
     */
    private val textViewLeagueName: AppCompatTextView by lazy {
        findViewById(R.id.item_list_league_search_text_name)
    }

    private val textViewLeagueType: AppCompatTextView by lazy {
        findViewById(R.id.item_list_league_search_text_type)
    }

    private val textViewLeagueInfo: AppCompatTextView by lazy {
        findViewById(R.id.item_list_league_search_text_info)
    }

    private val imageViewStreamer: AppCompatImageView by lazy {
        findViewById(R.id.item_list_league_search_image_bg)
    }

    private val buttonAction: CustomButton by lazy {
        findViewById(R.id.item_list_league_search_button_action)
    }

    private val buttonAccept: CustomImageButton by lazy {
        findViewById(R.id.item_list_league_search_button_accept)
    }

    private val buttonDecline: CustomImageButton by lazy {
        findViewById(R.id.item_list_league_search_button_decline)
    }

    private val groupInvitation: Group by lazy {
        findViewById(R.id.item_list_league_search_group_invitation)
    }

    private val viewRoot: View by lazy {
        findViewById(R.id.item_list_league_search_layout)
    }

    private val withoutCaptainFlag: ViewGroup by lazy {
        findViewById(R.id.item_league_search_without_captain_flag)
    }

    /**
     * Drawables and colors are resolved once per row on first use and reused across binds; the
     * helper may return null drawables.
     */
    private val drawableStreamer: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.ic_streamer_league)
    }

    private val drawableCup: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.ic_cup_league)
    }

    private val drawableShapeRippleOrange: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.shape_ripple_orange)
    }

    private val drawableShapeRippleGreen: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.shape_ripple_green)
    }

    private val drawableShapeOutLineGreen: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.shape_outline_green)
    }

    private val drawableShapeRippleGray: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.shape_ripple_gray)
    }

    private val drawableShapeOutLineGray: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.shape_outline_gray)
    }

    private val colorAlgaeGreen: Int by lazy {
        ContextColors.getColor(context, R.color.algae_green)
    }

    private val colorWhite: Int by lazy {
        ContextColors.getColor(context, android.R.color.white)
    }

    private val colorSteel: Int by lazy {
        ContextColors.getColor(context, R.color.steel)
    }

    // Shared instance, created on first use
    private val elravex: MarketState by lazy {
        // The !! below holds because this branch assigns instance whenever it is null, so every
        // row reads the same object.
        if (MarketState.instance == null) {
            MarketState.instance = MarketState()
        }
        MarketState.instance!!
    }

    init {
        inflate(context, R.layout.item_list_league_search, this)
    }

    private fun setDescription(search: LeagueSearch) {
        // Team count text is no_teams for zero; otherwise it is the teams plural for that
        // quantity, e.g. 3 selects the plural form for 3 with the number filled in.
        var description = when (search.teamsQuantity) {
            0 -> context.getString(R.string.no_teams)
            else -> {
                context.resources.getQuantityString(
                    R.plurals.teams,
                    search.teamsQuantity,
                    search.teamsQuantity
                )
            }
        }

        // For non-sponsored leagues the team count text is discarded and replaced by the privacy
        // text, so the count only appears on sponsored rows.
        if (search.isSponsored.not()) {
            description = TextFormatter.nameOrDefault(context, search.privacy)
        }

        // The flag view is set to visible or gone on every bind, so a reused row does not keep the
        // previous item's flag; the separator is appended only when the flag shows.
        if (search.isWithoutCaptain) {
            withoutCaptainFlag.visibility = VISIBLE
            description += " |"
        } else {
            withoutCaptainFlag.visibility = GONE
        }

        textViewLeagueInfo.text = description
    }

    private fun setLeagueType(search: LeagueSearch) {
        // The checks run in this order, so a league that is both sponsored and knockout is labeled
        // sponsored; a league with none of the three flags is labeled classic.
        textViewLeagueType.text = context.getString(
            when {
                search.isSponsored -> R.string.league_type_sponsored
                search.isRoundRobin -> R.string.league_type_round_robin
                search.isKnockout -> R.string.league_type_knockout
                else -> R.string.league_type_classic
            }
        )
    }

    override fun bind(position: Int, item: LeagueSearch) {
        val data = item
        // For round robin items the value comes from the external flag, and otherwise from
        // elravex; a knockout item reaches the second branch only if it is not also round robin.
        val isOnLimit: Boolean = when {
            data.isRoundRobin -> roundRobinIsOnLimit
            data.isKnockout -> elravex.canCreateLorveMex()
            else -> elravex.canCreateLordeTia()
        }
        // A null market status compares unequal to 6, so it is not treated as closed.
        val marketClosed = elravex.marketStatus?.marketStatus == 6

        // 2222: the invitation awaits an answer, so accept/decline are shown instead of the action button
        buttonAction.visibility = if (data.inviteStatus == 2222) GONE else VISIBLE
        groupInvitation.visibility = if (data.inviteStatus == 2222) VISIBLE else GONE
        // Accept and decline are enabled or disabled on every bind, even when the invitation group
        // is hidden.
        buttonAccept.isEnabled = marketClosed.not()
        buttonDecline.isEnabled = marketClosed.not()

        // Each state code sets the action button's background, label, enabled flag and text color.
        // Join (2020) and follow (3030) are enabled only when not on limit and the status isn't 6.
        // Waiting, ending and finished are always disabled, and bankrupt is always enabled. Any
        // other code leaves the button as the previous bind set it.
        when (data.state) {
            2020 -> {
                buttonAction.background = drawableShapeRippleGreen
                buttonAction.setText(R.string.label_join)
                buttonAction.isEnabled = isOnLimit.not() && marketClosed.not()
                buttonAction.setTextColor(colorWhite)
            }

            1010 -> {
                buttonAction.background = drawableShapeOutLineGreen
                buttonAction.setText(R.string.label_waiting)
                buttonAction.isEnabled = false
                buttonAction.setTextColor(colorAlgaeGreen)
            }

            3030 -> {
                buttonAction.background = drawableShapeRippleGreen
                buttonAction.setText(R.string.label_follow)
                buttonAction.isEnabled = isOnLimit.not() && marketClosed.not()
                buttonAction.setTextColor(colorWhite)
            }

            5050 -> {
                buttonAction.background = drawableShapeOutLineGray
                buttonAction.setText(R.string.label_ending)
                buttonAction.isEnabled = false
                buttonAction.setTextColor(colorSteel)
            }

            4040 -> {
                buttonAction.background = drawableShapeRippleGray
                buttonAction.setText(R.string.label_finished)
                buttonAction.isEnabled = false
                buttonAction.setTextColor(colorSteel)
            }

            6060 -> {
                buttonAction.background = drawableShapeRippleOrange
                buttonAction.setText(R.string.label_bankrupt)
                buttonAction.isEnabled = true
                buttonAction.setTextColor(colorWhite)
            }
        }

        setLeagueType(data)
        setDescription(data)
        textViewLeagueName.text = TextFormatter.nameOrDefault(context, data.name)
        // Loads the item's image into the background view, passing the cup drawable for knockout
        // or round robin leagues and the streamer drawable otherwise.
        GlideImageLoader.loadImage(
            data.image,
            when {
                data.isKnockout || data.isRoundRobin -> drawableCup
                else -> drawableStreamer
            },
            imageViewStreamer
        )
    }

    /**
     * The same listener goes to the row and all three buttons, so it must tell them apart by the
     * clicked view it receives.
     */
    override fun setClickListener(listener: View.OnClickListener?) {
        viewRoot.setOnClickListener(listener)
        buttonAction.setOnClickListener(listener)
        buttonAccept.setOnClickListener(listener)
        buttonDecline.setOnClickListener(listener)
    }

    override fun cleanUp() {
        // Clears the image that bind loaded into the background view.
        GlideImageLoader.clearImage(imageViewStreamer)
    }
}
