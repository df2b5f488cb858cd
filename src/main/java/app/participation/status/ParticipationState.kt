/*
 * Describes the look of a participation button as ten display values, with one subclass per
 * preset: join, request, pending, joined, invite-only and empty variants. Each subclass hard-codes
 * its values. A few take the one varying value, such as clickability, selection or loading, as a
 * constructor argument. Equality and hashing are final here and compare only those ten values,
 * never the subclass, so different presets with the same values count as equal wherever they are
 * compared, including the data class equality of LastCreatedViewModel.
 */
package app.participation.status

import android.view.View

sealed class ParticipationState {
    /**
     * Holds an Android View visibility constant (VISIBLE or GONE here), as do iconVisibility and
     * badgeVisibility.
     */
    abstract val buttonVisibility: Int
    abstract val label: String
    abstract val iconVisibility: Int
    abstract val isSelected: Boolean
    abstract val isLoading: Boolean
    abstract val subtitle: String

    /**
     * A value of 0 marks presets without an icon; only the WithIcon presets set a drawable.
     */
    abstract val iconResId: Int

    /**
     * Is 20 only in the two WithIcon presets and 0 everywhere else, paired with iconResId.
     */
    abstract val iconSize: Int

    /**
     * Is a constructor argument in the Join, JoinWithIcon, Request and RequestWithIcon presets and
     * is fixed to false in all others.
     */
    abstract val isClickable: Boolean
    abstract val badgeVisibility: Int

    /**
     * Has the same values as JoinState(false), so the two compare equal and share a hash code.
     */
    class JoinLabelState : ParticipationState() {
        override val label: String = "Participar"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }

    /**
     * Differs from JoinState only in iconResId and iconSize, so the two never compare equal for
     * the same isClickable.
     */
    class JoinWithIconState(
        override val isClickable: Boolean
    ) : ParticipationState() {
        override val label: String = "Participar"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        // Drawable resource id of the button icon
        override val iconResId: Int = R.drawable.ic_pro_small
        override val iconSize: Int = 20
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }

    class JoinState(
        override val isClickable: Boolean
    ) : ParticipationState() {
        override val label: String = "Participar"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val iconSize: Int = 0
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }


    /**
     * Shows the "Pendente" label and is never clickable, unlike the Join and Request presets that
     * take isClickable.
     */
    class PendingState : ParticipationState() {
        override val label: String = "Pendente"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }

    /**
     * Has the same values as RequestState(false), so the two are equal.
     */
    class RequestLabelState : ParticipationState() {
        override val label: String = "Solicitar"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }

    class RequestWithIconState(
        override val isClickable: Boolean
    ) : ParticipationState() {
        override val label: String = "Solicitar"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        // Drawable resource id of the button icon
        override val iconResId: Int = R.drawable.ic_pro_small
        override val iconSize: Int = 20
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }

    class RequestState(
        override val isClickable: Boolean
    ) : ParticipationState() {
        override val label: String = "Solicitar"
        override val buttonVisibility: Int = View.VISIBLE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val iconSize: Int = 0
        override val isLoading: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.GONE
    }

    /**
     * Hides the button and shows the icon with the "Participando" subtitle; the caller chooses
     * isSelected.
     */
    class JoinedState(
        override val isSelected: Boolean
    ) : ParticipationState() {
        override val label: String = ""
        override val buttonVisibility: Int = View.GONE
        override val iconVisibility: Int = View.VISIBLE
        override val iconResId: Int = 0
        override val isLoading: Boolean = false
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val subtitle: String = "Participando"
        override val badgeVisibility: Int = View.GONE
    }

    /**
     * Has the same values as NoneState and ParametricState(false): no button, no icon, badge
     * visible. All three compare equal.
     */
    class BlankState : ParticipationState() {
        override val label: String = ""
        override val buttonVisibility: Int = View.GONE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val isLoading: Boolean = false
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.VISIBLE
    }

    /**
     * Is the only preset whose isLoading varies. With true, it differs from BlankState only in
     * that flag.
     */
    class ParametricState(
        override val isLoading: Boolean
    ) : ParticipationState() {
        override val label: String = ""
        override val buttonVisibility: Int = View.GONE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.VISIBLE
    }

    /**
     * Hides the button, shows the icon and uses the "Só convidados" subtitle. It is the Builder's
     * default buttonSet.
     */
    class InviteOnlyState : ParticipationState() {
        override val label: String = ""
        override val buttonVisibility: Int = View.GONE
        override val iconVisibility: Int = View.VISIBLE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val isLoading: Boolean = false
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val subtitle: String = "Só convidados"
        override val badgeVisibility: Int = View.GONE
    }

    /**
     * Matches BlankState value for value, so equals cannot tell the two apart.
     */
    class NoneState : ParticipationState() {
        override val label: String = ""
        override val buttonVisibility: Int = View.GONE
        override val iconVisibility: Int = View.GONE
        override val isSelected: Boolean = false
        override val iconResId: Int = 0
        override val isLoading: Boolean = false
        override val iconSize: Int = 0
        override val isClickable: Boolean = false
        override val subtitle: String = ""
        override val badgeVisibility: Int = View.VISIBLE
    }


    /**
     * Is final, so no preset can redefine equality. Comparing fields instead of classes makes
     * JoinLabelState() equal to JoinState(false).
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipationState) return false

        if (buttonVisibility != other.buttonVisibility) return false
        if (iconVisibility != other.iconVisibility) return false
        if (subtitle != other.subtitle) return false
        if (isSelected != other.isSelected) return false
        if (label != other.label) return false
        if (iconResId != other.iconResId) return false
        if (iconSize != other.iconSize) return false
        if (isClickable != other.isClickable) return false
        if (badgeVisibility != other.badgeVisibility) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    /**
     * Hashes the same ten fields that equals compares, so equal states always share a hash.
     * Booleans add 1231 or 1237, the Java Boolean hash values. For example, BlankState starts from
     * GONE (8), then 31 * 8 + 8 = 256. Int overflow wraps silently.
     */
    final override fun hashCode(): Int {
        var result = buttonVisibility
        result = 31 * result + iconVisibility
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + if (isSelected) 1231 else 1237
        result = 31 * result + label.hashCode()
        result = 31 * result + iconResId
        result = 31 * result + iconSize
        result = 31 * result + if (isClickable) 1231 else 1237
        result = 31 * result + badgeVisibility
        result = 31 * result + if (isLoading) 1231 else 1237
        return result
    }
}
