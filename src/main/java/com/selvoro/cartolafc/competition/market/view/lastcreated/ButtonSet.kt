/*
 * Describes, as plain values, what a set of buttons should show: the visibility, label and enabled
 * flag of a filled action button and an outlined one, an optional left drawable with its padding,
 * and whether a group invitation area and its accept button are shown and enabled. Each nested
 * subclass is one display case whose constructor defaults supply every field, so a caller picks a
 * case and reads the ten properties to set up its views. Six cases require one enabled flag from
 * the caller, and the other six can be built with no arguments. equals and hashCode work on those
 * values alone, so different cases can compare equal.
 */
package com.selvoro.cartolafc.competition.market.view.lastcreated

import android.view.View
import com.selvoro.cartolafc.competition.R

sealed class ButtonSet {
    abstract val isOutlineActionButtonEnabled: Boolean
    /**
     * Visibility properties hold android.view.View constants; every default in this file is
     * View.VISIBLE or View.GONE.
     */
    abstract val actionButtonVisibility: Int
    abstract val actionButtonText: String
    abstract val outlineActionButtonVisibility: Int
    abstract val outlineActionButtonText: String
    /**
     * A drawable resource id, where 0 means no drawable; by default only the two FreeOnLimit
     * action cases set R.drawable.ic_lock_white, and only they pair it with a padding of 20.
     */
    abstract val actionButtonDrawableLeftResId: Int
    abstract val actionButtonDrawablePadding: Int
    abstract val isActionButtonEnabled: Boolean
    /**
     * By default View.VISIBLE only in Invitation, InvitationFreeOnLimit and InvitationProOnLimit,
     * which hide both action buttons instead.
     */
    abstract val groupInvitationVisibility: Int
    abstract val isAcceptInvitationButtonEnabled: Boolean

