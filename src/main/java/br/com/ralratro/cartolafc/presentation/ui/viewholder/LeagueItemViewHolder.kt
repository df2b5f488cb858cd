/*
 * Fills one row of a league list from a LeagueItemVO, switching between a single action button and
 * an accept/decline pair for invitations. The init block inflates the row layout, and the bindView
 * and lazy fields resolve views, drawables and colors when they are first accessed. bind reads a
 * limit flag and the market status from the Elravex instance to decide which buttons are enabled,
 * styles the action button from the state code, and fills the type label, description, name and
 * image. click attaches one listener to the root and all three buttons, so the listener must tell
 * them apart by view; cleanUp cancels any pending image download for the row.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.common.TextUtils
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.coreview.view.button.CustomButton

/**
 * The holder is itself the row view: the layout is inflated into this instance, so the bound views
 * are its own children.
 */
class LeagueItemViewHolder(context: Context) : BaseViewHolder<LeagueItemVO>(context) {

    /**
     * These bindView lookups only work after init has inflated the layout into this view; reading
     * them earlier would find no children.
     */
    private val textViewLeagueName: AppCompatTextView by bindView(R.id.view_holder_league_item_text_view_league_name)
    private val textViewLeagueType: AppCompatTextView by bindView(R.id.view_holder_league_item_text_view_league_type)
    private val textViewLeagueInfo: AppCompatTextView by bindView(R.id.view_holder_league_item_text_view_league_info)
    private val imageViewStreamer: AppCompatImageView by bindView(R.id.view_holder_league_item_image_view_streamer)
    private val imageViewHighlightCorner: AppCompatImageView by bindView(R.id.view_holder_league_item_image_view_highlight_corner)
    private val buttonAction: CustomButton by bindView(R.id.view_holder_league_item_button_action)
    private val buttonAccept: CustomImageButton by bindView(R.id.view_holder_league_item_button_accept)
    private val buttonDecline: CustomImageButton by bindView(R.id.view_holder_league_item_button_decline)
    private val groupInvitation: Group by bindView(R.id.view_holder_league_item_group)
    private val viewRoot: View by bindView(R.id.view_holder_league_item_content_root)
    private val withoutCaptainFlag: ViewGroup by bindView(R.id.withoutCaptainFlag)
    /**
     * Loaded lazily per holder on first use; AppCompatResources.getDrawable may return null, and a
     * null background leaves the button with no background.
     */
    private val drawableStreamer: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.vector_streamer) }
    private val drawableCup: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.vector_cup) }
    private val drawableShapeRippleOrange: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ripple_orange) }
    private val drawableShapeRippleGreen: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ripple_green) }
    private val drawableShapeOutLineGreen: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ripple_outline_green) }
    private val drawableShapeRippleGray: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ripple_gray) }
    private val drawableShapeOutLineGray: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ripple_outline_gray) }
    /**
     * Resolved colors are cached per holder, so the context's resources are read at most once per
     * color.
     */
    private val colorAlgaeGreen: Int by lazy { ContextCompat.getColor(context, R.color.green_01_100) }
    private val colorWhite: Int by lazy { ContextCompat.getColor(context, android.R.color.white) }
    private val colorSteel: Int by lazy { ContextCompat.getColor(context, R.color.gray_02_100) }
    /**
     * Obtained lazily through Elravex_.getInstance_, so the lookup only happens on the first bind.
     */
    private val elravex: Elravex by lazy {
        Elravex_.getInstance_(context)
    }

    init {
        inflate(context, R.layout.view_holder_league_item, this)
    }

    override fun bind(data: LeagueItemVO, position: Int) {
        // Knockout and non-knockout leagues are checked against separate limits; the result only
        // matters for states 2020 and 3030 below.
        val limit = if (data.isKnockout) {
            elravex.checkIfLorveMexIsOnLimit()
        } else {
            elravex.checkIfLordeTiaIsOnLimit()
        }

        // Market status 6 blocks joining and answering invitations
        val marketStatus = elravex.getMarketStatusVO()?.marketStatus
        // A null market status, when no status VO is available, counts as open, so the buttons
        // stay enabled.
        val marketClosed = marketStatus != null && marketStatus == 6

        // Invite status 2222 shows accept/decline instead of the action button
        buttonAction.visibility = if (data.inviteStatus == 2222) {
            View.GONE
        } else {
            View.VISIBLE
        }

        groupInvitation.visibility = if (data.inviteStatus == 2222) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Accept and decline only depend on the market, never on the limit, unlike the participate
        // and request states.
        buttonAccept.isEnabled = !marketClosed
        buttonDecline.isEnabled = !marketClosed

        // The action button's look follows the league state code
        when (data.state) {
            1010 -> {
                buttonAction.background = drawableShapeOutLineGreen
                buttonAction.setText(R.string.view_item_league_button_participating)
                buttonAction.isEnabled = false
                buttonAction.setTextColor(colorAlgaeGreen)
            }
            2020 -> {
                buttonAction.background = drawableShapeRippleGreen
                buttonAction.setText(R.string.view_item_league_button_participate)
                // Example: a classic league in state 2020 with its limit reached has limit true,
                // so the button is disabled even while the market is open.
                buttonAction.isEnabled = !limit && !marketClosed
                buttonAction.setTextColor(colorWhite)
            }
            3030 -> {
                buttonAction.background = drawableShapeRippleGreen
                buttonAction.setText(R.string.view_item_league_button_request)
                buttonAction.isEnabled = !limit && !marketClosed
                buttonAction.setTextColor(colorWhite)
            }
            4040 -> {
                buttonAction.background = drawableShapeRippleGray
                buttonAction.setText(R.string.view_item_league_button_pending)
                buttonAction.isEnabled = false
                buttonAction.setTextColor(colorSteel)
            }
            5050 -> {
                buttonAction.background = drawableShapeOutLineGray
                buttonAction.setText(R.string.view_item_league_button_only_guests)
                buttonAction.isEnabled = false
                buttonAction.setTextColor(colorSteel)
            }
            6060 -> {
                buttonAction.background = drawableShapeRippleOrange
                buttonAction.setText(R.string.view_item_league_button_highlights)
                // The highlights state stays clickable whatever the limit or market status.
                buttonAction.isEnabled = true
                buttonAction.setTextColor(colorWhite)
            }
        }

        // The orange corner marker only appears for the same state that gets the orange highlights
        // button.
        imageViewHighlightCorner.visibility = if (data.state != 6060) {
            View.GONE
        } else {
            View.VISIBLE
        }

        setLeagueType(data)
        setDescription(data)

        textViewLeagueName.text = TextUtils.validText(context, data.name)

        // The knockout flag picks the fallback drawable, cup for knockout and streamer otherwise,
        // handed to ImageLoader along with data.image.
        ImageLoader.downloadImage(data.image, if (data.isKnockout) drawableCup else drawableStreamer,
                imageViewStreamer)
    }

    private fun setDescription(data: LeagueItemVO) {
        // The member count is always computed but only kept for sponsored leagues; for others the
        // privacy text replaces it. For example, a sponsored league with 0 teams shows the zero
        // string, and one with 3 uses the plural form.
        var description: String = TextUtils.pluralsWithZero(context, R.string.view_holder_league_total_members_zero,
                R.plurals.view_holder_league_total_members, data.teamsQuantity)
        if (!data.isSponsored) {
            description = TextUtils.validText(context, data.privacy)
        }
        val handledText = handleCaptainFlag(description, data.isWithoutCaptain)
        textViewLeagueInfo.text = handledText
    }

    /**
     * Sets the flag view's visibility as a side effect and returns the text to show; when the flag
     * is shown, " |" is appended so the text reads as separated from the flag.
     */
    private fun handleCaptainFlag(description: String?, isWithoutCaptain: Boolean): String? {
        var newDescription = description
        if (isWithoutCaptain) {
            withoutCaptainFlag.visibility = View.VISIBLE
            newDescription += " |"
        } else {
            withoutCaptainFlag.visibility = View.GONE
        }
        return newDescription
    }

    private fun setLeagueType(data: LeagueItemVO) {
        // Sponsored wins over knockout: a sponsored knockout league is labeled sponsored.
        textViewLeagueType.text = context.getString(if (data.isSponsored) {
            R.string.league_type_sponsored
        } else if (data.isKnockout) {
            R.string.league_type_knockout
        } else {
            R.string.league_type_classic
        })
    }

    override fun click(onClickListener: View.OnClickListener?) {
        viewRoot.setOnClickListener(onClickListener)
        buttonAction.setOnClickListener(onClickListener)
        buttonAccept.setOnClickListener(onClickListener)
        buttonDecline.setOnClickListener(onClickListener)
    }

    override fun cleanUp() {
        // Cancelling here keeps a slow download from a previous bind from landing in this reused
        // image view.
        ImageLoader.cancelDownload(imageViewStreamer)
    }
}
