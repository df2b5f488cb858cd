/*
 * Fills one recycled list row from a LastCreatedViewModel and routes its taps to a
 * CompetitionMarketClickListener. bind runs the private setters in a fixed order: image and texts,
 * row click, captain flag and privacy, then button state from the item's ButtonSet, and last the
 * click handlers picked by that same ButtonSet. Because a holder is reused across items, each
 * setter overwrites every view it touches. A null listener still binds everything, but taps then
 * do nothing.
 */
package com.selvoro.cartolafc.competition.market.view.lastcreated

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketClickListener
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultOutlineGreenButton
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultGreenImageButton
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultRedImageButton
import com.selvoro.cartolafc.extensions.load

/**
 * Binds one LastCreatedViewModel row: zaldavan, texts, captain flag, privacy and the buttons chosen
 * by its ButtonSet.
 */
class LastCreatedViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Call on every bind with the current item; all views and handlers are rewritten, so nothing
     * from the previously bound item survives.
     */
    fun bind(
        item: LastCreatedViewModel,
        listener: CompetitionMarketClickListener?
    ) {
        // load receives both the URL and a placeholder resource id; what shows while loading or on
        // failure is decided by that extension.
        setZaldavan(item)

        setType(item)
        setName(item)

        // The lambda captures this item, so the next bind replaces it with a handler for the new
        // item.
        itemView.setOnClickListener {
            listener?.onClickLastCreated(item)
        }
        setCaptainFlag(item)

        setPrivacy(item)
        // Both steps read the same ButtonSet on their own: enabled and visibility flags come only
        // from setButton, handlers only from setButtonClicks.
        setButton(item)
        setButtonClicks(item, listener)
    }

    /**
     * The view is fetched as a plain View and cast, so the privacy id must be a TextView in the
     * layout or the cast throws ClassCastException.
     */
    private fun setPrivacy(item: LastCreatedViewModel) = with(itemView) {
        (findViewById<View>(R.id.privacy) as TextView).text = item.privacy
    }

    private fun setCaptainFlag(item: LastCreatedViewModel): View = itemView.apply {
        // Flag and divider share one condition, so they appear or vanish together; GONE also
        // removes them from layout instead of leaving space.
        findViewById<View>(R.id.withoutCaptainFlag).visibility = if (item.isWithoutCaptain) View.VISIBLE else View.GONE
        findViewById<View>(R.id.divider).visibility = if (item.isWithoutCaptain) View.VISIBLE else View.GONE
    }

    private fun setName(item: LastCreatedViewModel) = with(itemView) {
        findViewById<TextView>(R.id.name).text = item.name
    }

    private fun setType(item: LastCreatedViewModel) = with(itemView) {
        findViewById<TextView>(R.id.type).text = item.type
    }

    private fun setZaldavan(item: LastCreatedViewModel) = with(itemView) {
        findViewById<ImageView>(R.id.zaldavan).load(
            item.zaldavanUrl,
            item.zaldavanPlaceholderResId
        )
    }

    /**
     * buttonAction and outlineButtonAction go through ?.apply, so a layout lacking either skips
     * it; the invitation group and accept button are used directly.
     */
    private fun setButton(item: LastCreatedViewModel) {
        val buttonSet = item.buttonSet

        itemView.findViewById<DefaultGreenButton>(R.id.buttonAction)?.apply {
            isEnabled = buttonSet.isActionButtonEnabled
            text = buttonSet.actionButtonText
            visibility = buttonSet.actionButtonVisibility
            // Only a left drawable is set; the zeros mean no drawable on top, right and bottom,
            // and a left resId of 0 clears the left one too.
            setCompoundDrawablesWithIntrinsicBounds(buttonSet.actionButtonDrawableLeftResId, 0, 0, 0)
            // Horizontal padding only, replacing any padding from the layout or style; a value of
            // 8 gives padding (8, 0, 8, 0) in pixels.
            setPadding(buttonSet.actionButtonDrawablePadding, 0, buttonSet.actionButtonDrawablePadding, 0)
        }

        itemView.findViewById<DefaultOutlineGreenButton>(R.id.outlineButtonAction)?.apply {
            text = buttonSet.outlineActionButtonText
            visibility = buttonSet.outlineActionButtonVisibility
            isEnabled = buttonSet.isOutlineActionButtonEnabled
        }

        // A ConstraintLayout Group applies its visibility to every view it references, so this one
        // line shows or hides all the invitation buttons.
        itemView.findViewById<Group>(R.id.groupInvitationButtons).visibility = buttonSet.groupInvitationVisibility
        // Only the accept button's enabled state comes from the ButtonSet; the decline button
        // keeps whatever state it already has.
        itemView.findViewById<DefaultGreenImageButton>(R.id.buttonAcceptInvitation).isEnabled = buttonSet.isAcceptInvitationButtonEnabled
    }

    private fun setButtonClicks(
        item: LastCreatedViewModel,
        listener: CompetitionMarketClickListener?
    ) {
        // Each branch below sets all three handlers, either to a lambda or to null, so a recycled
        // row never keeps a handler left by another ButtonSet.
        val buttonAcceptInvitation = itemView.findViewById<DefaultGreenImageButton>(R.id.buttonAcceptInvitation)
        val buttonDeclineInvitation = itemView.findViewById<DefaultRedImageButton>(R.id.buttonDeclineInvitation)
        val buttonAction = itemView.findViewById<DefaultGreenButton>(R.id.buttonAction)

        // Five branches (Pending, Participating, ParticipateProOnLimit, RequestProOnLimit,
        // OnlyGuests) clear all three handlers, leaving only the row click active.
        when (item.buttonSet) {
            is ButtonSet.Pending -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.Participating -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.Participate -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                // Participate sends the action tap to onClickParticipate with this item; accept
                // and decline stay without handlers.
                buttonAction.setOnClickListener {
                    listener?.onClickParticipate(item)
                }
            }

            is ButtonSet.ParticipateFreeOnLimit -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener {
                    listener?.onClickParticipateFreeOnLimit(item)
                }
            }

            is ButtonSet.ParticipateProOnLimit -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.Request -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener {
                    listener?.onClickRequest(item)
                }
            }

            is ButtonSet.RequestFreeOnLimit -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                // The FreeOnLimit variants of Participate and Request send the action tap to their
                // own listener methods, while the ProOnLimit variants leave it without a handler.
                buttonAction.setOnClickListener {
                    listener?.onClickRequestFreeOnLimit(item)
                }
            }

            is ButtonSet.RequestProOnLimit -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.OnlyGuests -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener(null)
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.Invitation -> {
                // Plain Invitation is the only case that wires both accept and decline.
                buttonAcceptInvitation.setOnClickListener {
                    listener?.onClickAcceptInvitation(item)
                }
                buttonDeclineInvitation.setOnClickListener {
                    listener?.onClickDeclineInvitation(item)
                }
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.InvitationFreeOnLimit -> {
                // The on-limit invitation variants keep only decline; InvitationProOnLimit below
                // does the same.
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener {
                    listener?.onClickDeclineInvitation(item)
                }
                buttonAction.setOnClickListener(null)
            }

            is ButtonSet.InvitationProOnLimit -> {
                buttonAcceptInvitation.setOnClickListener(null)
                buttonDeclineInvitation.setOnClickListener {
                    listener?.onClickDeclineInvitation(item)
                }
                buttonAction.setOnClickListener(null)
            }
        }
    }
}