    // Two button sets are equal when they display the same state, whatever their subclass
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the ButtonSet type is checked and the subclass is not, so RequestProOnLimit()
        // equals Request(isActionButtonEnabled = false): every one of the ten values matches field
        // by field.
        if (other !is ButtonSet) return false
        // All ten properties are compared, and the first mismatch returns false; a property added
        // to ButtonSet must be added here and in hashCode, or sets differing only in it would
        // count as equal.
        if (actionButtonVisibility != other.actionButtonVisibility) return false
        if (outlineActionButtonVisibility != other.outlineActionButtonVisibility) return false
        if (outlineActionButtonText != other.outlineActionButtonText) return false
        if (isOutlineActionButtonEnabled != other.isOutlineActionButtonEnabled) return false
        if (actionButtonText != other.actionButtonText) return false
        if (actionButtonDrawableLeftResId != other.actionButtonDrawableLeftResId) return false
        if (actionButtonDrawablePadding != other.actionButtonDrawablePadding) return false
        if (isActionButtonEnabled != other.isActionButtonEnabled) return false
        if (groupInvitationVisibility != other.groupInvitationVisibility) return false
        return isAcceptInvitationButtonEnabled == other.isAcceptInvitationButtonEnabled
    }

    /**
     * Uses exactly the fields equals compares, so equal sets hash equally whatever their subclass;
     * Int overflow in the 31 multiply wraps silently, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        // Int visibility and resource id values are mixed in directly, while strings and Booleans
        // go through their own hashCode.
        var result = actionButtonVisibility
        result = 31 * result + outlineActionButtonVisibility
        result = 31 * result + outlineActionButtonText.hashCode()
        result = 31 * result + isOutlineActionButtonEnabled.hashCode()
        result = 31 * result + actionButtonText.hashCode()
        result = 31 * result + actionButtonDrawableLeftResId
        result = 31 * result + actionButtonDrawablePadding
        result = 31 * result + isActionButtonEnabled.hashCode()
        result = 31 * result + groupInvitationVisibility
        result = 31 * result + isAcceptInvitationButtonEnabled.hashCode()
        return result
    }

    /**
     * Only the outlined button shows, labelled "Participando"; the caller decides whether it is
     * enabled, and the filled button stays hidden.
     */
    class Participating(
        override val isOutlineActionButtonEnabled: Boolean,
        override val actionButtonVisibility: Int = View.GONE,
        override val actionButtonText: String = "",
        override val outlineActionButtonVisibility: Int = View.VISIBLE,
        override val outlineActionButtonText: String = "Participando",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * The filled button shows "Pendente" but is disabled by default, so it shows a status rather
     * than offering an action.
     */
    class Pending(
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Pendente",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val outlineActionButtonText: String = "",
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * The outlined button shows "Só convidados" and is disabled by default; nothing else is
     * visible.
     */
    class OnlyGuests(
        override val actionButtonVisibility: Int = View.GONE,
        override val actionButtonText: String = "",
        override val outlineActionButtonVisibility: Int = View.VISIBLE,
        override val outlineActionButtonText: String = "Só convidados",
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * The filled button shows "Participar" with no drawable, and its enabled state comes from the
     * caller. With false it equals ParticipateProOnLimit().
     */
    class Participate(
        override val isActionButtonEnabled: Boolean,
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Participar",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * Same layout as Participate but labelled "Solicitar". With false it equals
     * RequestProOnLimit().
     */
    class Request(
        override val isActionButtonEnabled: Boolean,
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Solicitar",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * Both action buttons are hidden and the invitation area is shown; only the accept button's
     * enabled state is chosen by the caller. Invitation(false) equals InvitationFreeOnLimit() and
     * InvitationProOnLimit().
     */
    class Invitation(
        override val isAcceptInvitationButtonEnabled: Boolean,
        override val actionButtonVisibility: Int = View.GONE,
        override val actionButtonText: String = "",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.VISIBLE
    ): ButtonSet()

    /**
     * Differs from Participate only by the lock drawable and padding 20. Those two fields take
     * part in equals, so it never equals a Participate built with its defaults.
     */
    class ParticipateFreeOnLimit(
        override val isActionButtonEnabled: Boolean,
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Participar",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = R.drawable.ic_lock_white,
        override val actionButtonDrawablePadding: Int = 20,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * Request plus the lock drawable and padding 20, with the enabled flag again left to the
     * caller.
     */
    class RequestFreeOnLimit(
        override val isActionButtonEnabled: Boolean,
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Solicitar",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = R.drawable.ic_lock_white,
        override val actionButtonDrawablePadding: Int = 20,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * Takes no required argument and defaults to a disabled "Solicitar" button with no drawable,
     * so its values match Request(false).
     */
    class RequestProOnLimit(
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Solicitar",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * A disabled "Participar" button with no drawable by default; its values match
     * Participate(false), and only a type check tells the two apart.
     */
    class ParticipateProOnLimit(
        override val actionButtonVisibility: Int = View.VISIBLE,
        override val actionButtonText: String = "Participar",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.GONE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * Shows the invitation area with the accept button disabled by default and no way to enable it
     * short of overriding the default.
     */
    class InvitationFreeOnLimit(
        override val actionButtonVisibility: Int = View.GONE,
        override val actionButtonText: String = "",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.VISIBLE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()

    /**
     * Its defaults are identical to InvitationFreeOnLimit, so instances built with defaults are
     * equal and hash alike; code that must treat them differently has to check the subclass with
     * is.
     */
    class InvitationProOnLimit(
        override val actionButtonVisibility: Int = View.GONE,
        override val actionButtonText: String = "",
        override val outlineActionButtonVisibility: Int = View.GONE,
        override val isOutlineActionButtonEnabled: Boolean = false,
        override val outlineActionButtonText: String = "",
        override val actionButtonDrawableLeftResId: Int = 0,
        override val actionButtonDrawablePadding: Int = 0,
        override val isActionButtonEnabled: Boolean = false,
        override val groupInvitationVisibility: Int = View.VISIBLE,
        override val isAcceptInvitationButtonEnabled: Boolean = false
    ): ButtonSet()
}
