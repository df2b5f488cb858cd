/*
 * Describes a button by its background drawable, enabled flag and text string, with value
 * equality, hashing and printing over those three fields. Nested subclasses supply the values: the
 * toggle state fixes both resources and takes only the flag, while primary and secondary states
 * take all three.
 */
package list.click

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class ButtonStateViewModel(
    @DrawableRes val backgroundResId: Int,
    open val isEnable: Boolean,
    @StringRes val textResId: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so a PrimaryButtonState never equals a
        // SecondaryButtonState that has the same three fields.
        if (javaClass != other?.javaClass) return false

        other as ButtonStateViewModel

        if (backgroundResId != other.backgroundResId) return false
        if (textResId != other.textResId) return false
        return isEnable == other.isEnable
    }

    override fun hashCode(): Int {
        var result = backgroundResId
        result = 31 * result + textResId
        result = 31 * result + isEnable.hashCode()
        return result
    }

    /**
     * Every subclass prints under the base class name.
     */
    override fun toString(): String {
        return "ButtonStateViewModel(backgroundResId=$backgroundResId, textResId=$textResId, isEnable=$isEnable)"
    }

    class ToggleButtonState(enabled: Boolean) :
        ButtonStateViewModel(R.drawable.toggle_button_background, enabled, R.string.changes_done_button_title) {

        override val isEnable: Boolean = enabled
    }

    class PrimaryButtonState(@DrawableRes backgroundResId: Int, enabled: Boolean, @StringRes textResId: Int) :
        ButtonStateViewModel(backgroundResId, enabled, textResId)

    class SecondaryButtonState(@DrawableRes backgroundResId: Int, enabled: Boolean, @StringRes textResId: Int) :
        ButtonStateViewModel(backgroundResId, enabled, textResId)
}
